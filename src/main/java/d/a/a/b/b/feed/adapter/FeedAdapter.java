/*
 * Binds Content items to feed rows, inflating one row layout per item. Payload binding gives each
 * row the action listener and lifecycle owner and sets its settings button visibility. Item
 * binding fills the row from its model. Media in a row is bound when the row is attached to the
 * window and reset when it is detached, so only rows on screen hold media.
 */
package d.a.a.b.b.feed.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import app.ui.content.ItemListAdapter;
import app.ui.content.holder.ContentActionListener;
import app.ui.content.holder.ContentViewHolder;
import app.util.NetworkErrors;

import com.norvero.sixhandssocialnetwork.models.Content;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdapter extends ItemListAdapter {

    /**
     * Passed to every row in bindPayload as that row's lifecycle owner.
     */
    public final LifecycleOwner contentListener;

    public FeedAdapter(ContentActionListener actionListener, LifecycleOwner contentListener) {
        super(actionListener);
        this.contentListener = contentListener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast holds because createItemView only ever creates ContentViewHolder instances.
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        contentHolder.bindMedia();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        contentHolder.resetMedia();
    }

    @Override
    public RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sn_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "LayoutInflater.from(pare\u2026n_content, parent, false)");

        return new ContentViewHolder(itemView);
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, Object arg1) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        // The payload must be the action listener. A null holder or listener fails with an
        // exception before anything is set on the row.
        ContentActionListener listener = (ContentActionListener) arg1;
        if (contentHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else {
            contentHolder.setActionListener((ContentActionListener) listener);
            contentHolder.setLifecycleOwner(contentListener);

            // The settings button is hidden in the feed
            ImageButton settingsBtn = contentHolder.binding.settingsBtn;
            Intrinsics.checkNotNullExpressionValue(settingsBtn, "binding.settingsBtn");
            NetworkErrors networkErrors = NetworkErrors.INSTANCE;
            // The visibility comes from toVisibility with a constant false, so it is the same for
            // every feed row.
            settingsBtn.setVisibility(networkErrors.toVisibility(false));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object arg1) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;

        // A null model fails with an exception; otherwise the holder fills its views from the
        // Content.
        if ((Content) arg1 == null) {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        } else {
            contentHolder.bind((Content) arg1);
        }
    }

}
