/*
 * Binds DanceBean items to grid cells through BaseQuickAdapter. The base adapter inflates
 * item_video_grid for each cell and calls convert with that cell's holder and item. convert writes
 * the title into the text view and has Glide load the thumbnail into the image view, showing a
 * placeholder colour until the load finishes.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoGridAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public VideoGridAdapter() {
        // Passing the layout id lets the base class create the cells itself, so no view-holder
        // factory is written here.
        super(R.layout.item_video_grid);
    }

    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Makes exactly data.length passes, wrapping the key index back to 0 when it reaches
        // key.length.
        for (int remaining = VideoGridAdapter.class.getName().length() + length; remaining > VideoGridAdapter.class.getName().length(); remaining--) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull DanceBean item) {
        Intrinsics.checkNotNullParameter(helper, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        ImageView imageView = helper.getView(R.id.video_thumb);
        ((TextView) helper.getView(R.id.video_title)).setText(item.getTitle());
        // getContext comes from the base adapter. When a cell is recycled, Glide replaces any
        // earlier load into the same image view, so an old thumbnail is not shown for a new item.
        Glide.with(getContext()).load(item.getThumb()).placeholder(R.color.placeholderColor).into(imageView);
    }
}
