/*
 * Base RecyclerView adapter over a mutable list of items plus one fixed payload. Subclasses create
 * the holders and do the binding. The payload is bound once per holder in onCreateViewHolder. Each
 * item is bound in onBindViewHolder by its position in items, and the item count is the list size.
 */
package app.ui.content;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemListAdapter<L, M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  public final L payload;
  public final ArrayList<M> items;

  public ItemListAdapter(L payload) {
    this.payload = payload;
    this.items = new ArrayList<>();
  }

  public abstract VH createItemView(ViewGroup parent, int viewType);

  public abstract void bindPayload(VH holder, L payload);

  public abstract void bindItem(VH holder, M item);

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(VH holder, int position) {
    if (holder == null) {
      // The Kotlin check throws a NullPointerException for the null holder, so the throw after it
      // is never reached.
      Intrinsics.checkNotNullParameter(null, "holder");
      throw null;
    }
    M item = items.get(position);
    bindItem(holder, item);
  }

  @Override
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    if (parent == null) {
      Intrinsics.checkNotNullParameter(null, "parent");
      throw null;
    }
    VH holder = createItemView(parent, viewType);
    bindPayload(holder, payload);
    return holder;
  }

  /**
   * Clears and then copies, so the adapter keeps its own list and later changes to the argument
   * list do not reach it.
   */
  public final void setItems(List<? extends M> items) {
    this.items.clear();
    this.items.addAll(items);
  }
}
