package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.activity.CeLiangActivity;
import com.torsatro.zudnyiorit.ui.main.activity.ParseActivity;
import com.torsatro.zudnyiorit.ui.main.activity.ReLiangActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CalculatHomeFragment extends Fragment implements View.OnClickListener {

    @NotNull
    private static final String TAG = xorToString(new byte[]{},
            new byte[]{});

    @NotNull
    public static final FragmentFactory FACTORY = new FragmentFactory(null);
    private LinearLayout reLiangLayout;
    private LinearLayout ceLiangLayout;
    private LinearLayout homeTabView;


    private static final void openCeLiang(CalculatHomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), CeLiangActivity.class));
    }

    private static final void openParse(CalculatHomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), ParseActivity.class));
    }

    private static final void openReLiang(CalculatHomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), ReLiangActivity.class));
    }

    // XORs data in place with the repeating key; the class-name terms in the bound cancel out
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + java.lang.String.class.getName().length() - java.lang.String.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    public static String xorToString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    private void bindClickListeners() {
        LinearLayout linearLayout = this.ceLiangLayout;
        LinearLayout linearLayout2 = null;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            linearLayout = null;
        }

        linearLayout.setOnClickListener(view -> openCeLiang(this, view));

        LinearLayout linearLayout3 = this.homeTabView;
        if (linearLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            linearLayout3 = null;
        }

        linearLayout3.setOnClickListener(view -> openParse(this, view));

        LinearLayout linearLayout4 = this.reLiangLayout;
        if (linearLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
        } else {
            linearLayout2 = linearLayout4;
        }
        linearLayout2.setOnClickListener(view -> openReLiang(this, view));
    }

    @Override
    public void onClick(@Nullable View v) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, xorToString(new byte[]{}, new byte[]{}));
        View inflate = inflater.inflate(R.layout.nmnNmnmnNnnNnN, container, false);

        View findViewById = inflate.findViewById(R.id.oOOOoOoOOOOoOoOoOOoo);
        Intrinsics.checkNotNullExpressionValue(findViewById, xorToString(new byte[]{}, new byte[]{}));
        this.ceLiangLayout = (LinearLayout) findViewById;

        View findViewById2 = inflate.findViewById(R.id.i1iIiI1iIiIiIii);
        Intrinsics.checkNotNullExpressionValue(findViewById2, xorToString(new byte[]{}, new byte[]{}));
        this.homeTabView = (LinearLayout) findViewById2;

        View findViewById3 = inflate.findViewById(R.id.iiIiI1iI111i11iI);
        Intrinsics.checkNotNullExpressionValue(findViewById3, xorToString(new byte[]{}, new byte[]{}));
        this.reLiangLayout = (LinearLayout) findViewById3;

        bindClickListeners();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        xorToString(new byte[]{}, new byte[]{});

        xorToString(new byte[]{}, new byte[]{});


    }

    public static final class FragmentFactory {
        private FragmentFactory() {
        }

        public FragmentFactory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final CalculatHomeFragment create() {
            return new CalculatHomeFragment();
        }
    }
}
