/*
 * Robolectric tests of a content provider and a broadcast receiver. The provider answers one row
 * of three int flags and three strings, keeps inserted values until a delete and refuses other
 * URIs. The receiver is sent actions chosen by hash code. It either writes its flag into that
 * provider row or runs a keyed task that leaves an 8-byte file.
 */
package com.hyphenate.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.WallpaperChangeReceiver;

@RunWith(RobolectricTestRunner.class)
public class RegisteredComponentsTest {

    // A row as the provider answers it: auto-login, push and sync flags, then device name, user name, token.
    private static String row(ContentResolver resolver) {
        // moveToFirst fails the test if the provider returns no row, and try-with-resources closes
        // the cursor.
        try (Cursor cursor = resolver.query(EMEncryptProvider.companion.getContentUri(), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getInt(0) + "," + cursor.getInt(1) + "," + cursor.getInt(2) + ","
                    + cursor.getString(3) + "," + cursor.getString(4) + "," + cursor.getString(5);
        }
    }

    // An action with the hash code a case label of the receiver carries (the action names are hidden).
    private static String actionWithHash(int hash) {
        // Builds a 7-character string whose String.hashCode equals hash. hashCode is the base-31
        // value of the chars modulo 2^32, so writing the unsigned hash in base 31, one digit (0 to
        // 30) per char, reproduces it. Seven digits suffice because 31^7 exceeds 2^32. For
        // example, 31 becomes five zero chars, then 1, then 0, and 1 × 31 + 0 = 31.
        long rest = hash & 0xffffffffL;
        char[] chars = new char[7];
        for (int i = chars.length - 1; i >= 0; i--) {
            chars[i] = (char) (rest % 31);
            rest /= 31;
        }
        return new String(chars);
    }

    private static void broadcast(Context context, String action) {
        // setClass makes the intent explicit so only WallpaperChangeReceiver gets it; idling the
        // looper delivers it.
        context.sendBroadcast(new Intent(action).setClass(context, WallpaperChangeReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void providerKeepsWhatIsInsertedUntilDeleted() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Starts empty: the ints read 0 and the strings null until something is inserted.
        assertEquals("0,0,0,null,null,null", row(resolver));

        // every key of the provider is hidden (empty), so one value sets all six
        ContentValues values = new ContentValues();
        values.put("", true);
        // insert answers with the provider's URI itself.
        assertEquals(EMEncryptProvider.CONTENT_URI, resolver.insert(EMEncryptProvider.CONTENT_URI, values));
        assertEquals("1,1,1,true,true,true", row(resolver));

        // delete reports one row removed and brings back the empty row.
        assertEquals(1, resolver.delete(EMEncryptProvider.CONTENT_URI, null, null));
        assertEquals("0,0,0,null,null,null", row(resolver));
        Uri other = EMEncryptProvider.CONTENT_URI.buildUpon().appendPath("other").build();
        // A URI other than CONTENT_URI is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(other, values));
    }

    @Test
    public void receiverStoresItsFlagInTheProviderAndRunsKeyedTasks() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();

        // Each broadcast's effect is read back from the provider row: after this one all six
        // columns are set, and after the next all are cleared.
        broadcast(context, actionWithHash(-1454123155));
        assertEquals("1,1,1,true,true,true", row(resolver));
        broadcast(context, actionWithHash(-2128145023));
        assertEquals("0,0,0,false,false,false", row(resolver));
        // An unknown action leaves the row as it was.
        broadcast(context, "an.action.it.does.not.handle");
        assertEquals("0,0,0,false,false,false", row(resolver));

        File taskFile = new File(context.getFilesDir(), "task_.lock");
        // The file must not exist beforehand, so its length below comes from this broadcast alone.
        assertTrue(!taskFile.exists());
        broadcast(context, actionWithHash(-1980154005));
        // 8 bytes is the single long that FileLockTaskRunner writes after truncating the file.
        assertEquals(8, taskFile.length());
    }
}
