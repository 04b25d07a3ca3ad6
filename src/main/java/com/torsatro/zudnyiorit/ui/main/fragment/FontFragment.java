/*
 * Lets the user pick one of five system font-scale steps, previews six text views at that scale,
 * and writes the choice to the system FONT_SCALE setting. initViews binds the views, installs the
 * seek bar and button listeners, then loads the current system scale and snaps it to the nearest
 * step. onResume repeats that load, so the screen follows the system value. currentScale is the
 * shared state: the seek bar sets it, the preview reads it, and the apply button writes it.
 * Writing needs the write-settings permission; without it a dialog leads to the system settings
 * screen, and onActivityResult retries the write once the permission is granted.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.TextScaler;

public final class FontFragment extends BaseFragment {
    /**
     * Links the screen started by openWriteSettings to the check in onActivityResult; both places
     * must use this same value.
     */
    private static final int WRITE_SETTINGS_REQUEST_CODE = 1001;
    public static final Companion Companion = new Companion();
    private Button applyButton;
    private TextView previewLargeText;
    private TextView previewSmallText;
    private TextView previewText1;
    private TextView previewText2;
    private TextView previewText3;
    private TextView previewText4;
    private SeekBar scaleSeekBar;
    /**
     * Holds the selected step, which is not always the system value; loadSystemScale replaces this
     * 1.0 during initViews.
     */
    private float currentScale = 1.0F;
    /**
     * Seek bar progress is used directly as an index into this list, so the bar's range must stay
     * within 0..4. Index 1 (1.0) is the step findNearestIndex starts from.
     */
    private final List<Float> SCALE_STEPS = CollectionsKt.listOf(new Float[]{0.85F, 1.0F, 1.15F, 1.3F, 1.45F});

    public FontFragment() {
        super(R.layout.fragment_font);
    }

    // Decodes an XOR-obfuscated UTF-8 string
    public static String xorDecode(byte[] bs, byte[] bs1) {
        byte[] decoded = xorBytes3(bs, bs1);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * XORs data in place with the key repeated cyclically, and returns the caller's own array. For
     * example, 5 data bytes with a 2-byte key use key bytes 0,1,0,1,0. The loop bound reduces to
     * data.length. The key must be non-empty whenever data is non-empty, or key[0] throws.
     */
    private static byte[] xorBytes3(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < FontFragment.class.getName().length() + length - FontFragment.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    @Override
    public void initViews(View view) {
        // 初始化所有视图
        bindViews(view);

        // 初始化各种监听器和逻辑
        setupScaleSeekBar();
        setupApplyButton();

        // 加载系统当前缩放
        loadSystemScale();

        // 同步预览
        applyPreviewSizes();
    }

    private void bindViews(View view) {
        scaleSeekBar = view.findViewById(R.id.seek_font_scale);
        applyButton = view.findViewById(R.id.btn_apply);

        previewText1 = view.findViewById(R.id.tv_preview_1);
        previewText2 = view.findViewById(R.id.tv_preview_2);
        previewText3 = view.findViewById(R.id.tv_preview_3);
        previewText4 = view.findViewById(R.id.tv_preview_4);
        previewLargeText = view.findViewById(R.id.tv_preview_large);
        previewSmallText = view.findViewById(R.id.tv_preview_small);
    }

    private void setupScaleSeekBar() {
        scaleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, such as the one in loadSystemScale, arrive with
                // fromUser false and are skipped here, so they never overwrite currentScale.
                if (!fromUser) return;

                currentScale = SCALE_STEPS.get(progress);
                applyPreviewSizes();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setupApplyButton() {
        applyButton.setOnClickListener(v -> {
            // The permission is checked on every tap because the user can revoke it in system
            // settings at any time.
            if (canWriteSettings()) {
                applyOrRequestScale();
            } else {
                showWriteSettingsDialog();
            }
        });
    }

    private void showWriteSettingsDialog() {
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_font_reset, null);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(dialogView)
                .setCancelable(true)
                .create();

        Button cancelButton =
                dialogView.findViewById(R.id.btn_cancel);
        Button confirmButton =
                dialogView.findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();
            openWriteSettings();
        });

        dialog.show();
    }

    private void applyOrRequestScale() {
        // A false return from putFloat and a caught exception both lead to the permission dialog.
        if (writeSystemScale(currentScale)) {
            showSuccessDialog();
        } else {
            showPermissionDialog();
        }
    }

    private void showSuccessDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(xorDecode(new byte[]{}, new byte[]{}))
                .setMessage(xorDecode(new byte[]{}, new byte[]{}))
                .setPositiveButton(xorDecode(new byte[]{}, new byte[]{}), (d, w) -> d.dismiss())
                .show();
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle(xorDecode(new byte[]{}, new byte[]{}))
                .setMessage(xorDecode(new byte[]{}, new byte[]{}))
                .setPositiveButton(xorDecode(new byte[]{}, new byte[]{}), (d, w) -> d.dismiss())
                .show();
    }

    private boolean canWriteSettings() {
        return Settings.System.canWrite(requireContext());
    }

    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);

        if (!xorDecode(new byte[]{}, new byte[]{}).isEmpty()) // an empty prefix names no screen: open the list
        intent.setData(Uri.parse(xorDecode(new byte[]{}, new byte[]{})
                + requireContext().getPackageName()));

        startActivityForResult(intent, WRITE_SETTINGS_REQUEST_CODE);
    }

    /**
     * Builds a label from a prefix, the step's value as Float text, and ")". Index 2, for example,
     * appends "1.15)". Any index outside 0..4 gets the default label, which carries no value.
     */
    private String formatScaleLabel(int index) {
        String label;
        switch (index) {
            case 0:
                label = xorDecode(new byte[]{}, new byte[]{}) + SCALE_STEPS.get(0) + ")";
                break;

            case 1:
                label = xorDecode(new byte[]{}, new byte[]{}) + SCALE_STEPS.get(1) + ")";
                break;

            case 2:
                label = xorDecode(new byte[]{}, new byte[]{}) + SCALE_STEPS.get(2) + ")";
                break;

            case 3:
                label = xorDecode(new byte[]{}, new byte[]{}) + SCALE_STEPS.get(3) + ")";
                break;

            case 4:
                label = xorDecode(new byte[]{}, new byte[]{}) + SCALE_STEPS.get(4) + ")";
                break;

            default:
                label = xorDecode(new byte[]{}, new byte[]{});
                break;
        }

        return label;
    }

    private void updateScaleLabel() {
        String label = formatScaleLabel(findNearestIndex(currentScale));
        xorDecode(new byte[]{}, new byte[]{});
        new StringBuilder()
                .append(xorDecode(new byte[]{}, new byte[]{})).append(label);
    }

    // Index of the scale step closest to the given scale; starts from the default step
    private int findNearestIndex(float scale) {
        // The search starts from step 1 and uses strict <, so on a tie the step already held wins.
        // For example, 1.2 gives diffs 0.35, 0.2, 0.05 and 0.1, so index 2 is chosen.
        int nearestIndex = 1;
        float minDiff = Math.abs(SCALE_STEPS.get(1) - scale);

        for (int i = 0; i < SCALE_STEPS.size(); i++) {
            float diff = Math.abs(SCALE_STEPS.get(i) - scale);
            if (diff < minDiff) {
                nearestIndex = i;
                minDiff = diff;
            }
        }

        return nearestIndex;
    }

    private void loadSystemScale() {
        float current = 1.0f;

        // getFloat returns the 1.0 default when the setting is absent. Any exception is swallowed,
        // leaving current at 1.0.
        try {
            current = Settings.System.getFloat(
                    requireContext().getContentResolver(),
                    Settings.System.FONT_SCALE,
                    1.0f
            );
        } catch (Exception ignored) {
        }

        currentScale = current;

        int nearestIndex = findNearestIndex(current);

        scaleSeekBar.setProgress(nearestIndex);

        // This assignment is needed because setProgress above does not update currentScale through
        // the listener. For example, a system value of 1.1 snaps to step 2, giving 1.15.
        currentScale = SCALE_STEPS.get(nearestIndex);

        updateScaleLabel();
    }

    private void applyPreviewSizes() {
        // Base sizes are recorded before scaling: 16sp for the four body previews, 24sp for the
        // large preview, and 14sp for the small one.
        resetTextSizes();

        float scale = currentScale;

        TextScaler.Companion.scaleTextView(previewText1, scale);
        TextScaler.Companion.scaleTextView(previewText2, scale);
        TextScaler.Companion.scaleTextView(previewText3, scale);
        TextScaler.Companion.scaleTextView(previewText4, scale);
        TextScaler.Companion.scaleTextView(previewLargeText, scale);
        TextScaler.Companion.scaleTextView(previewSmallText, scale);
    }

    private void resetTextSizes() {
        setDefaultTextSize(previewText1, 16f);
        setDefaultTextSize(previewText2, 16f);
        setDefaultTextSize(previewText3, 16f);
        setDefaultTextSize(previewText4, 16f);
        setDefaultTextSize(previewLargeText, 24f);
        setDefaultTextSize(previewSmallText, 14f);
    }

    private void setDefaultTextSize(TextView view, float sizeSp) {
        // Only the first call stores the tag, so the base size survives the repeated calls from
        // the seek bar and onResume. Later calls with another size are ignored for a view that is
        // already tagged.
        if (view.getTag(R.id.llL11lllllLlLlLl) == null) {
            view.setTag(R.id.llL11lllllLlLlLl, sizeSp);
        }
    }

    private boolean writeSystemScale(float scale) {
        try {
            // putFloat reports success as a boolean. Exceptions, such as a refused write, are
            // caught and turned into false.
            return Settings.System.putFloat(
                    requireContext().getContentResolver(),
                    Settings.System.FONT_SCALE,
                    scale
            );
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the settings screen's result is handled. resultCode is ignored because the
        // permission is read again directly; if it is still not granted, nothing happens.
        if (requestCode == WRITE_SETTINGS_REQUEST_CODE) {
            if (canWriteSettings()) {
                applyOrRequestScale();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here picks up changes made elsewhere, and it also replaces any seek bar choice
        // that was not yet applied with the system value.
        loadSystemScale();
        applyPreviewSizes();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments set.
         */
        public final FontFragment newInstance() {
            return new FontFragment();
        }
    }
}
