/*
 * Fans each call out to every entry of AppLog.trees, passing the same arguments through unchanged.
 */
package app.log;

public final class LogDispatcher {

    public LogDispatcher() {
        new ThreadLocal<>();
    }

    public void logFormatted(String message, Object... objects) {
        // The enhanced for reads the volatile field once, so an array swapped in mid-loop only
        // affects later calls, and an empty array makes the call a no-op.
        for (LogDispatcher dispatcher : AppLog.trees) {
            dispatcher.logFormatted(message, objects);
        }
    }

    public void log(String message, Object... objects) {
        for (LogDispatcher dispatcher : AppLog.trees) {
            dispatcher.log(message, objects);
        }
    }

    public void logThrowable(Throwable throwable) {
        for (LogDispatcher dispatcher : AppLog.trees) {
            dispatcher.logThrowable(throwable);
        }
    }

    public void logThrowableMessage(Throwable throwable, String message, Object... objects) {
        for (LogDispatcher dispatcher : AppLog.trees) {
            dispatcher.logThrowableMessage(throwable, message, objects);
        }
    }
}
