/*
 * Computes body mass index and an estimated body fat percentage from three text fields (height in
 * centimetres, weight, age) and a radio button, and shows both in a text view. onCreate sets the
 * layout, styles the system bars through ImmersionBar, then initView wires three click targets:
 * one finishes the screen, one starts ParseActivity, one runs the calculation. Every toast, label
 * and null-check message goes through decodeString, which XORs a byte array with a repeating key
 * and reads the result as UTF-8.
 */
package com.torsatro.zudnyiorit.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

public final class CeLiangActivity extends AppCompatActivity {

    /**
     * Checks height, weight and age in that order and stops at the first empty field with a short
     * toast, so parsing below only sees non-empty text; text that is not a number still reaches
     * Float.parseFloat, which throws NumberFormatException.
     */
    private static final void calculateBmi(final CeLiangActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        if (((EditText) activity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        if (((EditText) activity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        if (((EditText) activity.findViewById(R.id.l1ll1l1llll1l)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Height is entered in centimetres and converted to metres
        float height = Float.parseFloat(((EditText) activity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText().toString()) / 100;
        float weight = Float.parseFloat(((EditText) activity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText().toString());
        float age = Float.parseFloat(((EditText) activity.findViewById(R.id.l1ll1l1llll1l)).getText().toString());
        // Example: 175 cm becomes 1.75 m, so 70 kg gives 70 / 3.0625 ≈ 22.86; a height of 0 gives
        // a float division by zero, which yields Infinity rather than an exception.
        float bmi = weight / (height * height);
        // Body fat estimate from BMI, age and the checked sex option
        double fromBmi = 1.2d * bmi;
        double fromBmiAndAge = fromBmi + (0.23d * age);
        double femaleBodyFat = fromBmiAndAge - 5.4d;
        // Stored as 1 or 0 so that multiplying by 10.8 switches the male adjustment on or off
        // without a branch.
        double male = ((RadioButton) activity.findViewById(R.id.oOOoOoOOooOOoOoOoOoo)).isChecked() ? 1 : 0;
        // The formatted value is followed by the raw float through string concatenation, so the
        // text holds both forms of the same BMI.
        String bmiText = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf(bmi)}, 1)) + bmi;
        Intrinsics.checkNotNullExpressionValue(bmiText, decodeString(new byte[]{}, new byte[]{}));
        // The final body fat value is computed inline twice, once for the format argument and once
        // for the appended raw number.
        String bodyFatText = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Double.valueOf(femaleBodyFat - (10.8d * male))}, 1)) + (femaleBodyFat - (10.8d * male));
        Intrinsics.checkNotNullExpressionValue(bodyFatText, decodeString(new byte[]{}, new byte[]{}));
        TextView textView = activity.findViewById(R.id.oOooOooOOoOoOOooOO);
        StringBuilder result = new StringBuilder();
        // The output is a fixed label, the BMI text, a second label, the body fat text and a
        // trailing label, concatenated in that order.
        result.append(decodeString(new byte[]{}, new byte[]{}));
        result.append(bmiText);
        result.append(decodeString(new byte[]{}, new byte[]{}));
        result.append(bodyFatText);
        result.append(decodeString(new byte[]{}, new byte[]{}));
        textView.setText(result.toString());
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
        // The loop bound adds and subtracts the same class name length, so it runs once per data
        // byte; the key index wraps to 0 at the key length, so 5 data bytes with a 2-byte key use
        // key bytes 0,1,0,1,0. Empty data returns at once, while non-empty data needs a non-empty
        // key.
        int length2 = bArr.length;
        int length3 = bArr2.length;
        int i = 0;
        int i2 = 0;
        while (i < (length2 + CeLiangActivity.class.getName().length()) - CeLiangActivity.class.getName().length()) {
            if (i2 >= length3) {
                i2 = 0;
            }
            bArr[i] = (byte) (bArr[i] ^ bArr2[i2]);
            i++;
            i2++;
        }
        return bArr;
    }

    /**
     * Must run after setContentView, because findViewById only finds these views once the layout
     * is inflated.
     */
    private final void initView() {
        findViewById(R.id.i11iI1iI1i1iIiIi).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.closeActivity(CeLiangActivity.this, view);
            }
        });
        findViewById(R.id.i1iiI1iIiIiIiI1iiI).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.openParseActivity(CeLiangActivity.this, view);
            }
        });
        findViewById(R.id.nmnnNnNmnnnNn).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.calculateBmi(CeLiangActivity.this, view);
            }
        });

    }

    /**
     * The clicked view is not used; the activity is only the context for the new Intent.
     */
    private static final void openParseActivity(CeLiangActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.startActivity(new Intent(activity, ParseActivity.class));
    }

    private static final void closeActivity(CeLiangActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    /**
     * The input array itself is XORed and then wrapped in a String, so the caller's array is
     * changed by the call.
     */
    public static String decodeString(byte[] bArr, byte[] bArr2) {
        return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nmnnnNnnnnNnNnNnN);
        // Makes the status bar transparent with dark icons and turns off fitsSystemWindows, so the
        // layout draws beneath the bars.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();
        initView();
    }
}
