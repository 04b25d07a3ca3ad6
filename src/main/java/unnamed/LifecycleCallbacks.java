/*
 * Tracks app visibility from activity lifecycle events and publishes it into ForegroundMonitor's
 * static flags. A count of started activities drives the foreground flag: the app is marked
 * foreground when the count rises to 1 and background when it falls to 0. Neither change is made
 * while a configuration change is in progress, because the stopped activity is then recreated at
 * once. Each resume asks the power manager whether the screen is interactive and stores the
 * answer. The remaining callbacks only check their arguments for null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.nio.charset.StandardCharsets;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   private int startedCount;
   /**
    * Set by the latest stop and read by the next start. When a single activity rotates, its stop
    * sets this to true and takes the count from 1 to 0 without marking background, and the
    * following start takes it back to 1 without marking foreground.
    */
   private boolean changingConfig;

   public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
   }

   public void onActivityStarted(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      // The count is incremented before the comparison, so only the start that takes it from 0 to
      // 1 can mark the app foreground.
      if (++this.startedCount == 1 && !this.changingConfig) {
         ForegroundMonitor.setInForeground(true);
      }

   }

   public void onActivityResumed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      Object systemService = activity.getSystemService(decodeString(new byte[]{}, new byte[]{}));
      // The checkNotNull call throws if no service is returned, before the cast to PowerManager is
      // attempted.
      Intrinsics.checkNotNull(systemService, decodeString(new byte[]{}, new byte[]{}));
      PowerManager powerManager = (PowerManager)systemService;
      ForegroundMonitor.setInteractive(powerManager.isInteractive());
   }

   public void onActivityPaused(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
   }

   public void onActivityStopped(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      // This must be recorded before the decrement so the check below and the next start both see
      // whether this stop is part of a recreation.
      this.changingConfig = activity.isChangingConfigurations();
      --this.startedCount;
      if (this.startedCount == 0 && !this.changingConfig) {
         ForegroundMonitor.setInForeground(false);
      }

   }

   public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
      Intrinsics.checkNotNullParameter(bundle, decodeString(new byte[]{}, new byte[]{}));
   }

   public void onActivityDestroyed(@NotNull Activity activity) {
      Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
   }

   public static String decodeString(byte[] data, byte[] keyBytes){
      byte[] decodedBytes = xorBytes(data, keyBytes);
      return new String(decodedBytes, StandardCharsets.UTF_8);
   }

   // XORs data in place with the repeating key
   private static byte[] xorBytes(byte[] data, byte[] keyBytes){
      int dataLength = data.length;
      int keyLength = keyBytes.length;
      int dataIndex = 0;
      int keyIndex = 0;

      for(int nameLength = LifecycleCallbacks.class.getName().length(); dataIndex < dataLength + nameLength - nameLength; ++keyIndex) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }
         data[dataIndex] = (byte)(data[dataIndex] ^ keyBytes[keyIndex]);
         ++dataIndex;
      }
      return data;
   }
}
