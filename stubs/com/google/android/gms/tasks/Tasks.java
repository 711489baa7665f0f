// Stand-in for an unserved library or service; listed in README.md.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/** Stand-in for the Play services tasks API's Tasks, which no registry serves: makes complete tasks holding a result or an exception. */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompleteTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        return new CompleteTask<>(null, exception);
    }

    /** A complete task holding a result or an exception. */
    private static final class CompleteTask<T> extends Task<T> {
        private final T result;
        private final Exception exception;

        private CompleteTask(T result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        /**
         * A failed task gives null here, while Play services throws a RuntimeExecutionException
         * instead.
         */
        @Override
        public T getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return exception;
        }

        /**
         * This runs the continuation at once on the calling thread and ignores the executor,
         * unlike Play services, which runs it on that executor.
         */
        @Override
        public <R> Task<R> continueWithTask(Executor executor, Continuation<T, Task<R>> continuation) {
            try {
                return continuation.then(this);
            } catch (Exception e) {
                return forException(e);
            }
        }

        @Override
        public <R> Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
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
        public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
            return onSuccessTask(continuation);
        }

        @Override
        public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
            executor.execute(() -> listener.onComplete(this));
            return this;
        }
    }
}
