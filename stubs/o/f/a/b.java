// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import android.util.Log;

import com.codekidlabs.storagechooser.StorageChooser;

/**
 * Small working replacement for an unserved storage (folder) chooser library's default
 * StorageChooser.OnSelectListener, under the minified name the code calls (the library's own is an
 * anonymous class): it logs the chosen path.
 */
public class b implements StorageChooser.OnSelectListener {
    public final StorageChooser chooser;

    public b(StorageChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onSelect(String path) {
        Log.d("StorageChooser", "chosen " + path);
    }
}
