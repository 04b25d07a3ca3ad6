/*
 * List adapter that binds each dance item to one row of a fixed layout, showing its title as text
 * and loading its thumbnail with Glide. The image is center-cropped and then given rounded
 * corners. The corner radius is 16 dp converted to pixels, so the rounding looks the same at any
 * screen density. The XOR helper pair turns a data array and a repeating key into a UTF-8 string,
 * changing the data in place.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.DensityUtils;

public final class DanceAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {

    public DanceAdapter() {
        super(R.layout.mnmmMnmmnmMmMmn);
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

        // The name-length terms cancel, so each index of data is visited once and the key index
        // restarts at 0 whenever the key runs out.
        for (int i = 0; i < dataLength + DanceAdapter.class.getName().length() -  DanceAdapter.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull DanceBean item) {
        // A null argument makes these checks throw NullPointerException before any view is
        // touched.
        Intrinsics.checkNotNullParameter(helper, xorDecryptString(new byte[]{},new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecryptString(new byte[]{},new byte[]{}));
        helper.setText(R.id.l1lL1lLl1lLl1lL, item.getTitle());
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        Glide.with(this.getContext()).load(item.getThumb()).transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(16.0F))).into((ImageView)helper.getView(R.id.llLlL1llLlLl11l));
    }
}
