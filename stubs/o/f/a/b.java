// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import android.util.Log;

/** Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. b is the default path listener: it logs the chosen path. */
public class b implements f {
    public final g chooser;

    public b(g chooser) {
        this.chooser = chooser;
    }

    @Override
    public void a(String path) {
        Log.d("StorageChooser", "chosen " + path);
    }
}
