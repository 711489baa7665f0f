/*
 * A FileFilter that accepts a path only when it exists and is a directory.
 */
package app.storage;

import java.io.File;
import java.io.FileFilter;

public class DirectoryFilter implements FileFilter {

    public DirectoryFilter(FileUtils fileUtils) {

    }

    @Override
    public boolean accept(File pathname) {
        return pathname.isDirectory();
    }
}
