// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.datatransport.runtime.retries;

/** Stand-in for the Google data transport library's RetryStrategy, which no registry serves: decides whether a request is tried again. */
public interface RetryStrategy<TInput, TResult> {
    TInput shouldRetry(TInput input, TResult result);
}
