package app.gallery.photos;

/**
 * Callback that receives the PhotoInfo of the photo the user tapped.
 */
public interface PhotoClickListener {
    void onPhotoSelected(PhotoInfo info);
}
