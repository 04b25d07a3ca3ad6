/*
 * Feeds a RecyclerView with RecordItem rows, each showing a unit, date, amount, label and
 * consumption figure with a unit suffix. The type string fixed at construction picks, on every
 * bind, which label and suffix branch is used. The list starts empty and setRecords replaces it as
 * a whole, each time redrawing every row. onCreateViewHolder inflates a row, the nested ViewHolder
 * looks up its five text views once, and onBindViewHolder then only sets text. A copy of the XOR
 * routine in both the adapter and the ViewHolder supplies the messages for the null checks.
 */
package com.torsatro.zudnyiorit.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {
    @NotNull
    private final String type;
    @NotNull
    private List<RecordItem> records;

    public RecordAdapter(@NotNull String type) {
        super();
        Intrinsics.checkNotNullParameter(type, xorDecode(new byte[]{}, new byte[]{}));
        this.type = type;
        // Starting with an empty list makes getItemCount return 0 until setRecords is first
        // called.
        this.records = CollectionsKt.emptyList();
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
        // The added and subtracted name lengths cancel, so this is simply i < data.length; a key
        // of {3} turns data {1,2} into {2,1}.
        while (i < RecordAdapter.class.getName().length() + length - RecordAdapter.class.getName().length()) {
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
    public int getItemCount() {
        return this.records.size();
    }

    /**
     * No diffing is done: notifyDataSetChanged rebinds every visible row, even when only one item
     * differs.
     */
    public final void setRecords(@NotNull List<RecordItem> items) {
        Intrinsics.checkNotNullParameter(items, xorDecode(new byte[]{}, new byte[]{}));
        this.records = items;
        notifyDataSetChanged();
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, xorDecode(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the parent only supplies layout params here, and
        // RecyclerView adds the view to itself when it places the row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mnmMmMmMmMmmmmnmM, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, xorDecode(new byte[]{}, new byte[]{}));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, xorDecode(new byte[]{}, new byte[]{}));

        // position lies in 0..getItemCount()-1 only while records is not changed without a
        // matching notify call.
        RecordItem item = this.records.get(position);

        holder.getUnitView().setText(item.getUnit());
        holder.getDateView().setText(item.getDate());
        // The concatenation turns the amount into a String before it is passed to setText.
        holder.getAmountView().setText(item.getAmount() + "");

        // When type equals the decoded constant, the "度" suffix is used. Any other value,
        // including an unexpected one, falls through to the "吨" branch.
        if (Intrinsics.areEqual(this.type,
                xorDecode(new byte[]{}, new byte[]{}))) {
            holder.getLabelView().setText(xorDecode(new byte[]{}, new byte[]{}));
            holder.getConsumptionView().setText(item.getConsumption() + "度");
        } else {
            holder.getLabelView().setText(xorDecode(new byte[]{}, new byte[]{}));
            holder.getConsumptionView().setText(item.getConsumption() + "吨");
        }
    }

    /**
     * Caches the five TextViews of one inflated row so that later binds need no findViewById
     * calls.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final TextView unitView;
        @NotNull
        private final TextView dateView;
        @NotNull
        private final TextView amountView;
        @NotNull
        private final TextView labelView;
        @NotNull
        private final TextView consumptionView;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, xorDecode(new byte[]{}, new byte[]{}));
            // Each lookup is null-checked and then cast, so a layout that lacks one of these ids,
            // or holds a non-TextView under one, fails when the row is created rather than when it
            // is bound.
            View unit = itemView.findViewById(R.id.mnmMmmMmMnmmmMmMn);
            Intrinsics.checkNotNullExpressionValue(unit, xorDecode(new byte[]{}, new byte[]{}));
            this.unitView = (TextView) unit;

            View date = itemView.findViewById(R.id.nnNmnNnNnNnNmmnNnn);
            Intrinsics.checkNotNullExpressionValue(date, xorDecode(new byte[]{}, new byte[]{}));
            this.dateView = (TextView) date;

            View amount = itemView.findViewById(R.id.oOOOooOoooOoOooOOO);
            Intrinsics.checkNotNullExpressionValue(amount, xorDecode(new byte[]{}, new byte[]{}));
            this.amountView = (TextView) amount;

            View label = itemView.findViewById(R.id.mnmmmmMmMmMmmmMnmM);
            Intrinsics.checkNotNullExpressionValue(label, xorDecode(new byte[]{}, new byte[]{}));
            this.labelView = (TextView) label;

            View consumption = itemView.findViewById(R.id.i1iiIiI11iI11iIi);
            Intrinsics.checkNotNullExpressionValue(consumption, xorDecode(new byte[]{}, new byte[]{}));
            this.consumptionView = (TextView) consumption;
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
            // As in the adapter, the bound reduces to data.length.
            while (i < ViewHolder.class.getName().length() + length - ViewHolder.class.getName().length()) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            return data;
        }

        @NotNull
        public final TextView getUnitView() {
            return unitView;
        }

        @NotNull
        public final TextView getDateView() {
            return dateView;
        }

        @NotNull
        public final TextView getAmountView() {
            return amountView;
        }

        @NotNull
        public final TextView getLabelView() {
            return labelView;
        }

        @NotNull
        public final TextView getConsumptionView() {
            return consumptionView;
        }
    }
}
