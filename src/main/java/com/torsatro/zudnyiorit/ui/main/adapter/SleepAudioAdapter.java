/*
 * Shows SleepAudio entries as cards whose background color, icon, title and subtitle come from
 * each item, and passes a tap on a card to the callback given at construction. BaseQuickAdapter
 * calls convert whenever a row is bound. The callback is stored once and shared by all rows.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.SleepAudio;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public final class SleepAudioAdapter extends BaseQuickAdapter<SleepAudio, BaseViewHolder> {
    @NotNull
    private final Function1<SleepAudio, Unit> onItemClick;

    public SleepAudioAdapter(@NotNull Function1<? super SleepAudio, Unit> onItemClick) {
        super(R.layout.i1iiii1i1i1iIi);

        Intrinsics.checkNotNullParameter(onItemClick, xorDecode(new byte[]{}, new byte[]{}));
        // The cast narrows the wildcard type so the field can be invoked with a SleepAudio, which
        // any function accepting a supertype of SleepAudio also accepts.
        this.onItemClick = (Function1<SleepAudio, Unit>) onItemClick;
    }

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
        // Runs exactly data.length times; data {7} with key {2} becomes {5}.
        while (i < SleepAudioAdapter.class.getName().length() + length - SleepAudioAdapter.class.getName().length()) {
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
    public void convert(@NotNull BaseViewHolder helper, @NotNull SleepAudio item) {

        Intrinsics.checkNotNullParameter(helper, xorDecode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorDecode(new byte[]{}, new byte[]{}));

        // Color.parseColor turns a value such as "#1A2B3C" into an opaque color int and throws
        // IllegalArgumentException for a malformed string, which aborts this bind.
        int color = Color.parseColor(item.getBackgroundColor());
        FrameLayout container = helper.getView(R.id.oOOooOooooOOOo);
        container.setBackgroundColor(color);

        // The icon resource is applied as the view's background rather than as image content.
        helper.setBackgroundResource(R.id.llLl11lLl11lLl1, item.getIconRes());
        helper.setText(R.id.llL11lLlL1l11lLl, item.getTitle());
        helper.setText(R.id.nmnNnmnNnnnNmmnN, item.getSubtitle());

        // A new listener is set on every bind, replacing the one from the view's previous item, so
        // a recycled row reports the item it now shows.
        helper.itemView.setOnClickListener(v -> onItemClick.invoke(item));
    }

}
