/*
 * Adapts Content items into ContentViewHolder rows for a RecyclerView by filling the hook methods
 * of ItemListAdapter. createItemView inflates a row, bindPayload wires the listener, lifecycle
 * owner and button visibility into the holder, and bindItem hands the model over. Media is bound
 * when a row is attached to the window and reset when it is detached. The user button follows
 * showUserButton, while the app button always gets toVisibility(false).
 */
package app.ui.contentlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import app.ui.content.ItemListAdapter;
import app.ui.content.holder.ContentActionListener;
import app.ui.content.holder.ContentViewHolder;

import app.util.NetworkErrors;

import com.norvero.sixhandssocialnetwork.models.Content;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ContentAdapter extends ItemListAdapter {
    /**
     * Handed to each holder in bindPayload.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Drives two things per holder: whether it loads the avatar and the visibility of the user
     * button.
     */
    public final boolean showUserButton;

    public ContentAdapter(ContentActionListener listener, LifecycleOwner lifecycleOwner, boolean showUserButton) {
        super(listener);
        this.lifecycleOwner = lifecycleOwner;
        this.showUserButton = showUserButton;
    }

    /**
     * The cast is unchecked, so every holder this adapter receives must be a ContentViewHolder,
     * which createItemView provides for its own rows.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((ContentViewHolder) holder).bindMedia();
    }

    /**
     * Counterpart of onViewAttachedToWindow: the holder's media is reset whenever its row leaves
     * the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((ContentViewHolder) holder).resetMedia();
    }

    @Override
    public RecyclerView.ViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // lets the layout params from item_sn_content apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sn_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026n_content, parent, false)");
        return new ContentViewHolder(view);
    }

    @Override
    public void bindPayload(RecyclerView.ViewHolder holder, Object listener) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        ContentActionListener contentActionListener = (ContentActionListener) listener;
        // A null holder or listener ends in a NullPointerException from checkNotNullParameter; the
        // throw null after it is never reached.
        if (contentHolder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else if (contentActionListener != null) {
            contentHolder.setActionListener(contentActionListener);
            contentHolder.setLifecycleOwner(this.lifecycleOwner);
            // Avatar loading follows showUserButton, while background loading is always switched
            // off.
            contentHolder.loadAvatar = this.showUserButton;
            FrameLayout frameLayout = contentHolder.binding.userBtn;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.userBtn");
            frameLayout.setVisibility(NetworkErrors.INSTANCE.toVisibility(this.showUserButton));
            contentHolder.loadBackground = false;
            FrameLayout frameLayout2 = contentHolder.binding.appBtn;
            Intrinsics.checkNotNullExpressionValue(frameLayout2, "binding.appBtn");
            // The app button gets the visibility for false whatever showUserButton is.
            frameLayout2.setVisibility(NetworkErrors.INSTANCE.toVisibility(false));
        } else {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object model) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        Content content = (Content) model;
        // A null model fails fast with a NullPointerException naming model; the holder is cast but
        // not null-checked here.
        if (content != null) {
            contentHolder.bind(content);
        } else {
            Intrinsics.checkNotNullParameter(null, "model");
            throw null;
        }
    }
}
