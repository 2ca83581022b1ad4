/*
 * Streams a file's bytes into a target file in 8 KB chunks and overwrites any target already
 * there; both streams close even if a read or write throws, and the IOException goes to the
 * caller.
 */
package helpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one file's bytes to another file, creating the target's folder if needed.
 */
public class FileCopier {

    public static void copy(File source, File target) throws IOException {
        File parent = target.getParentFile();
        // A target given as a bare name has no parent, so no folder is made for it.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
