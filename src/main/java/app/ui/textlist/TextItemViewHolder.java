/*
 * Holds one text row's view and the state the adapter fills in: the click listener and both
 * background resources.
 */
package app.ui.textlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import d.a.c.f0.videolist.ItemClickListener;

import com.norvero.movee.R;

public class TextItemViewHolder extends RecyclerView.ViewHolder {

    public ItemClickListener listener;
    /**
     * The -1 defaults stay only until TextItemAdapter.newViewHolder copies its real resource ids
     * in.
     */
    public int selectedBackground = -1;
    public int normalBackground = -1;
    public AppCompatTextView textView;

    public TextItemViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.text);
        // The listener is read when the click happens, so setupHolder must have set it before any
        // click. getAdapterPosition() can return RecyclerView.NO_POSITION if the item is gone.
        textView.setOnClickListener(view -> listener.onItemClick(getAdapterPosition()));
    }

}
