/*
 * Adapter for note items; each row shows the note content and a time string produced by
 * TimeFormatter, and hides one view. The XOR helper pair decodes bytes with a repeating key into
 * UTF-8 and changes the array passed in.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.NoteItem;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import unnamed.TimeFormatter;

public final class NodeAdapter extends BaseQuickAdapter<NoteItem, BaseViewHolder> {
    public NodeAdapter() {
        super(R.layout.nnNmnnnnnmnm);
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

        // The name lengths cancel, so each byte of data is XORed once while the key index cycles.
        for (int i = 0; i < dataLength + NodeAdapter.class.getName().length() -  NodeAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull NoteItem item) {
        Intrinsics.checkNotNullParameter(helper, xorDecryptString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecryptString(new byte[]{},new byte[]{}));
        // setGone with true hides that view and removes its layout space on every row, whatever
        // the item contains.
        helper.setText(R.id.nmmnNnNnmnNnnN, item.getContent())
                .setGone(R.id.llLlLlLlLllLllll1, true)
                .setText(R.id.l1lLlLlllLl1llLl, TimeFormatter.format(item.getTime()));
    }
}
