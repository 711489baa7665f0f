// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import com.codekidlabs.storagechooser.StorageChooser;

import java.util.List;

/**
 * Small working replacement for an unserved storage (folder) chooser library's default listener for
 * several chosen paths, under the minified name the code calls (the library's own is an anonymous
 * class): each goes to the path listener.
 */
public class d {
    public final StorageChooser chooser;

    public d(StorageChooser chooser) {
        this.chooser = chooser;
    }

    public void onDone(List<String> paths) {
        for (String path : paths) {
            StorageChooser.onSelectListener.onSelect(path);
        }
    }
}
