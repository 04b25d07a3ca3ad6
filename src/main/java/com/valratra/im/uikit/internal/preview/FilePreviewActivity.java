/*
 * Runs a protractor screen: onCreate inflates the layout, styles the system bars, binds five views
 * into fields, then attaches click and angle listeners. Measuring state lives in the measuring and
 * frozen flags, which the measure button advances through start, freeze and reset, each updating
 * the protractor mode and the labels. The back icon finishes the activity and the info icon opens
 * a one-button dialog. The view fields stay null until findViews runs, so setupListeners and the
 * state methods must run after it.
 */
package com.valratra.im.uikit.internal.preview;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.views.ProtractorView;
import com.umeng.message.UmengNotifyClickActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class FilePreviewActivity extends UmengNotifyClickActivity {

    /**
     * Together with measuring this encodes three states, and startMeasurement, freezeMeasurement
     * and resetState each write both flags.
     */
    public boolean frozen;
    /**
     * These view references stay null until findViews assigns them; each reader checks for null
     * and throws through the Kotlin runtime helper.
     */
    public ProtractorView protractorView;
    public TextView angleText;
    public Button measureButton;
    public ImageView backButton;
    public ImageView infoIcon;
    public boolean measuring;

    /**
     * Each lookup is null-checked before its cast, so a layout missing one of these ids fails here
     * with a NullPointerException, and a view of the wrong class fails at the cast.
     */
    public final void findViews() {
        View backView = findViewById(R.id.back_button);
        Intrinsics.checkNotNullExpressionValue(backView, decryptString(new byte[]{}, new byte[]{}));
        backButton = ((ImageView) backView);
        View infoView = findViewById(R.id.info_icon);
        Intrinsics.checkNotNullExpressionValue(infoView, decryptString(new byte[]{}, new byte[]{}));
        infoIcon = ((ImageView) infoView);
        View protractorHost = findViewById(R.id.protractor_view);
        Intrinsics.checkNotNullExpressionValue(protractorHost, decryptString(new byte[]{}, new byte[]{}));
        protractorView = ((ProtractorView) protractorHost);
        View measureView = findViewById(R.id.measure_button);
        Intrinsics.checkNotNullExpressionValue(measureView, decryptString(new byte[]{}, new byte[]{}));
        measureButton = ((Button) measureView);
        View angleView = findViewById(R.id.angle_text);
        Intrinsics.checkNotNullExpressionValue(angleView, decryptString(new byte[]{}, new byte[]{}));
        angleText = ((TextView) angleView);
    }

    public final void setupListeners() {
        View backView = backButton;
        if (backView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            backView = null;
        }
        backView.setOnClickListener(v -> onBackButtonClick(this, v));
        View infoView = infoIcon;
        if (infoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            infoView = null;
        }
        infoView.setOnClickListener(v -> onInfoIconClick(this, v));
        View btnView = measureButton;
        if (btnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            btnView = null;
        }
        btnView.setOnClickListener(v -> onMeasureButtonClick(this, v));
        ProtractorView protractor = protractorView;
        if (protractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            protractor = null;
        }
        // The protractor reports each angle to this listener object, which writes it into
        // angleText through getAngleText.
        protractor.setOnAngleChangeListener(new FilePreviewActivity$setupListeners$4(this));
    }

    // Accessor used by the angle change listener.
    public static final TextView getAngleText(FilePreviewActivity activity) {
        // Returns null if called before findViews; the listener guards for that.
        return activity.angleText;
    }

    public static final void onInfoIconClick(FilePreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        activity.showInfoDialog();
    }

    public final void showInfoDialog() {
        // The positive button's handler only dismisses the dialog, and no other button is added.
        new AlertDialog.Builder(this).setTitle(decryptString(new byte[]{}, new byte[]{})).setMessage(decryptString(new byte[]{}, new byte[]{}))
                .setPositiveButton(decryptString(new byte[]{}, new byte[]{}), (dialog, which) -> dismissDialog(dialog, which)).show();
    }

    public static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Cycles the state: idle -> measuring -> frozen -> idle.
    public static final void onMeasureButtonClick(FilePreviewActivity activity, View view) {
        // With both flags false, as in a fresh activity, the first click starts, the second
        // freezes and the third resets. If both flags were true, the first two tests fail and the
        // frozen branch resets.
        Intrinsics.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        if (!activity.measuring && !activity.frozen) activity.startMeasurement();
        else if (activity.measuring && !activity.frozen) activity.freezeMeasurement();
        else if (activity.frozen) activity.resetState();
    }

    public static final void onBackButtonClick(FilePreviewActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decryptString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * Turns measuring mode on in the protractor, then rewrites the button label and the angle
     * label.
     */
    public final void startMeasurement() {
        measuring = true;
        frozen = false;
        ProtractorView protractor = protractorView;
        if (protractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            protractor = null;
        }
        protractor.setMeasuringMode(true);
        TextView btnView = measureButton;
        if (btnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            btnView = null;
        }
        btnView.setText(decryptString(new byte[]{}, new byte[]{}));
        TextView text = angleText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            text = null;
        }
        text.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * Turns measuring mode off but leaves angleText untouched, so the last angle written by the
     * listener stays on screen while frozen.
     */
    public final void freezeMeasurement() {
        measuring = false;
        frozen = true;
        ProtractorView protractor = protractorView;
        if (protractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            protractor = null;
        }
        protractor.setMeasuringMode(false);
        TextView btnView = measureButton;
        if (btnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            btnView = null;
        }
        btnView.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls the protractor's own reset rather than only switching its mode, rewrites both labels,
     * and returns to the same flag state a new activity starts in.
     */
    public final void resetState() {
        frozen = false;
        measuring = false;
        ProtractorView protractor = protractorView;
        if (protractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            protractor = null;
        }
        protractor.reset();
        TextView btnView = measureButton;
        if (btnView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            btnView = null;
        }
        btnView.setText(decryptString(new byte[]{}, new byte[]{}));
        TextView text = angleText;
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decryptString(new byte[]{}, new byte[]{}));
            text = null;
        }
        text.setText(decryptString(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViews, since the lookups search this layout, and
        // findViews must come before setupListeners, which throws on any still-null field.
        setContentView(R.layout.activity_file_preview);
        // Makes the status bar transparent with dark text, darkens the navigation bar icons, and
        // does not pad content for the system bars.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        findViews();
        setupListeners();
    }

    // XORs data in place with a repeating key.
    public static byte[] xorBytes(byte[] data, byte[] key) {
        // Mutates and returns the same array; j wraps to 0 at the key length, so a 5-byte input
        // with a 2-byte key uses key indices 0,1,0,1,0. A non-empty input needs a non-empty key.
        int len = data.length, klen = key.length;
        for (int i = 0, j = 0; i < len; i++, j++) {
            if (j >= klen) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }

    public static String decryptString(byte[] encoded, byte[] keyBytes) {
        // Because xorBytes works in place, the encoded array passed in is overwritten before the
        // UTF-8 decode.
        byte[] decrypted = xorBytes(encoded, keyBytes);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
