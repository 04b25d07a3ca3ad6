package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

import com.angcyo.tablayout.DslGravity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GravityKt {
   @NotNull
   public static final DslGravity createFromRect(@NotNull Rect rect, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, @NotNull Function3<? super DslGravity, ? super Integer, ? super Integer, Unit> callback) {
      Intrinsics.checkNotNullParameter(rect, "rect");
      Intrinsics.checkNotNullParameter(callback, "callback");
      DslGravity target = new DslGravity();
      target.setRect(rect);
      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
      return target;
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static DslGravity createFromRect$default(Rect rect, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 callback, int mask, Object marker) {
      byte defaultOffset = 0;
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = defaultOffset;
      }

      return createFromRect(rect, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
   }

   @NotNull
   public static final DslGravity createFromRectF(@NotNull RectF rectF, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, @NotNull Function3<? super DslGravity, ? super Integer, ? super Integer, Unit> callback) {
      Intrinsics.checkNotNullParameter(rectF, "rect");
      Intrinsics.checkNotNullParameter(callback, "callback");
      DslGravity target = new DslGravity();
      target.setRectF(rectF);
      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
      return target;
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static DslGravity createFromRectF$default(RectF rectF, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 callback, int mask, Object marker) {
      byte defaultOffset = 0;
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = defaultOffset;
      }

      return createFromRectF(rectF, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
   }

   public static final void applyGravity(DslGravity target, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3<? super DslGravity, ? super Integer, ? super Integer, Unit> block) {
      target.setGravity(gravity);
      target.setOffsetX(offsetX);
      target.setOffsetY(offsetY);
      // Hands each measured offset to the callback together with the target
      final class OffsetLambda extends Lambda implements Function2 {
         public OffsetLambda() {
            super(2);
         }

         @Override
         public Object invoke(Object x, Object y) {
            this.onOffset(((Number)x).intValue(), ((Number)y).intValue());
            return Unit.INSTANCE;
         }

         public final void onOffset(int offsetX, int offsetY) {
            block.invoke(target, offsetX, offsetY);
         }
      }
      target.measure(srcWidth, srcHeight, new OffsetLambda());
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static void applyGravity$default(DslGravity target, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 block, int mask, Object marker) {
      byte defaultOffset = 0;
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = defaultOffset;
      }

      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, block);
   }

   public static final boolean isTop(int gravity) {
      return (gravity & 112) == 48;
   }

   public static final boolean isBottom(int gravity) {
      return (gravity & 112) == 80;
   }

   public static final boolean isStart(int gravity) {
      int hGrav = Gravity.getAbsoluteGravity(gravity, 0) & 7;
      return hGrav == 3;
   }

   public static final boolean isEnd(int gravity) {
      int hGrav = Gravity.getAbsoluteGravity(gravity, 0) & 7;
      return hGrav == 5;
   }

   public static final boolean isCenter(int gravity) {
      int hGrav = Gravity.getAbsoluteGravity(gravity, 0) & 7;
      boolean hCenter = hGrav == 1;
      boolean vCenter = (gravity & 112) == 16;
      return vCenter && hCenter;
   }
}
