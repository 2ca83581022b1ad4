/*
 * Plain holder for an image's id, name, path, MIME type and added timestamp.
 */
package app.imagefilter;

public class ImageFile {
    public long id;
    public String name;
    public String path;
    public String mimeType;
    public long dateAdded;

    public String getPath() {
        return path;
    }
}
