package app.ralleza.font;

/**
 * One cell of the font grid. The first cell is the built-in "默认" font; the others are downloaded
 * from url into the external cache dir as fileName.
 */
public final class FontItem {
    public String name;
    public String url;
    public String fileName;
    public String imageUrl;
    public boolean installed = false;
}
