/*
 * Adapter that shows power-saving entries, writing each item's content and title into two text
 * views. Unlike the other adapters, the caller chooses the row layout and passes it to the
 * constructor. The constructor hands it to the base class and keeps a copy that getLayoutResId
 * returns. The XOR helper pair decodes a byte array with a cycling key into a UTF-8 string and
 * overwrites the array.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {

    /**
     * The same id is given to super; it is kept so callers can read back which layout this
     * instance inflates.
     */
    private final int layoutResId;

    public MainContentAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutResId = layoutResId;
    }



    public static String xorDecryptString(byte[] data, byte[] key) {
        byte[] decryptedData = xorBytes(data, key);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    // XORs data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        // The name-length terms cancel, so the loop covers each index of data once, wrapping the
        // key index back to 0 when it reaches the key length.
        for (int i = 0; i < dataLength + MainContentAdapter.class.getName().length() -  MainContentAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    /**
     * @return The layout resource id of each item in the RecyclerView.
     */
    public final int getLayoutResId() {
        return layoutResId;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull PowerSavingBean item) {
        // Either argument being null throws NullPointerException here, before the holder is used.
        Intrinsics.checkNotNullParameter(helper, xorDecryptString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecryptString(new byte[]{},new byte[]{}));
        // Whatever layout the constructor received must contain both view ids looked up here for
        // the row to bind.
        helper.setText(R.id.nmmnNnNnmnNnnN, item.getContent()).setText(R.id.l1lL1lLl1lLl1lL, item.getTitle());
    }
}
