/*
 * Binds Content items into list cells. Images are loaded straight away. A video with no stored URL
 * has its URL resolved in the background by ContentUriFetcher and then ContentUriConsumer.
 * Attaching a video cell shows its thumbnail and starts playback, and detaching it stops the
 * video. Each bind first undoes the recycled holder's previous state before applying the new item.
 */
package app.profile.tabs.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvero.movee.R;
import app.ui.content.ItemListAdapter;
import app.util.NetworkErrors;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bumptech.glide.Glide;

import com.norvero.sixhandssocialnetwork.models.Content;

import unnamed.UnitSupplierLambda;


public final class ContentTabAdapter extends ItemListAdapter<ContentClickListener, Content, ContentViewHolder> {
    @Override
    public ContentViewHolder createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sn_profile_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void bindPayload(ContentViewHolder holder, ContentClickListener listener) {
        // The handler holds the holder, so the position is read when the click happens.
        holder.itemView.setOnClickListener(new ContentClickHandler(holder, listener));
    }

    @Override
    public void bindItem(ContentViewHolder holder, Content model) {

        // The model is stored on the holder because attach, detach and playVideo read it from
        // there.
        holder.content = model;

        // Clearing the old image and disposing the pending URI load keeps a recycled holder from
        // receiving a result meant for its previous item.
        Glide.with(holder.binding.imageContent).clear(holder.binding.imageContent);

        if (holder.loadTask != null) {
            holder.loadTask.dispose();
        }

        // Any exception from stop() is swallowed so binding goes on.
        try {
            holder.binding.videoContent.stop();
        } catch (Exception e) {
        }

        // The height comes from the fixed width divided by the aspect ratio. For example, width
        // 500 with ar 1.25 gives height 400.
        holder.binding.imageContent.getLayoutParams().height = (int) (holder.binding.imageContent.getLayoutParams().width / model.getAr());
        holder.binding.videoContent.getLayoutParams().height = (int) (holder.binding.videoContent.getLayoutParams().width / model.getAr());

        if (model.getContentType() == Content.Type.IMAGE) {
            holder.binding.videoContent.setVisibility(View.GONE);
            holder.binding.imageContent.setVisibility(View.VISIBLE);

            NetworkErrors.INSTANCE.loadImageWithThumbnail(holder.binding.imageContent, model.getThumbRef(), model.getPathRef(), UnitSupplierLambda.noopAction, UnitSupplierLambda.unitAction);

        } else if (model.getDescription() == null) {

            // The fetch blocks, so it runs on the io scheduler and the result is delivered on the
            // main thread. Errors only print a stack trace. The disposable is kept so the next
            // bind can cancel it.
            holder.loadTask = Single.create(new ContentUriFetcher<>(model))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ContentUriConsumer<>(holder, model), ThrowableLogger.INSTANCE);
        }

        // requestLayout makes the changed heights take effect.
        holder.binding.imageContent.requestLayout();
        holder.binding.videoContent.requestLayout();
    }

    @Override
    public void onViewAttachedToWindow(ContentViewHolder holder) {
        // The thumbnail shows until the video is prepared. If the URL is still unknown, playVideo
        // does nothing and the consumer starts playback later.
        if (holder.content.getContentType() == Content.Type.VIDEO) {
            holder.binding.videoContent.setVisibility(View.GONE);
            holder.binding.imageContent.setVisibility(View.VISIBLE);
            Glide.with(holder.binding.imageContent).load(holder.content.getThumbRef()).into(holder.binding.imageContent);

            holder.playVideo();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ContentViewHolder holder) {
        // Image items are skipped, and errors from stop() are ignored.
        if (holder.content.getContentType() == Content.Type.VIDEO) {
            try {
                holder.binding.videoContent.stop();
            } catch (Exception e) {
            }
        }
    }

    public ContentTabAdapter(ContentClickListener contentClickListener) {
        super(contentClickListener);
    }
}
