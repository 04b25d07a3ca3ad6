/*
 * Builds the main screen: onCreateView inflates a layout, stores its title, two image buttons, a
 * list and a tips view in fields, fills the list with power-saving tips from ContentRepository
 * through MainContentAdapter, and shows a partly bolded tips string. Clicking the two images
 * starts MBCommonActivity and DYCallbackActivity. Every resume posts a redraw and relayout of the
 * root view. Messages and the tips text come from decodeString, which XORs a byte array with a
 * repeating key and reads the result as UTF-8. The view fields are set only in onCreateView, so
 * the listener binding and the refresh rely on it having run first.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.ContentBean;
import com.torsatro.zudnyiorit.entity.PowerSavingBean;
import com.torsatro.zudnyiorit.ui.main.adapter.MainContentAdapter;
import com.umeng.socialize.douyin.DYCallbackActivity;

import java.nio.charset.StandardCharsets;

import unnamed.ContentRepository;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragment extends Fragment {

    private static final String TAG = decodeString(new byte[]{}, new byte[]{});
    /**
     * A single shared Companion gives callers newInstance without their own constructor call.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private TextView titleText;
    private ImageView mbImage;
    private ImageView douyinImage;
    private RecyclerView contentList;
    private TextView tipsText;

    /**
     * Runs from the runnable posted in onResume, so the fragment must still have a view by then or
     * requireView throws IllegalStateException.
     */
    private static void refreshView(MainFragment mainFragment) {
        Intrinsics.checkNotNullParameter(mainFragment, decodeString(new byte[]{}, new byte[]{}));
        mainFragment.requireView().invalidate();
        mainFragment.requireView().requestLayout();
    }

    /**
     * findViewById gives null when the layout has no matching id, and that image then gets no
     * listener instead of causing a crash.
     */
    private void bindClickListeners() {
        View mbView = this.mbImage;
        if (mbView != null) {
            mbView.setOnClickListener(clicked -> openMbActivity(this, clicked));
        }
        View douyinView = this.douyinImage;
        if (douyinView != null) {
            douyinView.setOnClickListener(clicked -> openDouyinActivity(this, clicked));
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is no longer attached when the
     * click arrives.
     */
    private static final void openMbActivity(MainFragment mainFragment, View view) {
        Intrinsics.checkNotNullParameter(mainFragment, decodeString(new byte[]{}, new byte[]{}));
        mainFragment.startActivity(new Intent(mainFragment.requireContext(), MBCommonActivity.class));
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyIndex = 0;

        for (int i = 0; i < data.length; i++) {
            // The key index wraps to zero so the key repeats across the data, e.g. 5 data bytes
            // with a 2-byte key use key bytes 0,1,0,1,0.
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        // The caller's array is both changed and returned, so the input bytes are gone after the
        // call.
        return data;
    }

    /**
     * XOR undoes itself, so running the same key over the output again gives back the original
     * bytes.
     */
    public static String decodeString(byte[] ba3, byte[] ba4) {
        byte[] bytes = xorBytes(ba3, ba4);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static final void openDouyinActivity(MainFragment mainFragment, View view) {
        Intrinsics.checkNotNullParameter(mainFragment, decodeString(new byte[]{}, new byte[]{}));
        mainFragment.startActivity(new Intent(mainFragment.requireContext(), DYCallbackActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        View root = inflater.inflate(R.layout.nmmnnNnNmnNnmnNn, container, false);
        this.titleText = root.findViewById(R.id.i1iii11iii1iI1);
        this.mbImage = root.findViewById(R.id.i1iIiIi1iIiiI1iiI);
        this.douyinImage = root.findViewById(R.id.mmMmMnmMnmMmM);
        this.contentList = root.findViewById(R.id.oOooooOoOoOOoOoOoOo);
        View tipsView = root.findViewById(R.id.oOOOoOoOoOoOoOOoooOOo);
        Intrinsics.checkNotNullExpressionValue(tipsView, decodeString(new byte[]{}, new byte[]{}));
        this.tipsText = (TextView) tipsView;
        // Tips are fetched again each time the view is created.
        ContentBean contentBean = ContentRepository.Companion.getContent();
        RecyclerView recyclerView = this.contentList;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        RecyclerView adapterTarget = this.contentList;
        // The adapter is built and filled even if the list view was not found, in which case it is
        // never shown.
        BaseQuickAdapter<PowerSavingBean, BaseViewHolder> mainContentAdapter = new MainContentAdapter(R.layout.mnnnmMnmmnnn);
        if (adapterTarget != null) {
            adapterTarget.setAdapter(mainContentAdapter);
        }
        // setList replaces the adapter's data with the tip list.
        mainContentAdapter.setList(contentBean.getPowerSavingTips());
        String tipsString = decodeString(new byte[]{}, new byte[]{});
        SpannableString spans = new SpannableString(tipsString);
        // The last bold range ends at index 127, so a shorter string would make setSpan throw
        // IndexOutOfBoundsException; below that length the text is shown without bold.
        if (tipsString.length() >= 127) {
            // Ranges are end-exclusive, so characters 0–5, 65–73 and 118–126 are bold, and text
            // typed at their edges does not take the bold style.
            spans.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new StyleSpan(Typeface.BOLD), 65, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new StyleSpan(Typeface.BOLD), 118, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tips = this.tipsText;
        // Matches a Kotlin lateinit read: a missing tips view throws
        // UninitializedPropertyAccessException here.
        if (tips == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            tips = null;
        }
        tips.setText(spans);
        // Must come after the image fields are set above, or no listeners are attached.
        bindClickListeners();
        Intrinsics.checkNotNullExpressionValue(root, decodeString(new byte[]{}, new byte[]{}));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting delays the redraw until the main thread has handled the messages already queued.
        requireView().post(() -> refreshView(this));
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call gives a new fragment with no arguments.
         */
        public MainFragment newInstance() {
            return new MainFragment();
        }
    }
}
