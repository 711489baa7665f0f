/*
 * Missing paths and regular files both give false.
 */
package app.storage;

import java.io.File;

public class FileUtils {

    public static boolean isDirectory(String path) {
        return new File(path).isDirectory();
    }
}
