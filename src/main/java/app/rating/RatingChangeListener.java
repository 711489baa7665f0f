/*
 * Reacts to star changes on the rating bar of the rate or exit dialog. Every change is logged. A
 * change made by the user is rounded up to whole stars and passed to the callback when one is set.
 * In exit mode the rating is then submitted at once and the dialog dismissed.
 */
package app.rating;

import android.app.Activity;

import braledor.add.status.saver.app.widgets.SimpleRatingBar;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.log.AppLog;
import app.util.CommonUtils;

public final class RatingChangeListener implements SimpleRatingBar.OnRatingBarChangeListener {

    @Override 
    public final void onRatingChanged(SimpleRatingBar bar, float rating, boolean fromUser) {
        // Logs the bar's value before rounding, so it can still be fractional.
        AppLog.log("Rating %s", bar.getRating());
        if (fromUser) {
            // Round up to whole stars
            bar.setRating((float) Math.ceil(rating));
            // For example, 3.2 becomes 4.0 and 4.0 stays 4.0, so the callback receives 4.0 in both
            // cases.
            if (callback != null) {
                Unit result = (Unit) callback.invoke(bar.getRating());
            }
            if (exit) {
                ratingTask.submitRating();
                // submitRating has already run, so an error from dismiss is caught and set aside
                // rather than propagated.
                try {
                    this.dialog.dismiss();
                } catch (Throwable error) {
                    CommonUtils.createFailure(error);
                }
            }
        }
    }

    public RatingChangeListener(Activity activity, Function1 callback, boolean exit, RatingSubmitTask ratingTask, AlertDialog dialog) {
        this.activity = activity;
        this.callback = callback;
        this.exit = exit;
        this.ratingTask = ratingTask;
        this.dialog = dialog;
    }

    public final Activity activity;
    public final Function1 callback;
    public final boolean exit;
    public final RatingSubmitTask ratingTask;
    public final AlertDialog dialog;
}
