package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The RecyclerView adapter base BaseLayoutAdapter extends. */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
