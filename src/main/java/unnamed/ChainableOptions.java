package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.InternalCoroutinesApi;

@InternalCoroutinesApi
public interface ChainableOptions<T> extends Interceptor2<T> {

   @NotNull
   ChainableOptions<T> withOptions(
           @NotNull CoroutineContext options, int priority
   );

   final class Tags {
      // Bits 1 and 2 of the mask select the default options and priority
      public static ChainableOptions withOptions$default(
              ChainableOptions target,
              CoroutineContext options,
              int priority,
              int mask,
              Object superMarker
      ) {
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            if ((mask & 1) != 0) {
               options = EmptyCoroutineContext.INSTANCE;
            }

            if ((mask & 2) != 0) {
               priority = -3;
            }

            return target.withOptions(options, priority);
         }
      }
   }
}
