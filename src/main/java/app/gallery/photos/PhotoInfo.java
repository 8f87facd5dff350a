package app.gallery.photos;

import com.kc.unsplash.models.Photo;

public class PhotoInfo {
    public int width, height;
    public String smallUrl, regularUrl, username, displayName, photoId;

    /**
     * Copies the needed values out of the API model once, at construction.
     */
    public PhotoInfo(Photo photo){
        width = photo.d;
        height = photo.e;
        smallUrl = photo.m.b;
        regularUrl = photo.m.d;
        username = photo.p.c;
        displayName = photo.p.d;
        photoId = photo.a;
    }

    public String attributionHtml(){
        return "<a href='https://unsplash.com/@" + username
                + "?utm_source=example_app&utm_medium=referral&utm_campaign=api-credit'>" + displayName + "</a>";
    }
}
