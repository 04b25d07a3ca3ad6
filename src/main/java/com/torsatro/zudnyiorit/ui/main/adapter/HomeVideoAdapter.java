/*
 * Adapter that shows dance items with a title and a Glide-loaded thumbnail per row. One
 * RequestOptions with 20-pixel rounded corners is built in the constructor and applied on every
 * bind. setRequestOptions swaps it out, and rows bound after that use the new options. A color
 * placeholder shows while each image loads.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    /**
     * Read by every convert call; it is set in the constructor, and the setter rejects null.
     */
    @NotNull
    private RequestOptions requestOptions;

    public HomeVideoAdapter() {
        super(R.layout.mnmnmMmMmMmMnnmM);

        // RoundedCorners takes a pixel radius, so 20 is not scaled by screen density.
        final RequestOptions options  = new RequestOptions().transform(new MultiTransformation<>(new RoundedCorners(20)));
        Intrinsics.checkNotNullExpressionValue(options, xorDecryptString(new byte[]{},new byte[]{}));
        this.requestOptions = options;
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

        // The name lengths cancel, so each byte of data is XORed exactly once with the cycling
        // key.
        for (int i = 0; i < dataLength + HomeVideoAdapter.class.getName().length() -  HomeVideoAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    /**
     * Rows already on screen keep their old image until they are bound again; nothing here
     * refreshes the list.
     */
    public final void setRequestOptions(@NotNull RequestOptions requestOptions) {
        Intrinsics.checkNotNullParameter(requestOptions, xorDecryptString(new byte[]{},new byte[]{}));
        this.requestOptions = requestOptions;
    }

    @NotNull
    public final RequestOptions getRequestOptions() {
        return requestOptions;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull DanceBean item) {
        Intrinsics.checkNotNullParameter(helper, xorDecryptString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecryptString(new byte[]{},new byte[]{}));
        final ImageView ivSimpleVideoThumb = helper.getView(R.id.mnnmmMmMmnmmmm);
        final TextView simpleTitle = helper.getView(R.id.iiI1iI11iiIiI1iIi);
        simpleTitle.setText(item.getTitle());

        // Glide ties the load to the adapter's context, so the request follows that context's
        // lifecycle.
        Glide.with(this.getContext()).load(item.getThumb()).apply(requestOptions).placeholder(R.color.oOOOoOooOoOOooOoOO)
                .into(ivSimpleVideoThumb);
    }
}
