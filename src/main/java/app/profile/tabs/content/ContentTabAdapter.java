package app.profile.tabs.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.Layout;
import app.ui.content.ItemListAdapter;
import app.util.ViewUtils;

import com.norvero.sixhandssocialnetwork.models.Content;

import unnamed.UnitSupplierLambda;

import x.c.j;

public final class ContentTabAdapter extends ItemListAdapter<Content, ContentClickListener, ContentViewHolder> {
    @Override
    public ContentViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_sn_profile_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void bindListener(ContentViewHolder holder, ContentClickListener listener) {
        holder.itemView.setOnClickListener(new ContentClickHandler(holder, listener));
    }

    @Override
    public void bindContent(ContentViewHolder holder, Content model) {

        holder.content = model;

        d.c.a.c.e(holder.binding.imageContent).p(holder.binding.imageContent);

        // A recycled holder may still carry the lookup from its previous bind.
        if (holder.loadTask != null) {
            holder.loadTask.h();
        }

        // Exceptions from b() are swallowed so that no player state can abort binding.
        try {
            holder.binding.videoContent.b();
        } catch (Exception e) {
        }

        // Height is width divided by ratio; for example, width 500 and ratio 1.25 give 400.
        holder.binding.imageContent.getLayoutParams().height = (int) (holder.binding.imageContent.getLayoutParams().width / model.ratio);
        holder.binding.videoContent.getLayoutParams().height = (int) (holder.binding.videoContent.getLayoutParams().width / model.ratio);

        if (model.type == Content.Type.IMAGE) {
            holder.binding.videoContent.setVisibility(View.GONE);
            holder.binding.imageContent.setVisibility(View.VISIBLE);

            ViewUtils.loadImageWithThumbnail(holder.binding.imageContent, model.thumbRef, model.pathRef, UnitSupplierLambda.noopAction, UnitSupplierLambda.unitAction);

        } else if (model.description == null) {

            // For a video with no known URI, fetch it, pass the result to ContentUriConsumer, and
            // send failures to ThrowableLogger.
            holder.loadTask = j.a(new ContentUriFetcher<>(model))
                    .f(x.c.r.a.b_3)
                    .b(x.c.n.a.a.a())
                    .c(new ContentUriConsumer<>(holder, model), ThrowableLogger.INSTANCE);
        }

        // Applies the heights set above.
        holder.binding.imageContent.requestLayout();
        holder.binding.videoContent.requestLayout();
    }

    @Override
    public void l(ContentViewHolder holder) {
        // Shows the thumbnail in imageContent until playVideo's player is prepared and swaps the
        // views.
        if (holder.content.type == Content.Type.VIDEO) {
            holder.binding.videoContent.setVisibility(View.GONE);
            holder.binding.imageContent.setVisibility(View.VISIBLE);
            d.c.a.c.e(holder.binding.imageContent).s(holder.content.thumbRef).H(holder.binding.imageContent);

            holder.playVideo();
        }
    }

    @Override
    public void m(ContentViewHolder holder) {
        // Image items are skipped, and errors from b() are ignored.
        if (holder.content.type == Content.Type.VIDEO) {
            try {
                holder.binding.videoContent.b();
            } catch (Exception e) {
            }
        }
    }

    public ContentTabAdapter(ContentClickListener contentClickListener) {
        super(contentClickListener);
    }
}
