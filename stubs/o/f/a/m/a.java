// Small working replacement for an unserved library; listed in README.md.
package o.f.a.m;

/**
 * Small working replacement for an unserved storage (folder) chooser library, under the minified names the code calls. a is the chooser's configuration: a the fragment manager that shows it, i open the folder
 * list at once, k start at the last chosen path, n the kind ("dir"), p its colours. The other
 * switches and values are kept as given.
 */
public class a {
    public android.app.FragmentManager a;
    public boolean b, c, e, f, g, h, i, j, k, l, m;
    public float d;
    public String n;
    public Object o, q;
    public int[] p;
}
