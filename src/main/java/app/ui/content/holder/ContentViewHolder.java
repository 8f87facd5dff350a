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
import com.norvero.sixhandssocialnetwork.ui.contentVH.ContentVH$setIcons$2;
import com.yqritc.scalablevideoview.ScalableType;
import com.yqritc.scalablevideoview.ScalableVideoView;

import app.binding.DrawableResources;
import app.binding.Event;
import app.binding.SubscriptionConfig;
import app.cloud.AnalyticsTracker;
import app.cloud.FAuth;
import app.cloud.StorageRefs;
import app.databinding.ItemSnContentBinding2;
import d.a.a.di.AppComponent;
import app.util.NetworkErrors;
import z.h.b.f;

import u.p.i;
import u.p.p;

/**
 * Binds one Content to an item view. It shows an image or video, and keeps the like button in step
 * with the content's likeState. setLifecycleOwner must be called before bind or bindMedia, or they
 * fail when they reach the owner.
 */
public class ContentViewHolder extends RecyclerView.z_2 {
  public x.c.o.b disposable;
  public final ItemSnContentBinding2 binding;
  public final FAuth fAuth;
  public final StorageRefs storageRefs;
  public final AnalyticsTracker analytics;

  public Content content;
  public p<Event<Boolean>> pendingObserver;
  public boolean observing;
  public boolean loadAvatar;
  public boolean loadBackground;
  public i lifecycleOwner;

  public ContentViewHolder(View view) {
    super(view);
    binding = ItemSnContentBinding2.bind(view);
    fAuth = ((AppComponent) SnAppBase.getAppComponent()).getFAuth();
    storageRefs = ((AppComponent) SnAppBase.getAppComponent()).getStorageRefs();
    analytics = ((AppComponent) SnAppBase.getAppComponent()).getAnalyticsTracker();

    // Avatar and app icon are loaded on every bind while these flags stay true.
    loadAvatar = true;
    loadBackground = true;

    NetworkErrors networkErrors = NetworkErrors.instance;
    {
      ProgressBar progressBar = binding.avatarProgress;
      f.b(progressBar, "binding.avatarProgress");
      NetworkErrors.setProgressColor(progressBar, -1);
    }
    networkErrors = NetworkErrors.instance;
    {
      FrameLayout userBtn = binding.userBtn;
      f.b(userBtn, "binding.userBtn");
      NetworkErrors.consumeTouches(userBtn);
    }
    networkErrors = NetworkErrors.instance;
    {
      ImageButton likeBtn = binding.likeBtn;
      f.b(likeBtn, "binding.likeBtn");
      NetworkErrors.consumeTouches(likeBtn);
    }
    networkErrors = NetworkErrors.instance;
    {
      ImageButton shareBtn = binding.shareBtn;
      f.b(shareBtn, "binding.shareBtn");
      NetworkErrors.consumeTouches(shareBtn);
    }
    networkErrors = NetworkErrors.instance;
    {
      FrameLayout appBtn = binding.appBtn;
      f.b(appBtn, "binding.appBtn");
      NetworkErrors.consumeTouches(appBtn);
    }
  }

  /**
   * Fails instead of returning null if no content has been bound yet.
   */
  public static final Content getContent(ContentViewHolder holder) {
    Content content = holder.content;
    if (content != null) {
      return content;
    } else {
      f.f("content");
      throw null;
    }
  }

  public final void setLifecycleOwner(i lifecycleOwner) {
    if (lifecycleOwner != null) {
      this.lifecycleOwner = lifecycleOwner;
    } else {
      f.e("lifecycleOwner");
      throw null;
    }
  }

  /**
   * status picks the red or white icon; likes is shown as a plain decimal number.
   */
  public static final void updateLikes(ContentViewHolder holder, boolean status, int likes) {
    ImageButton likeBtn = holder.binding.likeBtn;
    likeBtn.setImageResource(status ? DrawableResources.sn_like_red : DrawableResources.sn_like_white);
    TextView likeCount = holder.binding.likeCount;
    f.b(likeCount, "binding.likeCount");
    likeCount.setText(String.valueOf(likes));
  }

