// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks API's SuccessContinuation, which no registry serves: turns a task's result into the next task. */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
