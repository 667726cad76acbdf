/*
 * Holds one photo's height, width and URL in public mutable fields.
 */
package school.lg.overseas.school.view.MultiImage;

public class PhotoInfo {
    public int h;
    public int w;
    public String url;

    public String getUrl() {
        return url;
    }
}
