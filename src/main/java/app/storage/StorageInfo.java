/*
 * Uses StatFs to report the free and total bytes of the file system holding a path, and formats
 * byte counts as whole units with comma separators.
 */
package app.storage;

import android.os.StatFs;

import java.io.File;

public class StorageInfo {

    /**
     * Divides by 1024 up to three times, dropping remainders, and puts no space before the suffix.
     * 5,000,000 becomes "4MiB", and 2^41 bytes becomes "2,048GiB". Values below 1024 get no
     * suffix.
     */
    public String formatSize(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KiB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MiB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "GiB";
                    size /= 1024;
                }
            }
        }

        StringBuilder sb = new StringBuilder(Long.toString(size));

        // thousands separators
        int idx = sb.length() - 3;
        while (idx > 0) {
            sb.insert(idx, ',');
            idx -= 3;
        }
        if (suffix != null) sb.append(suffix);

        return sb.toString();
    }

    public long getAvailableSize(String sdPath) {
        File file = new File(sdPath);
        StatFs fs = new StatFs(file.getPath());
        long blockSize = fs.getBlockSize();
        // blockSize is held as a long, so the product with the int block count does not overflow
        // int on large volumes.
        return blockSize * fs.getAvailableBlocks();
    }

    public long getTotalSize(String sdPath) {
        File file = new File(sdPath);
        StatFs fs = new StatFs(file.getPath());
        long blockSize = fs.getBlockSize();
        return blockSize * fs.getBlockCount();
    }


}
