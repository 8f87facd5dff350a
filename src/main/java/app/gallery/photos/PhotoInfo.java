/*
 * Copies the size, the small and regular image URLs, the author's username and display name, and
 * the id out of an Unsplash photo model.
 */
package app.gallery.photos;

import com.kc.unsplash.models.Photo;

public class PhotoInfo {
    public int width, height;
    public String smallUrl, regularUrl, username, displayName, photoId;

    public PhotoInfo(Photo photo){
        width = photo.getWidth();
        height = photo.getHeight();
        smallUrl = photo.getUrls().getSmall();
        regularUrl = photo.getUrls().getRegular();
        username = photo.getUser().getUsername();
        displayName = photo.getUser().getName();
        photoId = photo.getId();
    }

    /**
     * Builds an anchor to the author's Unsplash profile with referral parameters, showing the
     * display name; the string is never empty.
     */
    public String attributionHtml(){
        return "<a href='https://unsplash.com/@" + username
                + "?utm_source=example_app&utm_medium=referral&utm_campaign=api-credit'>" + displayName + "</a>";
    }
}
