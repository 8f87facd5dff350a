/*
 * Adapts TextItem objects for a RecyclerView through the ItemAdapter hooks. newViewHolder inflates
 * the configured layout and copies both background resources into the holder. setupHolder gives
 * the holder its click listener, and bindItem paints text, colour and background from each item's
 * selected flag.
 */
package app.ui.textlist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import d.a.c.f0.videolist.ItemClickListener;
import app.ui.adapter.ItemAdapter;

public class TextItemAdapter extends ItemAdapter {

    public int layoutResId;
    public int selectedBackground;
    public int normalBackground;

    /**
     * The two background arguments are resource ids that bindItem later passes to
     * setBackgroundResource.
     */
    public TextItemAdapter(ItemClickListener listener, int layoutResId, int selectedBg, int normalBg) {
        super(listener);
        this.layoutResId = layoutResId;
        selectedBackground = selectedBg;
        normalBackground = normalBg;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the new view to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        TextItemViewHolder holder = new TextItemViewHolder(view);
        // Copying the backgrounds into each holder lets bindItem read them from the holder rather
        // than the adapter.
        holder.selectedBackground = selectedBackground;
        holder.normalBackground = normalBackground;
        return holder;
    }

    @Override
    public void setupHolder(RecyclerView.ViewHolder holder, Object listener) {
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
        // The listener object is cast to ItemClickListener, so anything else passed here fails
        // with a ClassCastException.
        textItemViewHolder.listener = (ItemClickListener)listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item) {
        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
        TextItem textItem = (TextItem) item;

        textItemViewHolder.textView.setText(textItem.text);
        // Example: a selected item gets black text on selectedBackground, an unselected one white
        // text on normalBackground. Both branches set a value, so reused holders never keep the
        // previous item's look.
        textItemViewHolder.textView.setTextColor(textItem.selected ? Color.BLACK : Color.WHITE);
        textItemViewHolder.textView.setBackgroundResource(textItem.selected ? textItemViewHolder.selectedBackground : textItemViewHolder.normalBackground);
    }

}
