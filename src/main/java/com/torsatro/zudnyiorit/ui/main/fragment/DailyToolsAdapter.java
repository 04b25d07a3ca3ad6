/*
 * RecyclerView adapter, built on BaseQuickAdapter, that shows NavItem entries as cards with a
 * background color and an icon. convert binds each row and sets a click listener. The listener
 * runs the item's action when one is present and otherwise starts the item's activity class. Extra
 * constructors let callers omit the list, which is then passed to the base adapter as null.
 */
package com.torsatro.zudnyiorit.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torsatro.zudnyiorit.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NavItem;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyToolsAdapter extends BaseQuickAdapter<NavItem, BaseViewHolder> {
    
    public DailyToolsAdapter(@Nullable List<NavItem> list) {
        super(R.layout.nmmnnNnmnnnNnn, list);
    }

    public DailyToolsAdapter() {
        this(null, 1, null);
    }

    /**
     * Bit 1 of mask marks the list argument as omitted: mask 1 yields null whatever list holds,
     * while mask 0 keeps list.
     */
    public DailyToolsAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    private static final void onItemClick(NavItem navItem, Context context, View view) {
        Intrinsics.checkNotNullParameter(navItem, xorToString(new byte[]{}, new byte[]{}));
        // An action takes priority over an activity class; an item with neither does nothing on
        // click.
        if (navItem.getAction() != null) {
            navItem.getAction().invoke();
        } else if (navItem.getActivityClass() != null) {
            // The context is the row view's context, captured in convert when the row was bound.
            context.startActivity(new Intent(context, navItem.getActivityClass()));
        }
    }

    public static String xorToString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key; the class-name terms in the bound cancel out
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        for (int i = 0, j = 0; i < dataLen + java.lang.String.class.getName().length() - java.lang.String.class.getName().length(); i++, j++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull NavItem item) {
        Intrinsics.checkNotNullParameter(holder, xorToString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, xorToString(new byte[]{}, new byte[]{}));
        Context context = holder.itemView.getContext();
        ((CardView) holder.getView(R.id.nmmnnNnnnnNnmn)).setCardBackgroundColor(ContextCompat.getColor(context, item.getPrimaryColor()));
        holder.setImageResource(R.id.i1i1iI11iI11iI, item.getIcon());
        // Rebinding a recycled holder replaces the previous listener, so a click acts on the item
        // currently shown in that row.
        holder.itemView.setOnClickListener(view -> onItemClick(item, context, view));
    }
}
