/*
 * Holds one content cell's binding, the Content currently bound to it and the pending URI load.
 * The constructor sizes both the image and the video view to a square from the screen width.
 * playVideo sets up a muted, looping video from the URL kept in the content's description, and
 * swaps the image for the video only once the player is prepared.
 */
package app.profile.tabs.content;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;
import app.databinding.ItemSnProfileContentBinding;
import app.util.NetworkErrors;
import io.reactivex.disposables.Disposable;

import com.norvero.sixhandssocialnetwork.models.Content;
import com.yqritc.scalablevideoview.ScalableType;

public final class ContentViewHolder extends RecyclerView.ViewHolder {

    public final ItemSnProfileContentBinding binding;
    public Content content;
    public Disposable loadTask;

    public ContentViewHolder(View itemView) {
        super(itemView);

        this.binding = (ItemSnProfileContentBinding) ItemSnProfileContentBinding.bind(itemView);

        // For example, a 1080 px screen with a 16 px margin gives 540 - 32 = 508 px. bindItem
        // later replaces the height using the aspect ratio.
        int screenWidth = NetworkErrors.INSTANCE.getScreenSize(itemView.getContext()).getWidth();
        int hMargin = itemView.getResources().getDimensionPixelSize(R.dimen.snProfileContentSideMargin);
        int contentSize = screenWidth / 2 - 2 * hMargin;

        binding.imageContent.getLayoutParams().width = contentSize;
        binding.imageContent.getLayoutParams().height = contentSize;

        binding.videoContent.getLayoutParams().width = contentSize;
        binding.videoContent.getLayoutParams().height = contentSize;
    }

    public void playVideo() {
        try {
            // A null description means the URL is not resolved yet, so nothing happens.
            if (content.getDescription() != null) {
                binding.videoContent.setDataSource(itemView.getContext(), Uri.parse(content.getDescription()));
                binding.videoContent.setScalableType(ScalableType.FIT_CENTER);
                binding.videoContent.setLooping(true);
                // Setting both channels to zero mutes playback.
                binding.videoContent.mMediaPlayer.setVolume(0.0F, 0.0F);

                // The image stays visible until the player is ready, so the cell never shows an
                // empty video view.
                binding.videoContent.mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer player) {
                        binding.videoContent.setVisibility(View.VISIBLE);
                        binding.imageContent.setVisibility(View.GONE);
                        binding.videoContent.mMediaPlayer.start();
                    }
                });
                // Preparing asynchronously keeps the main thread free; onPrepared then starts
                // playback.
                binding.videoContent.mMediaPlayer.prepareAsync();
            }
        } catch (Throwable t) {
            // Exceptions such as an IOException from setDataSource reach the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
