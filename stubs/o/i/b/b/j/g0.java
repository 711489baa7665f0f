// Stand-in for an unserved library or service; listed in README.md.
package o.i.b.b.j;

import java.util.concurrent.Executor;

/** Stand-in for the Play services tasks API (minified name), which no registry serves. g0 is a complete task holding a result or an exception. */
public final class g0<T> extends i<T> {
    private final T result;
    private final Exception exception;

    private g0(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> g0<T> forResult(T result) {
        return new g0<>(result, null);
    }

    public static <T> g0<T> forException(Exception exception) {
        return new g0<>(null, exception);
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public T getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public <R> i<R> f(Executor executor, Continuation<T, R> continuation) {
        try {
            return continuation.then(this);
        } catch (Exception e) {
            return forException(e);
        }
    }

    @Override
    public <R> i<R> k(SuccessContinuation<T, R> continuation) {
        if (!isSuccessful()) {
            return forException(exception);
        }
        try {
            return continuation.then(result);
        } catch (Exception e) {
            return forException(e);
        }
    }

    @Override
    public <R> i<R> l(Executor executor, SuccessContinuation<T, R> continuation) {
        return k(continuation);
    }

    /** addOnCompleteListener: the listener hears on its executor. */
    public g0<T> m(Executor executor, d<T> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }
}
