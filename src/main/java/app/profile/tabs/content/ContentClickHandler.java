package app.profile.tabs.content;

import android.view.View;

public final class ContentClickHandler implements View.OnClickListener {

    public final ContentViewHolder holder;
    public final ContentClickListener listener;

    @Override
    public final void onClick(View view) {
        // Reads the adapter position at click time rather than at bind time.
        listener.onContentClicked(holder.getAdapterPosition());
    }

    public ContentClickHandler(ContentViewHolder holder, ContentClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
