// Small working replacement for an unserved library; listed in README.md.
package o.f.a;

import android.app.Activity;
import android.app.Dialog;

/**
 * Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. g is the chooser: d its configuration, b the activity, e hears the chosen path, f hears a
 * cancel, g hears several chosen paths, h the last chosen path, c the dialog it may use.
 */
public class g {
    public static Dialog c;
    public static o.f.a.m.a d;
    public static f e;
    public static o.f.a.c f;
    public static o.f.a.d g;
    public static String h;

    public final Activity b;

    public g(Activity activity, o.f.a.m.a config) {
        this.b = activity;
        d = config;
    }
}
