/*
 * Row holder for one cached discover item, used by ContentDaoImpl, where aspectRatio is stored in
 * column ar and isVideo is stored as 1 or 0.
 */
package app.db.discover;

public class CachedContent {
    public String id = "";
    public String globalPath = "";
    public String localPath = "";

    public String author = "";
    public String appName = "";
    public String packageName = "";
    public Double aspectRatio = 1.0;
    public boolean isVideo;

    /**
     * Assigns every field, so the empty-string and 1.0 defaults are replaced even by null
     * arguments.
     */
    public CachedContent(String id, String globalPath, String localPath,
                         String author, String appName, String packageName, Double aspectRatio, boolean isVideo) {
        this.id = id;
        this.localPath = localPath;
        this.globalPath = globalPath;
        this.author = author;
        this.appName = appName;
        this.packageName = packageName;
        this.aspectRatio = aspectRatio;
        this.isVideo = isVideo;
    }
}