  /**
   * For video it shows the thumbnail first and starts playback. For any type it then replaces the
   * like observer.
   */
  public final void bindMedia() {
    Content content = this.content;
    if (content == null) {
      f.f("content");
      throw null;
    }
    if (content.type == Content.Type.VIDEO) {
      TextureView videoContent = binding.videoContent;
      f.b(videoContent, "binding.videoContent");
      videoContent.setVisibility(View.GONE);

      ImageView imageContent = binding.imageContent;
      f.b(imageContent, "binding.imageContent");
      imageContent.setVisibility(View.VISIBLE);

      d.c.a.h requestBuilder = d.c.a.c.e(binding.imageContent);
      content = this.content;
      if (content != null) {
        requestBuilder.s(content.thumbRef).H(binding.imageContent);
        playVideo();
      } else {
        f.f("content");
        throw null;
      }
    }

    // Ensures at most one observer from this holder is attached to likeState at a time.
    removeObserver();

    pendingObserver = new ContentStateObserver<>(this);
    content = this.content;
    if (content != null) {
      LiveData likeState = content.likeState;
      i i2 = lifecycleOwner;
      p o = pendingObserver;
      if (i2 != null) {
        likeState.f(i2, o);
      } else {
        f.f("lifecycleOwner");
        throw null;
      }
    } else {
      f.f("content");
      throw null;
    }
  }

  /**
   * Detaches from the likeState of whichever content is current at call time. Does nothing when no
   * observer is pending.
   */
  public final void removeObserver() {
    p<Event<Boolean>> observer = pendingObserver;
    if (observer != null) {
      Content content = this.content;
      if (content != null) {
        p o = observer;
        content.likeState.j(o);
        pendingObserver = null;
      } else {
        f.f("content");
        throw null;
      }
    }
  }

