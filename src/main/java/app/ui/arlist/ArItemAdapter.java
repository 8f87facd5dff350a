/*
 * Lists aspect-ratio crop states by filling in the ItemAdapter hooks. newViewHolder inflates an
 * ar_item row, setupHolder gives that holder the click listener, and bindItem stores a
 * CropAspectState on it and shows its ratio name. Both setupHolder and bindItem cast plain Object
 * arguments, so any other listener or item type throws ClassCastException.
 */
package app.ui.arlist;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.ui.adapter.ItemAdapter;
import app.crop.state.CropAspectState;

public class ArItemAdapter extends ItemAdapter {

    public ArItemAdapter(ArItemListener listener) {
        super(listener);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ArItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.ar_item, parent, false));
    }

    @Override
    public void setupHolder(RecyclerView.ViewHolder holder, Object listener) {
        ((ArItemViewHolder)holder).listener = (ArItemListener) listener;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object state) {
        ArItemViewHolder vh = (ArItemViewHolder) holder;
        // Stored on the holder so that its click handler reports whichever state is bound at the
        // time of the click.
        vh.item = (CropAspectState) state;
        vh.nameView.setText(vh.item.aspectRatio.name);
        // White marks a state whose dirty flag is set, and gray marks one whose flag is clear.
        vh.nameView.setTextColor(vh.item.dirty ? Color.WHITE : Color.GRAY);
    }
}
