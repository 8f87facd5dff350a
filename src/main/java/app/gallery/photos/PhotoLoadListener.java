/*
 * Reacts to the end of a Glide request for one photo cell. On failure it hides the loading bar and
 * the credits row; on success it hides the loading bar, fills the title with the author
 * attribution as a tappable link drawn without underline, and shows the credits row. Both
 * callbacks return false, so Glide still delivers the image or its error handling to the target.
 */
package app.gallery.photos;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvero.movee.utils.Utils;

public class PhotoLoadListener implements RequestListener {
    public final PhotoViewHolder holder;

    public PhotoLoadListener(PhotoViewHolder photoHolder) {
        holder = photoHolder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object o, Target target, boolean b) {
        holder.binding.mLoadingBar.setVisibility(View.GONE);
        holder.binding.mCreditsLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object o, Target target, DataSource dataSource, boolean b) {
        Drawable drawable = (Drawable) resource;
        holder.binding.mLoadingBar.setVisibility(View.GONE);
        if (!holder.info.attributionHtml().isEmpty()) {
            String text = holder.info.attributionHtml();
            holder.binding.mTitle.setClickable(true);
            // LinkMovementMethod lets taps on the link span in the title open it.
            holder.binding.mTitle.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.mTitle.setText(Html.fromHtml(text));
            TextView widget = holder.binding.mTitle;
            // Html.fromHtml turns the anchor into a URLSpan; copying the text into a
            // SpannableString lets those spans be swapped.
            SpannableString spans = new SpannableString(widget.getText());
            // replace the link spans with ones drawn without underline
            for (URLSpan span : spans.getSpans(0, spans.length(), URLSpan.class)) {
                int start = spans.getSpanStart(span);
                int end = spans.getSpanEnd(span);
                spans.removeSpan(span);
                // Same range and URL as the removed span, so only the drawing changes.
                spans.setSpan(new Utils.URLSpanNoUnderline(span.getURL()), start, end, 0);
            }
            widget.setText(spans);
            holder.binding.mCreditsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.mCreditsLayout.setVisibility(View.GONE);
        }
        return false;
    }
}
