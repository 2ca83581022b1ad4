/*
 * Serializable base for files, holding kind, title, path, size and modification time set once in
 * the constructor; of these, only the path has a getter.
 */
package app.model;

import java.io.Serializable;

public abstract class FileEntry implements Serializable {

    private int kind;
    private String label;
    private String path;
    private long size;
    private long modifiedTime;

    public FileEntry(int fileKind, String fileTitle, String filePath, long size, long modifiedTime) {
        this.kind = fileKind;
        this.label = fileTitle;
        this.path = filePath;
        this.size = size;
        this.modifiedTime = modifiedTime;
    }

    public String getPath() {
        return path;
    }
}
