/*
 * Holds one aspect-ratio row: its name text view plus the bound state and the listener, which the
 * adapter fills in after construction.
 */
package app.ui.arlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.crop.state.CropAspectState;

public class ArItemViewHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView nameView;

    public CropAspectState item;
    public ArItemListener listener;

    public ArItemViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.name);

        // The lambda reads the fields when the click happens, so a recycled holder reports its
        // newest item, and nothing is sent while the listener is null.
        itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }
}
