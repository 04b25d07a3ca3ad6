/*
 * Gives list adapters a view holder factory that inflates the single layout a subclass supplies
 * into the parent, ignoring viewType, so every row shares one layout.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseLayoutAdapter<T> extends ItemAdapter<T, BaseViewHolder> {

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNull(parent, "parent");
        return new BaseViewHolder(AdapterUtilsKt.getItemView(parent, getLayoutRes()));
    }

    /**
     * Subclasses must return a layout resource; it is read again for each holder created.
     */
    @LayoutRes
    public abstract int getLayoutRes();
}
