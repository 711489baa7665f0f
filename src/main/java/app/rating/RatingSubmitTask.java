/*
 * Acts on the star rating chosen in the rate dialog. submitRating records in the default shared
 * preferences that the user has rated. For 4 stars or fewer it opens an e-mail draft to the
 * address in the given string resource; for more it opens the app's store link. It then logs the
 * rating. invoke exposes the same action as a Kotlin Function0 for callers that take a lambda.
 */
package app.rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.widgets.SimpleRatingBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ads.AdsHelper;
import app.util.CommonUtils;

public final class RatingSubmitTask extends Lambda implements Function0 {

    public final void submitRating() {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the flag is set without blocking before any activity starts.
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit()
                .putBoolean("is_rated_before", true)
                .apply();
        // A rating of exactly 4 still goes to e-mail; only ratings above 4 reach the store.
        if (ratingBar.getRating() <= 4) {
            // Low ratings open an e-mail draft for feedback
            String email = activity.getString(emailResId);
            String subject = "Feedback for " + activity.getString(R.string.app_name);
            String text = "Rated " + ratingBar.getRating() + " Stars";
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto: URI limits the handlers to e-mail apps.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            if (subject.length() > 0) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (text.length() > 0) {
                intent.putExtra(Intent.EXTRA_TEXT, text);
            }
            // resolveActivity returns null when no app can handle the intent; in that case nothing
            // is started and startActivity cannot throw ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        } else {
            // High ratings open the app's store page
            String storeLink = activity.getString(R.string.app_install_link, activity.getApplicationContext().getPackageName());
            CommonUtils.openLink(activity, storeLink, false, 2);
        }
        AdsHelper.logEvent(activity, "user_rated", ratingBar.getRating() + " stars");
    }

    public RatingSubmitTask(Activity activity, SimpleRatingBar bar, int emailResId) {
        // Arity zero matches Function0.
        super(0);
        this.activity = activity;
        this.ratingBar = bar;
        this.emailResId = emailResId;
    }

    @Override
    public Object invoke() {
        submitRating();
        return Unit.INSTANCE;
    }

    public final Activity activity;
    public final SimpleRatingBar ratingBar;
    public final int emailResId;
}
