/*
 * Static entry points that hand each log call to the shared dispatcher, which loops over the array
 * in trees; while trees holds the default empty array, every call has no effect.
 */
package app.log;

import java.util.ArrayList;

/**
 * Logging for apps.
 */
public abstract class AppLog {

    public static final LogDispatcher[] emptyTrees = new LogDispatcher[0];

    static {
        new ArrayList<>();
    }

    /**
     * Volatile so that a replacement array becomes visible to threads that are already logging.
     */
    public static volatile LogDispatcher[] trees = emptyTrees;

    /** Forwards each log call to every entry of {@link #trees}. **/
    public static final LogDispatcher dispatcher = new LogDispatcher();

    public static void log(String message, Object... objects) {
        dispatcher.log(message, objects);
    }

    public static void logThrowable(Throwable throwable) {
        dispatcher.logThrowable(throwable);
    }

    public static void logFormatted(String message, Object... objects) {
        dispatcher.logFormatted(message, objects);
    }
}
