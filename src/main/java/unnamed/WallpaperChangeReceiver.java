package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import com.torsatro.zudnyiorit.init.App;

import cz.msebera.android.httpclient.impl.client.BasicCredentialsProvider;

import java.nio.charset.StandardCharsets;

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

    private final void storeFlag(boolean flag) {
        ContentValues values = new ContentValues();
        String keyPart1 = decodeXorString(new byte[]{}, new byte[]{});
        values.put(keyPart1,  flag);
        App.Companion.getAppContext().getContentResolver().insert(BasicCredentialsProvider.i1iIiiiIiiIiii1.oOOOoOoOOooOoOooOoOo(), values);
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
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    storeFlag(false);
                    return;
                }
                break;
            case -1980154005:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1886648615:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1645270254:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    if (AppPreferences.getInstance().getBooleanValue(decodeXorString(new byte[]{}, new byte[]{}), false)) {
                        return;
                    }
                    Object systemService = context.getSystemService(decodeXorString(new byte[]{}, new byte[]{}));
                    Intrinsics.checkNotNull(systemService, decodeXorString(new byte[]{}, new byte[]{}));
                    WallpaperManager wallpaperManager = (WallpaperManager) systemService;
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
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1513032534:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -1454123155:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    storeFlag(true);
                    return;
                }
                break;
            case -1172645946:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case -403228793:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{})) &&
                        Intrinsics.areEqual(intent.getStringExtra(decodeXorString(new byte[]{}, new byte[]{})), decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                }
                return;
            case 490310653:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case 823795052:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskOnce(decodeXorString(new byte[]{}, new byte[]{}));
                    return;
                }
                break;
            case 1019184907:
                if (currentAction.equals(decodeXorString(new byte[]{}, new byte[]{}))) {
                    FileLockTaskRunner.instance.runTaskForKey(decodeXorString(new byte[]{}, new byte[]{}));
                    break;
                }
                break;
        }
    }
}
