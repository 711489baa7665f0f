// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks API's Task, which no registry serves. Every task here is
 * already complete (see Tasks), so a continuation or listener runs at once on its executor.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> successContinuation);

    /** The listener hears on its executor. */
    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
