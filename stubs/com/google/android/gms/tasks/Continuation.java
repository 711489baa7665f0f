// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks API's Continuation, which no registry serves: turns a complete task into the next value. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
