// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.j;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Play services tasks API (minified name), which no registry serves. i is a task; every task here is already complete (g0), so a continuation runs at once on
 * its executor.
 */
public abstract class i<T> {
    /** Turns a complete task into the next task. */
    public interface Continuation<T, R> {
        i<R> then(i<T> task) throws Exception;
    }

    /** Turns a task's result into the next task. */
    public interface SuccessContinuation<T, R> {
        i<R> then(T result) throws Exception;
    }

    public abstract boolean isSuccessful();

    public abstract T getResult();

    public abstract Exception getException();

    /** continueWithTask on an executor. */
    public abstract <R> i<R> f(Executor executor, Continuation<T, R> continuation);

    /** onSuccessTask. */
    public abstract <R> i<R> k(SuccessContinuation<T, R> continuation);

    /** onSuccessTask on an executor. */
    public abstract <R> i<R> l(Executor executor, SuccessContinuation<T, R> continuation);
}
