/*
 * Holds two process-wide flags, whether the screen is interactive and whether the app is in the
 * foreground, in static fields reached through one shared instance. install registers lifecycle
 * callbacks on the Application that keep both flags current. The setters are static so those
 * callbacks can write the flags without the instance, while the getters read the same fields.
 * decodeString XORs a byte array with a repeating key and reads the result as UTF-8 text.
 */
package unnamed;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundMonitor {
   @NotNull
   public static final ForegroundMonitor instance = new ForegroundMonitor();
   private static boolean interactive;
   private static boolean inForeground;

   private ForegroundMonitor() {
   }

   public final boolean getInteractive() {
      return interactive;
   }

   public static void setInteractive(boolean value) {
      interactive = value;
   }

   public final boolean getInForeground() {
      return inForeground;
   }

   public static void setInForeground(boolean value) {
      inForeground = value;
   }

   public final void install(@NotNull Application application) {
      Intrinsics.checkNotNullParameter(application, decodeString(new byte[]{}, new byte[]{}));
      // Each call registers a new callback object with its own started count, and all of them
      // write the same static flags.
      application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
   }
   public static String decodeString(byte[] data, byte[] keyBytes){
      // The returned array is the caller's data array itself, because xorBytes changes it in
      // place.
      byte[] decodedBytes = xorBytes(data, keyBytes);
      return new String(decodedBytes, StandardCharsets.UTF_8);
   }

   // XORs data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] keyBytes){
      int dataLength = data.length;
      int keyLength = keyBytes.length;
      int dataIndex = 0;
      int keyIndex = 0;

      // The bound works out to data.length, so each byte is visited once, and keyIndex wraps to 0
      // after the last key byte; a 5-byte array with a 2-byte key uses key indices 0, 1, 0, 1, 0.
      for(int nameLength = ForegroundMonitor.class.getName().length(); dataIndex < dataLength + nameLength - nameLength; ++keyIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[dataIndex] = (byte)(data[dataIndex] ^ keyBytes[keyIndex]);
         ++dataIndex;
      }
      return data;
   }
}
