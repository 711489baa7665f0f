// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.datatransport.runtime.retries;

/** Stand-in for the Google data transport library's Function, which no registry serves: a call that turns an input into a result. */
public interface Function<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
