package app.ui.content;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import z.h.b.f;

/**
 * Holds one payload shared by all holders and a list of items bound per position.
 */
public abstract class ItemListAdapter<L, M, VH extends RecyclerView.z_2> extends RecyclerView.e<VH> {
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
  public int c() {
    return items.size();
  }

  @Override
  public void h(VH holder, int position) {
    if (holder == null) {
      f.e("holder");
      throw null;
    }
    M item = items.get(position);
    bindItem(holder, item);
  }

  @Override
  public VH i(ViewGroup parent, int viewType) {
    if (parent == null) {
      f.e("parent");
      throw null;
    }
    VH holder = createItemView(parent, viewType);
    // The payload is bound once, when a holder is created, not again on each rebind.
    bindPayload(holder, payload);
    return holder;
  }

  /**
   * Replaces the contents in place; the list object itself is never swapped.
   */
  public final void setItems(List<? extends M> items) {
    this.items.clear();
    this.items.addAll(items);
  }
}
