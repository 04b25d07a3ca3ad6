/*
 * A profile-style screen on BaseFragment, whose layout id goes to the super constructor. initViews
 * binds five clickable views to starts of RongBridgeActivity, AdActivity, SolitaireActivity and,
 * through two separate handlers, ScreenCaptureRequestActivity. It also shows a decoded prefix plus
 * a random 8 to 10 digit id and loads a drawable into an image with Glide. Strings come from the
 * same XOR-then-UTF-8 decoder as MainFragment's. The id is not stored, so a new one is drawn on
 * each initViews call.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.open.api.sdk.domain.kplunion.GoodsService.response.query.SolitaireActivity;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.sigmob.sdk.base.common.AdActivity;
import com.torsatro.zudnyiorit.R;

import io.rong.push.notification.RongBridgeActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.GlideOptions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class MineFragment extends BaseFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Decoded once at class load.
     */
    private static final String encodedLabel =
            decodeString(new byte[]{}, new byte[]{});

    public MineFragment() {
        // BaseFragment gets this layout id as the view to inflate.
        super(R.layout.i1iiIiIiI1iiIiiI);
    }

    /**
     * Uses getActivity, which returns null once the fragment is detached, unlike MainFragment's
     * requireContext.
     */
    private static final void openRongActivity(MineFragment mineFragment, View view) {
        Intrinsics.checkNotNullParameter(mineFragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(mineFragment.getActivity(), RongBridgeActivity.class);
        mineFragment.startActivity(intent);
    }

    /**
     * Changes ba3 in place, as in MainFragment.decodeString.
     */
    public static String decodeString(byte[] ba3, byte[] ba4) {
        byte[] bytes = xorBytes7(ba3, ba4);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static final void openScreenCaptureActivity(MineFragment mineFragment, View view) {
        Intrinsics.checkNotNullParameter(mineFragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(mineFragment.getActivity(), ScreenCaptureRequestActivity.class);
        mineFragment.startActivity(intent);
    }

    private static final void openAdActivity(MineFragment mineFragment, View view) {
        Intrinsics.checkNotNullParameter(mineFragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(mineFragment.getActivity(), AdActivity.class);
        mineFragment.startActivity(intent);
    }

    /**
     * Starts the same activity as openScreenCaptureActivity but is bound to a different view.
     */
    private static final void openScreenCaptureAlt(MineFragment mineFragment, View view) {
        Intrinsics.checkNotNullParameter(mineFragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(mineFragment.getActivity(), ScreenCaptureRequestActivity.class);
        mineFragment.startActivity(intent);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes7(byte[] data, byte[] key) {
        int i = 0;
        int j = 0;
        for (j = 0; j < data.length; j++) {
            // Wraps the key index, e.g. 7 data bytes with a 3-byte key use key bytes
            // 0,1,2,0,1,2,0.
            if (i >= key.length) {
                i = 0;
            }
            data[j] = (byte) (data[j] ^ key[i]);
            i++;
        }
        return data;
    }

    private static final void openSolitaireActivity(MineFragment mineFragment, View view) {
        Intrinsics.checkNotNullParameter(mineFragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(mineFragment.getActivity(), SolitaireActivity.class);
        mineFragment.startActivity(intent);

    }

    /**
     * minLength must not exceed maxLength, or nextInt throws IllegalArgumentException.
     */
    public final String randomString(int minLength, int maxLength) {
        // The upper bound of nextInt is exclusive, so +1 makes maxLength reachable: (8, 10) gives
        // 8, 9 or 10 digits.
        int amount = Random.Default.nextInt(minLength, maxLength + 1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < amount; i++) {
            // Each digit is 0–9 and the first may be 0, so the result is a digit string, not a
            // number.
            sb.append(Random.Default.nextInt(0, 10));
        }
        String digits = sb.toString();
        Intrinsics.checkNotNullExpressionValue(digits, decodeString(new byte[]{}, new byte[]{}));
        return digits;
    }

    @Override
    public void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // Each view is used straight from findViewById, so a missing id throws
        // NullPointerException here.
        view.findViewById(R.id.l1lL1lL111lLlL1lL).setOnClickListener(clicked -> openRongActivity(this, clicked));
        view.findViewById(R.id.llLlL1lLllL11lLl).setOnClickListener(clicked -> openAdActivity(this, clicked));
        view.findViewById(R.id.nmmmmnmnnNnNmn).setOnClickListener(clicked -> openScreenCaptureAlt(this, clicked));
        view.findViewById(R.id.mmMmMmMmmnmMmMmMmMm).setOnClickListener(clicked -> openSolitaireActivity(this, clicked));
        view.findViewById(R.id.nnNnnmnNmnmnNnn).setOnClickListener(clicked -> openScreenCaptureActivity(this, clicked));
        TextView userIdText = view.findViewById(R.id.oOooOoOOooOooOoOO);
        // Drawn fresh each time, so the shown id changes whenever the view is built again.
        String userId = randomString(8, 10);
        userIdText.setText(decodeString(new byte[]{}, new byte[]{}) + userId);
        // Glide ties the load to the fragment's context and applies GlideOptions.defaultOptions
        // before putting the drawable in the image view.
        com.bumptech.glide.Glide.with(requireContext()).load(R.drawable.i1iiii1i1i1iIi).apply(GlideOptions.defaultOptions()).into((ImageView) view.findViewById(R.id.iiIiIiiI1iiI1iI1));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call gives a new fragment with no arguments.
         */
        public MineFragment newInstance() {
            return new MineFragment();
        }
    }
}
