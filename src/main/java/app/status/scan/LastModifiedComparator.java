package app.status.scan;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first by last-modified time. Every element must be a File, or compare throws
 * ClassCastException.
 */
public final class LastModifiedComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        Long value;
        // File.lastModified returns 0 for a missing or unreadable file, so such files sort first.
        value = ((File) t1).lastModified();
        Long value1 = ((File) t2).lastModified();
        int result;
        if (value == value1) {
            result = 0;
        } else {
            if (value == null) {
                result = -1;
            } else {
                result = value1 == null ? 1 : value.compareTo(value1);
            }
        }

        return result;
    }
}
