package o.i.b.b.j;

/** Stand-in for the Play services tasks API (minified name), which no registry serves. d hears that a task is complete. */
public interface d<T> {
    void a(i<T> task);
}
