/*
 * Binds each PowerBean in a BaseQuickAdapter list to one row built from a fixed layout, writing
 * its appliance and power values into two text views. Null checks on both bound arguments run
 * before any view is touched, and the message text for those checks comes from the local XOR
 * routine.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.PowerBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PowerAdapter extends BaseQuickAdapter<PowerBean, BaseViewHolder> {

    public PowerAdapter() {
        // Every row is inflated from this one layout, so the two view ids used in convert must
        // exist in it.
        super(R.layout.mmMmMmmMmmMmmnmMn);
    }

    /**
     * Reads the XORed bytes as UTF-8; because xorBytes writes into data, the caller's array is
     * changed as well.
     */
    public static String xorDecode(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times; for example data {5,6} with key {4} becomes {1,2}.
        while (i < PowerAdapter.class.getName().length() + length - PowerAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull PowerBean item) {
        Intrinsics.checkNotNullParameter(holder, xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecode(new byte[]{}, new byte[]{}));
        // setText returns the holder, which lets the second write chain onto the first.
        holder.setText(R.id.mnmmnmMnmnmmmn, item.getAppliance())
                .setText(R.id.nnNmnmnmmmnNmn, item.getPower());
    }
}
