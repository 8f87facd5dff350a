/*
 * Binds one content item into a feed row: like count, author avatar, app icon, a still image or a
 * muted looping video, and a like button driven by the item's like-state LiveData.
 * setLifecycleOwner must run before bind and bindMedia, because both observe LiveData with that
 * owner and throw if it is unset. bind stores the item and starts the loads. For a non-image item
 * with no description, it resolves the media URL in the background through PhotoUrlSource and
 * PhotoUrlConsumer, which then plays it. bindMedia attaches a ContentStateObserver, and
 * removeObserver and resetMedia detach it.
 */
package app.ui.content.holder;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseUser;
import com.norvero.sixhandssocialnetwork.SnAppBase;
import com.norvero.sixhandssocialnetwork.models.Content;
import com.norvero.sixhandssocialnetwork.ui.contentVH.ContentVHSetIconsAction;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.binding.DrawableResources;
import app.binding.Event;
import app.binding.SubscriptionConfig;
import app.cloud.AnalyticsTracker;
import app.cloud.FAuth;
import app.cloud.StorageRefs;
import app.databinding.ItemSnContentBinding2;
import unnamed.UnitActionLambda;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import d.a.a.di.AppComponent;
import app.util.NetworkErrors;
import kotlin.jvm.internal.Intrinsics;


public class ContentViewHolder extends RecyclerView.ViewHolder {
  /**
   * Pending background URL lookup started by bind. cancelLoading disposes it, and PhotoUrlConsumer
   * sets it to null once the lookup delivers.
   */
  public Disposable disposable;
  public final ItemSnContentBinding2 binding;
  public final FAuth fAuth;
  public final StorageRefs storageRefs;
  public final AnalyticsTracker analytics;

  public Content content;
  /**
   * Like-state observer attached by bindMedia; null whenever none is attached.
   */
  public Observer<Event<Boolean>> pendingObserver;
  /**
   * Set on the first bind so the controls-visibility observer is registered only once per holder,
   * however often the holder is rebound.
   */
  public boolean observing;
  /**
   * Both flags start true; when one is false, bind skips the avatar load or the app icon load
   * respectively.
   */
  public boolean loadAvatar;
  public boolean loadBackground;
  public LifecycleOwner lifecycleOwner;
  /**
   * The LiveData the pending observer was attached to, kept so removal still targets it after bind
   * has swapped in a different item.
   */
  private LiveData observedLikeState;

  public ContentViewHolder(View view) {
    super(view);
    binding = ItemSnContentBinding2.bind(view);
    fAuth = ((AppComponent) SnAppBase.getAppComponent()).getFAuth();
    storageRefs = ((AppComponent) SnAppBase.getAppComponent()).getFStorage();
    analytics = ((AppComponent) SnAppBase.getAppComponent()).getFAnalytics();

    loadAvatar = true;
    loadBackground = true;

    NetworkErrors networkErrors = NetworkErrors.INSTANCE;
    {
      ProgressBar progressBar = binding.avatarProgress;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.avatarProgress");
      NetworkErrors.INSTANCE.setProgressColor(progressBar, -1);
    }
    networkErrors = NetworkErrors.INSTANCE;
    {
      FrameLayout userBtn = binding.userBtn;
      Intrinsics.checkNotNullExpressionValue(userBtn, "binding.userBtn");
      NetworkErrors.INSTANCE.consumeTouches(userBtn);
    }
    networkErrors = NetworkErrors.INSTANCE;
    {
      ImageButton likeBtn = binding.likeBtn;
      Intrinsics.checkNotNullExpressionValue(likeBtn, "binding.likeBtn");
      NetworkErrors.INSTANCE.consumeTouches(likeBtn);
    }
    networkErrors = NetworkErrors.INSTANCE;
    {
      ImageButton shareBtn = binding.shareBtn;
      Intrinsics.checkNotNullExpressionValue(shareBtn, "binding.shareBtn");
      NetworkErrors.INSTANCE.consumeTouches(shareBtn);
    }
    networkErrors = NetworkErrors.INSTANCE;
    {
      FrameLayout appBtn = binding.appBtn;
      Intrinsics.checkNotNullExpressionValue(appBtn, "binding.appBtn");
      NetworkErrors.INSTANCE.consumeTouches(appBtn);
    }
  }