  /**
   * description holds the video URI string; when it is null nothing happens.
   */
  public final void playVideo() {
    try {
      Content content = this.content;
      if (content != null) {
        String title = content.description;
        if (title != null) {
          binding.videoContent.d(a_4.getContext(), Uri.parse(title));
          binding.videoContent.setScalableType(ScalableType.FIT_CENTER);
          binding.videoContent.setLooping(true);
          binding.videoContent.a_4.setVolume(0.0F, 0.0F);
          ScalableVideoView videoView = binding.videoContent;
          MediaPlayer.OnPreparedListener listener = new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
              TextureView videoContent = binding.videoContent;
              f.b(videoContent, "binding.videoContent");
              videoContent.setVisibility(View.VISIBLE);

              ImageView imageContent = binding.imageContent;
              f.b(imageContent, "binding.imageContent");
              imageContent.setVisibility(View.GONE);
              binding.videoContent.a_4.start();
            }
          };
          videoView.a_4.setOnPreparedListener(listener);
          // Returns at once; the thumbnail stays visible until the prepared listener swaps it for
          // the muted, looping video.
          videoView.a_4.prepareAsync();
        }
      } else {
        f.f("content");
        throw null;
      }
    } catch (Throwable t) {
      // Checked exceptions from player setup propagate unchanged without being declared.
      throw rethrowUnchecked(t);
    }
  }

  public final void bind(Content content) {
    this.content = content;

    // The holder is reused across binds, so the controls-visibility observer is added only on the
    // first bind.
    if (!observing) {
      observing = true;
      LiveData<Boolean> data = ((AppComponent) SnAppBase.getAppComponent()).getAppData().showContentControls;
      i owner = lifecycleOwner;
      if (owner != null) {
        data.f(owner, new p<Boolean>() {
          @Override
          public void a(Boolean it) {
            LinearLayout contentControls = binding.contentControls;
            f.b(contentControls, "binding.contentControls");
            NetworkErrors networkErrors = NetworkErrors.instance;
            f.b(it, "it");
            contentControls.setVisibility(NetworkErrors.toVisibility(it));
          }
        });
      } else {
        f.f("lifecycleOwner");
        throw null;
      }
    }

    TextView likeCount = binding.likeCount;
    f.b(likeCount, "binding.likeCount");
    likeCount.setText(String.valueOf(content.likes));

    if (loadAvatar) {
      ProgressBar progressBar = binding.avatarProgress;
      f.b(progressBar, "binding.avatarProgress");
      progressBar.setVisibility(View.VISIBLE);

      SubscriptionConfig.SubscriptionConfigCompanion companion = SubscriptionConfig.companion;
      // Other users' avatars are loaded with installId, and the signed-in user's own avatar with
      // sessionId.
      String ref = SubscriptionConfig.installId;
      FirebaseUser auth = fAuth.auth.getCurrentUser();
      if (auth != null) {
        String uid = auth.getUid();
        content = this.content;
        if (content == null) {
          f.f("content");
          throw null;
        }
        if (f.a(uid, content.userId)) {
          companion = SubscriptionConfig.companion;
          ref = SubscriptionConfig.sessionId;
        }
      }

      // Clears any earlier avatar request so a recycled view cannot show the previous user.
      d.c.a.c.e(binding.avatar).p(binding.avatar);
      ImageView avatar = binding.avatar;
      f.b(avatar, "binding.avatar");
      content = this.content;
      if (content != null) {
        NetworkErrors.loadImage(avatar, content.userRef, ref, new ContentVH$setIcons$2(this));
      } else {
        f.f("content");
        throw null;
      }
    }

    if (loadBackground) {
      d.c.a.h rb = d.c.a.c.e(binding.appIcon);
      StorageRefs storageRefs = this.storageRefs;
      content = this.content;
      if (content == null) {
        f.f("content");
        throw null;
      }
      rb.s(storageRefs.getAppImageRef(content.appId)).H(binding.appIcon);
    }

    content = this.content;
    if (content == null) {
      f.f("content");
      throw null;
    }
    if (content.type == Content.Type.IMAGE) {
      // Stops any video or URL lookup left over from a previous bind before showing the image.
      cancelLoading();

      TextureView videoContent = binding.videoContent;
      f.b(videoContent, "binding.videoContent");
      videoContent.setVisibility(View.GONE);

      ImageView imageContent = binding.imageContent;
      f.b(imageContent, "binding.imageContent");
      imageContent.setVisibility(View.VISIBLE);

      imageContent = binding.imageContent;
      f.b(imageContent, "binding.imageContent");
      content = this.content;
      if (content != null) {
        NetworkErrors.loadImageWithThumbnail(imageContent, content.thumbRef, content.pathRef, UnitActionLambda.noopAction, UnitActionLambda.unitAction);
      } else {
        f.f("content");
        throw null;
      }
    } else {
      cancelLoading();

      content = this.content;
      if (content != null) {
        // Only an unresolved URI triggers a lookup. When it is already set, playback is left to
        // bindMedia.
        if (content.description == null) {
          // Resolves the download URL asynchronously. The consumer stores it in description and
          // starts playback, and errors are only printed.
          disposable = x.c.j.a(new PhotoUrlSource<>(this)).f(x.c.r.a.b_3).b(x.c.n.a.a.a()).c(new PhotoUrlConsumer<>(this), ErrorLogger.INSTANCE);
        }
      } else {
        f.f("content");
        throw null;
      }
    }
  }

  /**
   * Clears the image request, disposes any pending URL lookup and stops the video. Failures from
   * stopping the player are ignored.
   */
  public final void cancelLoading() {
    d.c.a.c.e(binding.imageContent).p(binding.imageContent);
    x.c.o.b disposable = this.disposable;
    if (disposable != null) {
      disposable.h();
    }
    try {
      binding.videoContent.b();
    } catch (Exception e) {
    }
  }

  /**
   * Stops playback only for video content, but always detaches the like observer.
   */
  public final void resetMedia() {
    Content content = this.content;
    if (content == null) {
      f.f("content");
      throw null;
    }
    if (content.type == Content.Type.VIDEO) {
      try {
        binding.videoContent.b();
      } catch (Exception e) {
      }
    }
    removeObserver();
  }

  /**
   * Every button except the content area logs an analytics event first. Handlers read the content
   * at click time, so they follow later rebinds.
   */
  public final void setActionListener(ContentActionListener listener) {

      {
        binding.userBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.a("USER_AVATAR_CLICK", null);
            listener.onUserAvatarClick(getContent(ContentViewHolder.this), ContentViewHolder.this.e());
          }
        });

        binding.likeBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Only a signed-in user toggles the like directly; others are handed to the listener.
            if (fAuth.auth.getCurrentUser() != null) {
              analytics.analytics.a("REGISTERED_LIKE_CONTENT_CLICK", null);
              getContent(ContentViewHolder.this).toggleLike();
            } else {
              analytics.analytics.a("UNREGISTERED_LIKE_CONTENT_CLICK", null);
              listener.onUnregisteredLikeClick();
            }
          }
        });

        binding.shareBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.a("SHARE_CONTENT_CLICK", null);
            listener.onShareClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.e());
          }
        });

        binding.appBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            analytics.analytics.a("APP_ICON_CLICK", null);
            listener.onAppIconClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.e());
          }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            listener.onOpenDetailsClick(ContentViewHolder.getContent(ContentViewHolder.this), ContentViewHolder.this.e());
          }
        });

      }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The unchecked cast is erased, so the original throwable is thrown as is.
    throw (T) thrown;
  }
}
