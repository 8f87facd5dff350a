/*
 * Adapts a list of Content items to RecyclerView rows, each a ContentViewHolder inflated from
 * item_sn_content. Media is tied to window attachment: attach binds it and detach resets it, so
 * only on-screen rows hold media. Per-row wiring of listener, lifecycle owner and the settings
 * button happens in bindPayload, separate from bindItem, which hands the Content to the holder.
 */
package app.userfeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.sixhandssocialnetwork.models.Content;

import com.norvero.movee.R;
import app.ui.content.ItemListAdapter;
import app.ui.content.holder.ContentActionListener;
import app.ui.content.holder.ContentViewHolder;
import app.util.NetworkErrors;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends ItemListAdapter {

    public final LifecycleOwner feedOwner;

    /**
     * The cast holds because createItemView builds only ContentViewHolder instances.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((ContentViewHolder)holder).bindMedia();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((ContentViewHolder)holder).resetMedia();
    }

    @Override
    public RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_sn_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(view,"LayoutInflater.from(pare…n_content, parent, false)");

        return new ContentViewHolder(view);
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, Object payload) {
        ContentViewHolder holder_ = (ContentViewHolder)holder;
        ContentActionListener listener = (ContentActionListener)payload;

        // A null holder or payload throws a NullPointerException naming it; the payload must be a
        // ContentActionListener or the cast above fails first.
        if (holder_ == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }

        holder_.setActionListener(listener);
        holder_.setLifecycleOwner(feedOwner);
        holder_.loadAvatar = false;

        FrameLayout userBtn = holder_.binding.userBtn;
        Intrinsics.checkNotNullExpressionValue(userBtn, "binding.userBtn");
        userBtn.setVisibility(NetworkErrors.toVisibility(false));

        // The settings button opens the feed's content settings panel (delete), on the own feed only.
        holder_.binding.settingsBtn.setVisibility(NetworkErrors.toVisibility(listener.isOwnFeed()));
        // The position is read at click time, so it follows later moves; it is
        // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
        holder_.binding.settingsBtn.setOnClickListener(v -> listener.showContentSettings(holder_.getBindingAdapterPosition()));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object model) {
        Content model_ = (Content)model;

        ContentViewHolder holder_ = (ContentViewHolder)holder;
        if (model_ == null) {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }

        holder_.bind(model_);
    }

    /**
     * The listener goes to the base adapter; feedOwner is given to every holder during
     * bindPayload.
     */
    public ContentAdapter(ContentActionListener listener, LifecycleOwner feedOwner) {
        super(listener);
        this.feedOwner = feedOwner;
    }
}
