// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import com.codekidlabs.storagechooser.StorageChooser;

/**
 * Small working replacement for an unserved storage (folder) chooser library's default cancel
 * listener, under the minified name the code calls (the library's own is an anonymous class): it
 * closes the chooser's dialog.
 */
public class c {
    public final StorageChooser chooser;

    public c(StorageChooser chooser) {
        this.chooser = chooser;
    }

    public void onCancel() {
        if (StorageChooser.dialog != null) {
            StorageChooser.dialog.dismiss();
        }
    }
}
