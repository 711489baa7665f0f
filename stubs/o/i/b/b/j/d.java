// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.j;

/** Stand-in for the Play services tasks API (minified name), which no registry serves. d hears that a task is complete. */
public interface d<T> {
    void a(i<T> task);
}
