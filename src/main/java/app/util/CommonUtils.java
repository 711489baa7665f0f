package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers the screens share. A defaultMask argument works like StatusUtils': bit 2 resets
 * the second argument after the context to its default.
 */
public abstract class CommonUtils {

    /** A value computed on first use, then kept. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** A failed result holding the error, as runCatching gives it. */
    public static Object createFailure(Throwable error) {
        return ResultKt.createFailure(error);
    }

    /** The error a result holds when it failed, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** Density-independent pixels to pixels, rounded: 75 dp at density 2.75 gives 206. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Opens the address with whatever app views it; newTask (default false) starts it in a new
     * task, which a context that is not an activity always does.
     */
    public static void openLink(Context context, String url, boolean newTask, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            newTask = false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Offers the text to the apps that share plain text; subject (default none) goes along. */
    public static void share(Context context, String text, String subject, int defaultMask) {
        if ((defaultMask & 2) != 0) {
            subject = null;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        Intent chooser = Intent.createChooser(intent, null);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
