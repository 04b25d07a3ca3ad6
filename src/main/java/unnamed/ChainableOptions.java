/*
 * Declares a fuse operation that takes a coroutine context and a channel capacity and returns
 * another ChainableOptions. It also provides a static helper that fills in omitted arguments
 * before delegating.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.InternalCoroutinesApi;
import kotlinx.coroutines.channels.Channel;

@InternalCoroutinesApi
public interface ChainableOptions<T> extends Interceptor2<T> {

   @NotNull
   ChainableOptions<T> fuse(
           @NotNull CoroutineContext context, int capacity
   );

   final class DefaultImpls {
      // Bits 1 and 2 of the mask select the default context and capacity
      public static ChainableOptions fuse$default(
              ChainableOptions target,
              CoroutineContext context,
              int capacity,
              int mask,
              Object superMarker
      ) {
         // A non-null marker means a super call with defaults, which this helper rejects.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
         } else {
            if ((mask & 1) != 0) {
               context = EmptyCoroutineContext.INSTANCE;
            }

            if ((mask & 2) != 0) {
               capacity = Channel.OPTIONAL_CHANNEL;
            }

            // The call goes straight to the target's own fuse, so the helper adds nothing beyond
            // the defaults.
            return target.fuse(context, capacity);
         }
      }
   }
}
