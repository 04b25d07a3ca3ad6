/*
 * Screen that estimates basal metabolic rate from height, weight, age and a sex radio button.
 * onCreate sets the layout, makes the status bar transparent with dark icons through ImmersionBar,
 * then calls initView to attach two click listeners. Each listener forwards to a static handler
 * that is passed the activity. The calculate handler checks the three text fields in order, parses
 * them, picks one of two linear formulas from the radio state and writes the result to a TextView.
 * The close handler finishes the activity.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class ReLiangActivity extends AppCompatActivity {
    /**
     * Runs the key over data through xorBytes and decodes the resulting bytes as UTF-8; because
     * xorBytes works in place, the caller's data array ends up holding the decoded bytes.
     */
    public static String xorDecryptString(byte[] data, byte[] key) {
        byte[] decryptedData = xorBytes(data, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // The added and subtracted name lengths cancel, so the loop visits each index of data
        // exactly once; when data is non-empty the key must be non-empty, or key[0] is out of
        // bounds.
        for (int i = 0; i < dataLength + ReLiangActivity.class.getName().length() -  ReLiangActivity.class.getName().length(); i++) {
            // Wraps the key index so a key shorter than data repeats; a 2-byte key over 5 bytes
            // uses key indices 0, 1, 0, 1, 0.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    /**
     * 初始化视图
     */
    private final void initView() {

        // 关闭按钮

        findViewById(R.id.i11iI1iI1i1iIiIi).setOnClickListener((view) -> {

            // The handlers are static and take the activity as a parameter, so the lambda passes
            // this explicitly.
            ReLiangActivity.onCloseClick(this, view);

        });


        // 计算按钮
        findViewById(R.id.nmnnNnNmnnnNn).setOnClickListener((view) -> {

            ReLiangActivity.onCalculateClick(this, view);

        });

    }

    private static final void onCloseClick(
            final ReLiangActivity activity,
            final View view
    ) {

        // Throws NullPointerException before finish runs if activity is null.
        Intrinsics.checkNotNullParameter(activity, xorDecryptString(new byte[]{},new byte[]{}));
        activity.finish();


    }

    private static final void onCalculateClick(
            final ReLiangActivity activity,
            final View view
    ) {

        Intrinsics.checkNotNullParameter(activity, xorDecryptString(new byte[]{},new byte[]{}));



        // Emptiness is checked in the order height, weight, age; the first empty field shows a
        // short toast and returns, so at most one message appears and nothing is computed.
        final Editable heightText = ((EditText) activity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText();
        Intrinsics.checkNotNullExpressionValue(heightText, xorDecryptString(new byte[]{},new byte[]{}));

        if (heightText.length() == 0) {
            Toast.makeText(activity, xorDecryptString(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }


        final Editable weightText = ((EditText) activity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText();
        Intrinsics.checkNotNullExpressionValue(weightText, xorDecryptString(new byte[]{},new byte[]{}));
        if (weightText.length() == 0) {
            Toast.makeText(activity, xorDecryptString(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }


        // 年龄
        final Editable ageText = ((EditText) activity.findViewById(R.id.l1ll1l1llll1l)).getText();
        Intrinsics.checkNotNullExpressionValue(ageText, xorDecryptString(new byte[]{},new byte[]{}));
        if (ageText.length() == 0) {
            Toast.makeText(activity, xorDecryptString(new byte[]{},new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }


        // The fields are read again here instead of reusing the Editables above; non-empty text
        // that is not a number, such as a lone ".", makes parseFloat throw NumberFormatException,
        // which this method does not catch.
        float height = Float.parseFloat(((EditText) activity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText().toString());
        float weight = Float.parseFloat(((EditText) activity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText().toString());
        float age = Float.parseFloat(((EditText) activity.findViewById(R.id.l1ll1l1llll1l)).getText().toString());
        // An unchecked button selects the second formula; no other option is read.
        boolean male = ((RadioButton) activity.findViewById(R.id.oOOoOoOOooOOoOoOoOoo)).isChecked();
        double basalMetabolicRate;
        if (male) {
            // The float inputs widen to double; for weight 70, height 175 and age 30 this gives 66
            // + 966 + 875 - 204 = 1703.
            basalMetabolicRate =  66 + 13.8 * weight + 5.0 * height - 6.8 * age;
        } else {
            // For weight 60, height 165 and age 30 this gives 655 + 576 + 297 - 141 = 1387.
            basalMetabolicRate = 655 + 9.6 * weight + 1.8 * height - 4.7 * age;
        }

        TextView textView = activity.findViewById(R.id.oOooOooOOoOoOOooOO);
        // The double is appended with Java's default formatting, so the text always carries a
        // decimal point and can show long fractional digits from float-to-double rounding.
        textView.setText(xorDecryptString(new byte[]{},new byte[]{}) + basalMetabolicRate);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOoooOOOoooOooOo);

        // Setting fitsSystemWindows(false) lets the layout draw under the transparent status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();

        // Must come after setContentView, because initView finds the buttons with findViewById,
        // which returns null before a layout is set.
        initView();
    }
}
