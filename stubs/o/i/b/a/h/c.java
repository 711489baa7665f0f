// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.a.h;

/** Stand-in for the Google data transport library (minified name), which no registry serves. c is a call that turns an input into a result. */
public interface c<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input) throws TException;
}
