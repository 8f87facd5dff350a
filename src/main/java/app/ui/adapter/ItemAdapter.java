package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Reusable abstract adapter to get rid of routine.
 *
 * @param <L> payload, additional data needed in viewHolder
 * @param <M> model data
 * @param <VH> viewHolder
 */
public abstract class ItemAdapter<L, M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public L payload;        // passed to every newly created view holder

    // items bound to the view holders
    public final List<M> items;

    public abstract VH newViewHolder(ViewGroup parent, int viewType);

    /**
     * Called once per created holder, not per bind. Per-item data belongs in bindItem.
     */
    public abstract void setupHolder(VH holder, L payload);

    public abstract void bindItem(VH viewHolder, M item);

    /**
     * The list starts empty and is never replaced, only appended to.
     */
    public ItemAdapter(L payload) {
        this.payload = payload;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, items.get(position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH holder = newViewHolder(parent, viewType);
        setupHolder(holder, payload);
        return holder;
    }

    public void addItems(Collection<M> data) {
        items.addAll(data);
        int count = data.size();
        // Computed after addAll. For example, 5 existing items plus 3 new gives start 5 and count
        // 3.
        int start = items.size() - count;
        notifyItemRangeInserted(start, count);
    }
}
