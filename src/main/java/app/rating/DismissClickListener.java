/*
 * Handles the cancel button of the rate or exit dialog: it dismisses the dialog and logs a cancel
 * event named dialog_exit or dialog_rate, depending on the exit flag.
 */
package app.rating;

import android.app.Activity;
import android.content.DialogInterface;

import app.ads.AdsHelper;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AdsHelper.logEvent(activity, "dialog_" + (exit ? "exit" : "rate"), "cancel");
    }

    public DismissClickListener(Activity activity, boolean exit) {
        this.activity = activity;
        this.exit = exit;
    }

    public final Activity activity;
    public final boolean exit;
}
