/*
 * Handles the positive button of the rate or exit dialog. In exit mode it logs the confirmation,
 * dismisses the dialog and finishes the activity. Otherwise it hands the current rating to
 * RatingSubmitTask, which records the rated flag and then opens e-mail or the store page.
 */
package app.rating;

import android.app.Activity;
import android.content.DialogInterface;

import app.ads.AdsHelper;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (exit) {
            AdsHelper.logEvent(activity, "dialog_exit", "ok clicked");
            dialog.dismiss();
            activity.finish();
        } else {
            ratingTask.submitRating();
        }
    }

    public RateDialogClickListener(Activity activity, boolean exit, RatingSubmitTask ratingTask) {
        this.activity = activity;
        this.exit = exit;
        this.ratingTask = ratingTask;
    }

    public final Activity activity;
    public final boolean exit;
    public final RatingSubmitTask ratingTask;
}
