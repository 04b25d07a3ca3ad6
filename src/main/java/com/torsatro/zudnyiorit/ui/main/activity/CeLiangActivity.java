package com.torsatro.zudnyiorit.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import org.jetbrains.annotations.Nullable;

public final class CeLiangActivity extends AppCompatActivity {

    private static final void calculateBmi(final CeLiangActivity recaLiangActivity, View view) {
        Intrinsics.checkNotNullParameter(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        if (((EditText) recaLiangActivity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText().length() == 0) {
            Toast.makeText(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        if (((EditText) recaLiangActivity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText().length() == 0) {
            Toast.makeText(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        if (((EditText) recaLiangActivity.findViewById(R.id.l1ll1l1llll1l)).getText().length() == 0) {
            Toast.makeText(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}), 0).show();
            return;
        }
        // Height is entered in centimetres and converted to metres
        float parseInt = Float.parseFloat(((EditText) recaLiangActivity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).getText().toString()) / 100;
        float parseInt2 = Float.parseFloat(((EditText) recaLiangActivity.findViewById(R.id.i1iiiI111iI1iiIiI)).getText().toString());
        float parseInt3 = Float.parseFloat(((EditText) recaLiangActivity.findViewById(R.id.l1ll1l1llll1l)).getText().toString());
        float f = (float) parseInt2 / (parseInt * parseInt);
        // Body fat estimate from BMI, age and the checked sex option
        double d = parseInt3;
        double d2 = 1.2d * f;
        double d3 = d2 + (0.23d * d);
        double d4 = d3 - 5.4d;
        double d5 = ((RadioButton) recaLiangActivity.findViewById(R.id.oOOoOoOOooOOoOoOoOoo)).isChecked() ? 1 : 0;
        StringCompanionObject measure = StringCompanionObject.INSTANCE;
        String format = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1)) + f;
        Intrinsics.checkNotNullExpressionValue(format, decodeString(new byte[]{}, new byte[]{}));
        String format2 = String.format(decodeString(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{Double.valueOf(d4 - (10.8d * d5))}, 1)) + (d4 - (10.8d * d5));
        Intrinsics.checkNotNullExpressionValue(format2, decodeString(new byte[]{}, new byte[]{}));
        TextView textView = (TextView) recaLiangActivity.findViewById(R.id.oOooOooOOoOoOOooOO);
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(new byte[]{}, new byte[]{}));
        sb.append(format);
        sb.append(decodeString(new byte[]{}, new byte[]{}));
        sb.append(format2);
        sb.append(decodeString(new byte[]{}, new byte[]{}));
        textView.setText(sb.toString());
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] bArr, byte[] bArr2) {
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

    private final void initView() {
        final CeLiangActivity activity = this;
        ((ImageView) findViewById(R.id.i11iI1iI1i1iIiIi)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.closeActivity(activity, view);
            }
        });
        ((TextView) findViewById(R.id.i1iiI1iIiIiIiI1iiI)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.openParseActivity(activity, view);
            }
        });
        ((TextView) findViewById(R.id.nmnnNnNmnnnNn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CeLiangActivity.calculateBmi(activity, view);
            }
        });

    }

    private static final void openParseActivity(CeLiangActivity recaLiangActivity, View view) {
        Intrinsics.checkNotNullParameter(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        recaLiangActivity.startActivity(new Intent(recaLiangActivity, ParseActivity.class));
    }

    private static final void closeActivity(CeLiangActivity recaLiangActivity, View view) {
        Intrinsics.checkNotNullParameter(recaLiangActivity, decodeString(new byte[]{}, new byte[]{}));
        recaLiangActivity.finish();
    }

    public static String decodeString(byte[] bArr, byte[] bArr2) {
        return new String(xorBytes(bArr, bArr2), StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.nmnnnNnnnnNnNnNnN);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();
        initView();
    }
}
