// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.a.i.v;

/** Stand-in for the Google data transport library (minified name), which no registry serves. a decides whether a request is tried again. */
public interface a<TInput, TResult> {
    TInput a(TInput input, TResult result);
}
