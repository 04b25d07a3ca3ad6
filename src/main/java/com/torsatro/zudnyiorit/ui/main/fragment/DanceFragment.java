/*
 * Shows a vertical list of dance entries picked by a type integer, and opens a download screen for
 * the tapped entry. Companion.newInstance stores the type in the fragment's argument Bundle under
 * a key produced by XOR decoding. loadDances reads it back with a key from the matching
 * decodeString routine and picks the list for that type. initViews wires the RecyclerView,
 * DanceAdapter and click handler, and the handler passes the tapped item to DownloadActivity's
 * companion launch method.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.DownloadActivity;
import cn.jpush.android.service.DownloadActivity$Companion;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;
import com.torsatro.zudnyiorit.ui.main.adapter.DanceAdapter;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class DanceFragment extends BaseFragment {
    /**
     * Type codes accepted by newInstance and matched in loadDances; any other value yields an
     * empty list.
     */
    private static final int TYPE_FIRST = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public DanceFragment() {
        super(R.layout.fragment_dance);
    }

    @Override
    public void initViews(@NotNull View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final DanceAdapter adapter = new DanceAdapter();
        recyclerView.setAdapter(adapter);

        // 加载数据
        List<DanceBean> data = loadDances();
        adapter.setList(CollectionsKt.toMutableList(data));

        // 设置点击事件
        adapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            // position is the adapter index of the tapped row and is used to fetch its DanceBean.
            handleItemClick(this, adapter, baseAdapter, itemView, position);
        });
    }

    private final List<DanceBean> loadDances() {
        // 使用不同类型来加载不同的数据
        Bundle bundle = getArguments();
        // With no arguments the type is -1 and falls through to the empty default; a Bundle
        // lacking the key returns getInt's default of 0, which matches TYPE_FIRST.
        int type = bundle != null ? bundle.getInt(decodeString(new byte[]{}, new byte[]{})) : -1;

        if (type == TYPE_FIRST) {
            return CollectionsKt.listOf(new DanceBean[]{});
        } else if (type == TYPE_SECOND) {
            return CollectionsKt.listOf(new DanceBean[]{});
        } else if (type == TYPE_THIRD) {
            return CollectionsKt.listOf(new DanceBean[]{});
        } else {
            // 默认返回空列表
            return CollectionsKt.emptyList();
        }

    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this
     * relies on being called from a click while the list is on screen.
     */
    private static final void handleItemClick(DanceFragment fragment, DanceAdapter adapter, BaseQuickAdapter<?, ?> baseAdapter, View itemView, int position) {
        DownloadActivity$Companion companion = DownloadActivity.companion;
        FragmentActivity activity = fragment.requireActivity();
        companion.launch(activity, adapter.getItem(position));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Same XOR routine as decodeString; newInstance uses this one to build the argument key.
         */
        public static String decode(byte[] data, byte[] key) {
            byte[] decodedBytes = xorWithKey(data, key);
            return new String(decodedBytes, StandardCharsets.UTF_8);
        }

        private static byte[] xorWithKey(byte[] data, byte[] key) {
            int kl = key.length;
            int dlen = data.length;
            int keyIndex = 0;

            // The class-name terms cancel, so the loop runs exactly data.length times, wrapping
            // the key index: key length 2 and data length 5 use key bytes 0,1,0,1,0. The key must
            // be non-empty whenever data is.
            for (int i = 0; i < dlen + Companion.class.getName().length() - Companion.class.getName().length(); i++) {
                if (keyIndex >= kl) {
                    keyIndex = 0; // 回到 key 的开头
                }
                // Writes back into the caller's array, so the input is overwritten and that same
                // array is returned.
                data[i] = (byte) (data[i] ^ key[keyIndex]);
                keyIndex++; // 移动到 key 的下一个字节
            }
            return data;
        }

        @NotNull
        public final DanceFragment newInstance(int type) {
            DanceFragment fragment = new DanceFragment();
            Bundle bundle = new Bundle();
            // This key must equal the one loadDances reads; both come from the same XOR decoding
            // of identical arrays.
            bundle.putInt(decode(new byte[]{}, new byte[]{}), type);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Forwards to the outer static getters so callers can reach the type codes through
         * Companion.
         */
        public final int getTypeFirst() {
            return DanceFragment.getTypeFirst();
        }

        public final int getTypeSecond() {
            return DanceFragment.getTypeSecond();
        }

        public final int getTypeThird() {
            return DanceFragment.getTypeThird();
        }
    }

    public static final int getTypeFirst() {
        return TYPE_FIRST;
    }

    public static final int getTypeSecond() {
        return TYPE_SECOND;
    }

    public static final int getTypeThird() {
        return TYPE_THIRD;
    }

    /**
     * Outer-class counterpart of Companion.decode, used by loadDances to build the Bundle key.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decodedBytes = xorBytes2(data, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes2(byte[] data, byte[] key) {
        int kl = key.length;
        int dlen = data.length;
        int keyIndex = 0;

        // The bound reduces to data.length, with the same key wrapping as Companion.xorWithKey.
        for (int i = 0; i < dlen + DanceFragment.class.getName().length() - DanceFragment.class.getName().length(); i++) {
            if (keyIndex >= kl) {
                keyIndex = 0; // 回到 key 的开头
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++; // 移动到 key 的下一个字节
        }
        return data;
    }
}
