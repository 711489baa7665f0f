// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks API's OnCompleteListener, which no registry serves: hears that a task is complete. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
