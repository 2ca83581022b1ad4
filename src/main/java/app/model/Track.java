/*
 * Audio file entry that passes all five file attributes straight to FileEntry.
 */
package app.model;

/**
 * 音频文件实体类
 *
 */
public class Track extends FileEntry {

    public Track(int fileKind, String fileTitle, String filePath, long size, long modifiedTime) {
        super(fileKind, fileTitle, filePath, size, modifiedTime);
    }

}