  /**
   * Static accessor used by the observers and click handlers. It throws an uninitialized-property
   * exception if bind has not yet stored an item.
   */
  public static final Content getContent(ContentViewHolder holder) {
    Content content = holder.content;
    if (content != null) {
      return content;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("content");
      throw null;
    }
  }

  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (lifecycleOwner != null) {
      this.lifecycleOwner = lifecycleOwner;
    } else {
      // A null owner makes the Kotlin check throw a NullPointerException; the following throw is
      // never reached.
      Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
      throw null;
    }
  }

  /**
   * Shows the red like icon when status is true and the white one otherwise, and writes likes as
   * decimal text. For example, true and 12 give the red icon and "12".
   */
  public static final void updateLikes(ContentViewHolder holder, boolean status, int likes) {
    ImageButton likeBtn = holder.binding.likeBtn;
    likeBtn.setImageResource(status ? DrawableResources.sn_like_red : DrawableResources.sn_like_white);
    TextView likeCount = holder.binding.likeCount;
    Intrinsics.checkNotNullExpressionValue(likeCount, "binding.likeCount");
    likeCount.setText(String.valueOf(likes));
  }

  public final void bindMedia() {
    Content content = this.content;
    if (content == null) {
      Intrinsics.throwUninitializedPropertyAccessException("content");
      throw null;
    }
    // For video, the thumbnail shows in the image view while the player prepares, and the prepared
    // callback in playVideo swaps the two views.
    if (content.getContentType() == Content.Type.VIDEO) {
      TextureView videoContent = binding.videoContent;
      Intrinsics.checkNotNullExpressionValue(videoContent, "binding.videoContent");
      videoContent.setVisibility(View.GONE);

      ImageView imageContent = binding.imageContent;
      Intrinsics.checkNotNullExpressionValue(imageContent, "binding.imageContent");
      imageContent.setVisibility(View.VISIBLE);

      RequestManager requestBuilder = Glide.with(binding.imageContent);
      content = this.content;
      if (content != null) {
        requestBuilder.load(content.getThumbRef()).into(binding.imageContent);
        playVideo();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    }

    // Detaching first keeps at most one like observer per holder; without it, a rebound holder
    // would keep reacting to its earlier item's likes.
    removeObserver();

    pendingObserver = new ContentStateObserver<>(this);
    content = this.content;
    if (content != null) {
      LiveData likeState = content.getLikeState();
      LifecycleOwner i2 = lifecycleOwner;
      Observer o = pendingObserver;
      if (i2 != null) {
        likeState.observe(i2, o);
        // Remembered so removeObserver detaches from this exact LiveData even if content is
        // replaced later.
        observedLikeState = likeState;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("content");
      throw null;
    }
  }

  /**
   * Detaches from the likeState the pending observer was attached to. Does nothing when no
   * observer is pending.
   */
  public final void removeObserver() {
    Observer<Event<Boolean>> observer = pendingObserver;
    if (observer != null) {
      Content content = this.content;
      if (content != null) {
        Observer o = observer;
        // Falls back to the current item's likeState only when no attached LiveData was recorded.
        LiveData likeState = observedLikeState != null ? observedLikeState : content.getLikeState();
        likeState.removeObserver(o);
        pendingObserver = null;
        observedLikeState = null;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    }
  }

  /**
   * Uses the item's description as the video URI and does nothing when it is null. The player is
   * muted, looping and fit to centre. prepareAsync returns at once, and the listener reveals the
   * video view and starts playback only when preparation completes.
   */
  public final void playVideo() {
    try {
      Content content = this.content;
      if (content != null) {
        String title = content.getDescription();
        if (title != null) {
          binding.videoContent.setDataSource(itemView.getContext(), Uri.parse(title));
          binding.videoContent.setScalableType(ScalableType.FIT_CENTER);
          binding.videoContent.setLooping(true);
          binding.videoContent.mMediaPlayer.setVolume(0.0F, 0.0F);
          ScalableVideoView videoView = binding.videoContent;
          MediaPlayer.OnPreparedListener listener = new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
              TextureView videoContent = binding.videoContent;
              Intrinsics.checkNotNullExpressionValue(videoContent, "binding.videoContent");
              videoContent.setVisibility(View.VISIBLE);

              ImageView imageContent = binding.imageContent;
              Intrinsics.checkNotNullExpressionValue(imageContent, "binding.imageContent");
              imageContent.setVisibility(View.GONE);
              binding.videoContent.mMediaPlayer.start();
            }
          };
          videoView.mMediaPlayer.setOnPreparedListener(listener);
          videoView.mMediaPlayer.prepareAsync();
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    } catch (Throwable t) {
      // Checked exceptions, such as those setDataSource can raise, leave this method unchecked
      // instead of being declared.
      throw rethrowUnchecked(t);
    }
  }

  public final void bind(Content content) {
    this.content = content;

    if (!observing) {
      observing = true;
      LiveData<Boolean> data = ((AppComponent) SnAppBase.getAppComponent()).getAppData().getControlsShownLiveData();
      LifecycleOwner owner = lifecycleOwner;
      if (owner != null) {
        // Each emitted Boolean shows or hides the row's controls through toVisibility.
        data.observe(owner, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean it) {
            LinearLayout contentControls = binding.contentControls;
            Intrinsics.checkNotNullExpressionValue(contentControls, "binding.contentControls");
            NetworkErrors networkErrors = NetworkErrors.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            contentControls.setVisibility(NetworkErrors.INSTANCE.toVisibility(it));
          }
        });
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("lifecycleOwner");
        throw null;
      }
    }

    TextView likeCount = binding.likeCount;
    Intrinsics.checkNotNullExpressionValue(likeCount, "binding.likeCount");
    likeCount.setText(String.valueOf(content.getLikes()));

    if (loadAvatar) {
      ProgressBar progressBar = binding.avatarProgress;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.avatarProgress");
      progressBar.setVisibility(View.VISIBLE);

      // The installId value is passed unless the signed-in user's uid equals the item's userId, in
      // which case sessionId is used. With no signed-in user it stays installId.
      String ref = SubscriptionConfig.installId;
      FirebaseUser auth = fAuth.auth.getCurrentUser();
      if (auth != null) {
        String uid = auth.getUid();
        content = this.content;
        if (content == null) {
          Intrinsics.throwUninitializedPropertyAccessException("content");
          throw null;
        }
        if (Intrinsics.areEqual(uid, content.getUserId())) {
          ref = SubscriptionConfig.sessionId;
        }
      }

      // Clears any earlier avatar request before loading, so a recycled row does not keep the
      // previous author's image.
      Glide.with(binding.avatar).clear(binding.avatar);
      ImageView avatar = binding.avatar;
      Intrinsics.checkNotNullExpressionValue(avatar, "binding.avatar");
      content = this.content;
      if (content != null) {
        NetworkErrors.INSTANCE.loadImage(avatar, content.getUserRef(), ref, new ContentVHSetIconsAction(this));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    }

    if (loadBackground) {
      RequestManager rb = Glide.with(binding.appIcon);
      StorageRefs storageRefs = this.storageRefs;
      content = this.content;
      if (content == null) {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
      rb.load(storageRefs.getAppImageRef(content.getAppId())).into(binding.appIcon);
    }

    content = this.content;
    if (content == null) {
      Intrinsics.throwUninitializedPropertyAccessException("content");
      throw null;
    }
    // Both branches call cancelLoading first, which stops any video, URL lookup or image request
    // left over from the item this holder showed before.
    if (content.getContentType() == Content.Type.IMAGE) {
      cancelLoading();

      TextureView videoContent = binding.videoContent;
      Intrinsics.checkNotNullExpressionValue(videoContent, "binding.videoContent");
      videoContent.setVisibility(View.GONE);

      ImageView imageContent = binding.imageContent;
      Intrinsics.checkNotNullExpressionValue(imageContent, "binding.imageContent");
      imageContent.setVisibility(View.VISIBLE);

      imageContent = binding.imageContent;
      Intrinsics.checkNotNullExpressionValue(imageContent, "binding.imageContent");
      content = this.content;
      if (content != null) {
        NetworkErrors.INSTANCE.loadImageWithThumbnail(imageContent, content.getThumbRef(), content.getPathRef(), UnitActionLambda.noopAction, UnitActionLambda.unitAction);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    } else {
      // Any type other than IMAGE lands here. When the description is already set, nothing starts
      // here and playback is left to bindMedia.
      cancelLoading();

      content = this.content;
      if (content != null) {
        if (content.getDescription() == null) {
          // The lookup runs on the io scheduler and delivers on the main thread, and failures go
          // to ErrorLogger. The Disposable is kept so a later cancelLoading can stop the result
          // from being applied after the holder is rebound.
          disposable = Single.create(new PhotoUrlSource<>(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhotoUrlConsumer<>(this), ErrorLogger.INSTANCE);
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("content");
        throw null;
      }
    }
  }

  public final void cancelLoading() {
    Glide.with(binding.imageContent).clear(binding.imageContent);
    Disposable disposable = this.disposable;
    if (disposable != null) {
      disposable.dispose();
    }
    // Any exception from stopping the video view is swallowed, so cancelLoading still completes
    // after the earlier steps.
    try {
      binding.videoContent.stop();
    } catch (Exception e) {
    }
  }

  /**
   * Stops playback only for video items, then detaches the like observer. It throws if no item was
   * ever bound.
   */
  public final void resetMedia() {
    Content content = this.content;
    if (content == null) {
      Intrinsics.throwUninitializedPropertyAccessException("content");
      throw null;
    }
    if (content.getContentType() == Content.Type.VIDEO) {
      try {
        binding.videoContent.stop();
      } catch (Exception e) {
      }
    }
    removeObserver();
  }

  /**
   * Each handler reads the item current at click time through getContent, not the one bound when
   * the listener was set. getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
   * has no current position, and that value is passed on unchanged.
   */
  public final void setActionListener(ContentActionListener listener) {

      {
        binding.userBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.logEvent("USER_AVATAR_CLICK", null);
            listener.onUserAvatarClick(getContent(ContentViewHolder.this), ContentViewHolder.this.getAdapterPosition());
          }
        });

        binding.likeBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Only a signed-in user toggles the like on the item itself; otherwise the listener
            // decides what to show.
            if (fAuth.auth.getCurrentUser() != null) {
              analytics.analytics.logEvent("REGISTERED_LIKE_CONTENT_CLICK", null);
              getContent(ContentViewHolder.this).toggleLike();
            } else {
              analytics.analytics.logEvent("UNREGISTERED_LIKE_CONTENT_CLICK", null);
              listener.onUnregisteredLikeClick();
            }
          }
        });

        binding.shareBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.logEvent("SHARE_CONTENT_CLICK", null);
            listener.onShareClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.getAdapterPosition());
          }
        });

        binding.appBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.logEvent("APP_ICON_CLICK", null);
            listener.onAppIconClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.getAdapterPosition());
          }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            listener.onOpenDetailsClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.getAdapterPosition());
          }
        });

      }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown as is. Callers
    // write throw rethrowUnchecked(t) only so the compiler sees the branch end.
    throw (T) thrown;
  }
}
