/*
 * Parcelable creator for the rating bar's saved state. It rebuilds a state by handing the parcel
 * to that class's constructor, and newArray returns an array of the requested size whose slots are
 * null.
 */
package app.ui.widget;

import android.os.Parcel;
import android.os.Parcelable;

import braledor.add.status.saver.app.widgets.SimpleRatingBar;

public class RatingStateCreator implements Parcelable.Creator<SimpleRatingBar.SavedRatingState> {

    @Override
    public SimpleRatingBar.SavedRatingState createFromParcel(Parcel in) {
        return new SimpleRatingBar.SavedRatingState(in);
    }

    @Override
    public SimpleRatingBar.SavedRatingState[] newArray(int size) {
        return new SimpleRatingBar.SavedRatingState[size];
    }
}
