/*
 * Home screen fragment that inflates its layout, looks up three LinearLayout entries and wires
 * each one to start a different activity. onCreateView stores the three views in fields and then
 * calls bindClickListeners, which depends on those fields being set. If a field is null, the
 * Kotlin runtime helper throws instead of binding. Instances come from the static FACTORY, whose
 * create method returns a new fragment on each call.
 */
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
    private LinearLayout parseLayout;


    /**
     * These static handlers take the fragment explicitly and ignore the View argument. The Intent
     * uses getActivity() as its context, so they are meant to run while the fragment is attached.
     */
    private static final void openCeLiang(CalculatHomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), CeLiangActivity.class));
    }

    private static final void openParse(CalculatHomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, xorToString(new byte[]{}, new byte[]{}));
        fragment.startActivity(new Intent(fragment.getActivity(), ParseActivity.class));
    }

    private static final void openReLiang(CalculatHomeFragment fragment, View view) {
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
        LinearLayout ceLiang = this.ceLiangLayout;
        LinearLayout reLiang = null;
        // throwUninitializedPropertyAccessException always throws, so the setOnClickListener call
        // below is only reached with a non-null layout.
        if (ceLiang == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            ceLiang = null;
        }

        // The lambda captures this fragment, so a click starts CeLiangActivity from the fragment
        // that bound it.
        ceLiang.setOnClickListener(view -> openCeLiang(this, view));

        LinearLayout parse = this.parseLayout;
        if (parse == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            parse = null;
        }

        parse.setOnClickListener(view -> openParse(this, view));

        LinearLayout currentReLiang = this.reLiangLayout;
        if (currentReLiang == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
        } else {
            reLiang = currentReLiang;
        }
        // reLiang only becomes non-null through the else branch; the null branch throws before
        // reaching this line.
        reLiang.setOnClickListener(view -> openReLiang(this, view));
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
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        View root = inflater.inflate(R.layout.nmnNmnmnNnnNnN, container, false);

        // Each findViewById result is null-checked before the cast. The casts assume these ids
        // name LinearLayout elements in this layout; any other view type raises
        // ClassCastException.
        View ceLiangView = root.findViewById(R.id.oOOOoOoOOOOoOoOoOOoo);
        Intrinsics.checkNotNullExpressionValue(ceLiangView, xorToString(new byte[]{}, new byte[]{}));
        this.ceLiangLayout = (LinearLayout) ceLiangView;

        View parseView = root.findViewById(R.id.i1iIiI1iIiIiIii);
        Intrinsics.checkNotNullExpressionValue(parseView, xorToString(new byte[]{}, new byte[]{}));
        this.parseLayout = (LinearLayout) parseView;

        View reLiangView = root.findViewById(R.id.iiIiI1iI111i11iI);
        Intrinsics.checkNotNullExpressionValue(reLiangView, xorToString(new byte[]{}, new byte[]{}));
        this.reLiangLayout = (LinearLayout) reLiangView;

        // Called only after all three fields are assigned, which bindClickListeners requires.
        bindClickListeners();
        return root;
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

        /**
         * Holds no state, so calling create repeatedly yields independent fragments.
         */
        @NotNull
        public final CalculatHomeFragment create() {
            return new CalculatHomeFragment();
        }
    }
}
