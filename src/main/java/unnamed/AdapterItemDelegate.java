/*
 * Describes one item kind for a multi-type list adapter: its layout, a type test, and how to bind
 * it.
 */
package unnamed;

import com.lxj.easyadapter.ViewHolder;
import org.jetbrains.annotations.NotNull;

public interface AdapterItemDelegate<T> {
    int getLayoutId();

    boolean isForViewType(T item,int position);

    void convert(@NotNull ViewHolder holder, T item, int position);
}
