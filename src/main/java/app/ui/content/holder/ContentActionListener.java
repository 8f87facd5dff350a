package app.ui.content.holder;

import com.norvero.sixhandssocialnetwork.models.Content;

/**
 * Item actions. All but the unregistered like receive the content and its position.
 */
public interface ContentActionListener {
  void onUserAvatarClick(Content content, int position);

  void onShareClick(Content content, int position);

  void onAppIconClick(Content content, int position);

  void onOpenDetailsClick(Content content, int position);

  void onUnregisteredLikeClick();

  /** Whether the items' settings button shows (a feed of the user's own content). */
  default boolean isOwnFeed() {
    return false;
  }

  /** The settings button of the item at position. */
  default void showContentSettings(int position) {
  }
}
