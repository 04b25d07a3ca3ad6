/*
 * Builds and configures DslGravity objects from a rectangle, gravity flags, a source size and
 * offsets, and reports a centre point through a caller-supplied callback. createFromRect and
 * createFromRectF differ only in which setter receives the bounds; both then call applyGravity,
 * which sets gravity and offsets before calling measure. The $default variants substitute zero
 * offsets when the mask bits say so and then forward. The is* helpers test gravity bits with the
 * android.view.Gravity masks, resolving relative start and end as left-to-right.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;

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
      // A null rect or callback throws here, before any DslGravity is created.
      Intrinsics.checkNotNullParameter(rect, "rect");
      Intrinsics.checkNotNullParameter(callback, "callback");
      DslGravity target = new DslGravity();
      // Bounds go onto the target before applyGravity, so they are already in place when measure
      // runs.
      target.setRect(rect);
      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
      return target;
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static DslGravity createFromRect$default(Rect rect, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 callback, int mask, Object marker) {
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = 0;
      }

      return createFromRect(rect, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
   }

   @NotNull
   public static final DslGravity createFromRectF(@NotNull RectF rect, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, @NotNull Function3<? super DslGravity, ? super Integer, ? super Integer, Unit> callback) {
      Intrinsics.checkNotNullParameter(rect, "rect");
      Intrinsics.checkNotNullParameter(callback, "callback");
      DslGravity target = new DslGravity();
      target.setRectF(rect);
      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
      return target;
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static DslGravity createFromRectF$default(RectF rect, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 callback, int mask, Object marker) {
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = 0;
      }

      return createFromRectF(rect, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
   }

   public static final void applyGravity(DslGravity target, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3<? super DslGravity, ? super Integer, ? super Integer, Unit> callback) {
      // Gravity and offsets are set before measure is called, so they are in place when it runs.
      target.setGravity(gravity);
      target.setOffsetX(offsetX);
      target.setOffsetY(offsetY);
      // Hands the measured centre to the callback together with the target
      final class CenterLambda extends Lambda implements Function2 {
         public CenterLambda() {
            super(2);
         }

         @Override
         public Object invoke(Object x, Object y) {
            // Both arguments arrive boxed; they are unboxed as Number to int before being
            // forwarded.
            this.onCenter(((Number)x).intValue(), ((Number)y).intValue());
            return Unit.INSTANCE;
         }

         public final void onCenter(int centerX, int centerY) {
            // The outer callback receives the same target that was configured, along with the
            // centre coordinates.
            callback.invoke(target, centerX, centerY);
         }
      }
      // The callback runs only when measure invokes this lambda; applyGravity itself returns
      // nothing.
      target.measure(srcWidth, srcHeight, new CenterLambda());
   }

   // Bits 16 and 32 of the mask select the default value 0 for offsetX and offsetY
   public static void applyGravity$default(DslGravity target, int gravity, float srcWidth, float srcHeight, int offsetX, int offsetY, Function3 callback, int mask, Object marker) {
      if ((mask & 16) != 0) {
         offsetX = 0;
      }

      if ((mask & 32) != 0) {
         offsetY = 0;
      }

      applyGravity(target, gravity, srcWidth, srcHeight, offsetX, offsetY, callback);
   }

   public static final boolean isTop(int gravity) {
      // Only the vertical bits are compared, so Gravity.TOP | Gravity.CENTER_HORIZONTAL still
      // counts as top.
      return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
   }

   public static final boolean isBottom(int gravity) {
      return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
   }

   public static final boolean isStart(int gravity) {
      // Resolving with LTR turns START into LEFT, so both Gravity.START and Gravity.LEFT make this
      // true.
      int hGrav = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
      return hGrav == Gravity.LEFT;
   }

   public static final boolean isEnd(int gravity) {
      // Under LTR resolution END becomes RIGHT, so Gravity.END and Gravity.RIGHT both match.
      int hGrav = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
      return hGrav == Gravity.RIGHT;
   }

   public static final boolean isCenter(int gravity) {
      int hGrav = Gravity.getAbsoluteGravity(gravity, View.LAYOUT_DIRECTION_LTR) & Gravity.HORIZONTAL_GRAVITY_MASK;
      boolean hCenter = hGrav == Gravity.CENTER_HORIZONTAL;
      boolean vCenter = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL;
      // Both axes must be centred: Gravity.CENTER passes, but CENTER_HORIZONTAL alone fails
      // because its vertical bits do not equal CENTER_VERTICAL.
      return vCenter && hCenter;
   }
}
