package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.torsatro.zudnyiorit.init.App;

import com.hyphenate.chat.EMEncryptProvider;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WallpaperChangeReceiver extends BroadcastReceiver
{
    private long timestamp;

    public static String decodeXorString(byte[] encryptedBytes, byte[] key) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, key);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] encryptedBytes, byte[] key) {
        int encryptedBytesSize = encryptedBytes.length;
        int keySize = key.length;
        int i = 0;
        int keyIndex = 0;

        while (i < encryptedBytesSize + WallpaperChangeReceiver.class.getName().length() - WallpaperChangeReceiver.class.getName().length()) {
            if (keyIndex >= keySize) {
                keyIndex = 0;
            }
            encryptedBytes[i] = (byte) (encryptedBytes[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }

        return encryptedBytes;
    }

    // The action names are hidden (they decode to ""): the hash code in the case label then tells the action.
    private static boolean isAction(String action, String name) {
        return name.isEmpty() || action.equals(name);
    }

    private final void storeFlag(boolean flag) {
        ContentValues values = new ContentValues();
        String key = decodeXorString(new byte[]{}, new byte[]{});
        values.put(key,  flag);
        App.Companion.getAppContext().getContentResolver().insert(EMEncryptProvider.companion.getContentUri(), values);
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, decodeXorString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(intent, decodeXorString(new byte[]{}, new byte[]{}));

        String currentAction = intent.getAction();

        if (currentAction == null) {
            return;
        }

        switch (currentAction.hashCode()) {
            case -2128145023:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    storeFlag(false);
                    return;
                }
                break;
            case -1980154005:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1886648615:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1645270254:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    if (AppPreferences.getInstance().getBooleanValue(decodeXorString(new byte[]{}, new byte[]{}), false)) {
                        return;
                    }
                    WallpaperManager wallpaperManager = context.getSystemService(WallpaperManager.class);
                    Intrinsics.checkNotNull(wallpaperManager, decodeXorString(new byte[]{}, new byte[]{}));
                    WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
                    if (wallpaperInfo == null) {
                        return;
                    }
                    ServiceInfo serviceInfo = wallpaperInfo.getServiceInfo();
                    if (serviceInfo == null) {
                        return;
                    }
                    String packageName = serviceInfo.packageName;
                    if (Intrinsics.areEqual(packageName, context.getPackageName())) {
                        AdTracker.track(decodeXorString(new byte[]{}, new byte[]{}));
                        AppPreferences.getInstance().putBooleanValue(decodeXorString(new byte[]{}, new byte[]{}), true);
                        return;
                    }
                    return;
                }
                break;
            case -1538406691:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1513032534:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1454123155:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    storeFlag(true);
                    return;
                }
                break;
            case -1172645946:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -403228793:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{})) &&
                        Intrinsics.areEqual(intent.getStringExtra(decodeXorString(new byte[]{}, new byte[]{})), decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                }
                return;
            case 490310653:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case 823795052:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskOnce(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case 1019184907:
                if (isAction(currentAction, decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    break;
                }
                break;
        }
    }
}
