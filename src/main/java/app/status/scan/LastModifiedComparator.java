/*
 * Orders File objects by last-modified time, oldest first, and is used to sort a directory
 * listing; each argument is cast to File.
 */
package app.status.scan;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        Long firstModified;
        firstModified = ((File) first).lastModified();
        Long secondModified = ((File) second).lastModified();
        int result;
        if (firstModified == secondModified) {
            result = 0;
        } else {
            if (firstModified == null) {
                result = -1;
            } else {
                // compareTo gives ascending order: a file modified at 1000 against one at 2000
                // returns a negative value, so the older file sorts first.
                result = secondModified == null ? 1 : firstModified.compareTo(secondModified);
            }
        }

        return result;
    }
}
