/*
 * Renders the launcher screen off-screen. In NATIVE graphics mode Robolectric draws real pixels,
 * and the decor view is drawn onto a bitmap of its laid-out size. The PNG is written relative to
 * the working directory.
 */
package com.torsatro.zudnyiorit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// The README's start: opens the launcher's screen and leaves a picture of it in target/screens/start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = AppLaunch.start();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; an unmeasured view has width 0, which createBitmap
        // refuses with an IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/start.png");
        // Creates the target/screens directory if it is missing; if it cannot be made,
        // FileOutputStream fails below.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored for lossless PNG; compress returns false when encoding
            // fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
