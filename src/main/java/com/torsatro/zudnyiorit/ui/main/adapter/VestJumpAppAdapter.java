/*
 * Shows a list of VestJumpApp entries in a RecyclerView, one row per list element, and reports row
 * taps to a function supplied by the caller. onCreateViewHolder inflates a row layout, and the
 * nested holder looks up its icon and name views once. onBindViewHolder then takes the entry at
 * the position, has the holder fill those views, and attaches a click handler that passes that
 * same entry to the function. Each decodeString and xorBytes pair builds the message text for the
 * null checks.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.VestJumpApp;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VestJumpAppAdapter extends RecyclerView.Adapter<VestJumpAppAdapter.VestJumpAppViewHolder> {
    @NotNull
    private final List<VestJumpApp> apps;
    @NotNull
    private final Function1<VestJumpApp, Unit> clickListener;

    public VestJumpAppAdapter(@NotNull List<VestJumpApp> apps, @NotNull Function1<? super VestJumpApp, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(apps, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(clickListener, decodeString(new byte[]{}, new byte[]{}));
        this.apps = apps;
        // The cast is sound because a function that accepts any supertype of VestJumpApp also
        // accepts a VestJumpApp.
        this.clickListener = (Function1<VestJumpApp, Unit>) clickListener;
    }

    /**
     * Runs xorBytes, which overwrites data itself, then reads the resulting bytes as UTF-8 text.
     */
    public static String decodeString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    /**
     * Each row's click handler calls this with the entry it captured at bind time, and both null
     * checks run before the function receives that entry.
     */
    private static final void onItemClicked(VestJumpAppAdapter adapter, VestJumpApp vestJumpApp, View view) {
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(vestJumpApp, decodeString(new byte[]{}, new byte[]{}));
        adapter.clickListener.invoke(vestJumpApp);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The counter runs from the class-name length plus data.length down to the name length, so
        // the loop makes exactly data.length passes. For example, 3 data bytes with a 2-byte key
        // use key indices 0, 1, 0.
        for (int remaining = VestJumpAppAdapter.class.getName().length() + length; remaining > VestJumpAppAdapter.class.getName().length(); remaining--) {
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
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    @NotNull
    public VestJumpAppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, decodeString(new byte[]{}, new byte[]{}));
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vest_jump_app, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
        return new VestJumpAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull VestJumpAppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        // List.get throws for a position outside the list, so the position must come from the
        // range reported by getItemCount.
        final VestJumpApp vestJumpApp = this.apps.get(position);
        holder.bind(vestJumpApp);
        // Recycled rows get a new listener that replaces the earlier one, so a tap always reports
        // the entry last bound to that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VestJumpAppAdapter.onItemClicked(VestJumpAppAdapter.this, vestJumpApp, view);
            }
        });
    }

    /**
     * Caches the row's icon and title views so that bind only has to set their contents.
     */
    public final class VestJumpAppViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ImageView icon;
        @NotNull
        private final TextView title;

        public static String decodeString(byte[] data, byte[] key) {
            return new String(xorBytes(data, key), StandardCharsets.UTF_8);
        }

        // XORs the data in place with the repeating key
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // As in the outer class, this makes data.length passes and restarts the key index
            // whenever it reaches the key length.
            for (int remaining = VestJumpAppViewHolder.class.getName().length() + length; remaining > VestJumpAppViewHolder.class.getName().length(); remaining--) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] = (byte) (data[i] ^ key[keyIndex]);
                i++;
                keyIndex++;
            }
            return data;
        }

        public VestJumpAppViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
            // The cast below requires app_icon in the row layout to be an ImageView; otherwise it
            // throws ClassCastException.
            View iconView = view.findViewById(R.id.app_icon);
            Intrinsics.checkNotNullExpressionValue(iconView, decodeString(new byte[]{}, new byte[]{}));
            this.icon = (ImageView) iconView;
            View nameView = view.findViewById(R.id.app_name);
            Intrinsics.checkNotNullExpressionValue(nameView, decodeString(new byte[]{}, new byte[]{}));
            this.title = (TextView) nameView;
        }

        public final void bind(@NotNull VestJumpApp vestJumpApp) {
            Intrinsics.checkNotNullParameter(vestJumpApp, decodeString(new byte[]{}, new byte[]{}));
            // getIcon is used as a drawable resource id, and getName becomes the row's text.
            this.icon.setImageResource(vestJumpApp.getIcon());
            this.title.setText(vestJumpApp.getName());
        }
    }
}
