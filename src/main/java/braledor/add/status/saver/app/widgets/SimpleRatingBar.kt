package braledor.add.status.saver.app.widgets

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatRatingBar
import app.ui.widget.RatingStateCreator

/**
 * A row of stars: a tap or drag sets the rating (the platform's rating bar does that work), each
 * change goes to its OnRatingBarChangeListener, and the rating survives a saved state.
 */
class SimpleRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs) {

    interface OnRatingBarChangeListener {
        fun onRatingChanged(bar: SimpleRatingBar, rating: Float, fromUser: Boolean)
    }

    fun setOnRatingBarChangeListener(listener: SimpleRatingBar.OnRatingBarChangeListener?) {
        super.setOnRatingBarChangeListener(listener?.let {
            RatingBar.OnRatingBarChangeListener { _, rating, fromUser -> it.onRatingChanged(this, rating, fromUser) }
        })
    }

    override fun onSaveInstanceState(): Parcelable =
        SavedRatingState(super.onSaveInstanceState()).also { it.rating = rating }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedRatingState) {
            super.onRestoreInstanceState(state.superState)
            rating = state.rating
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /** The rating bar's saved state: the platform's, plus the rating. */
    class SavedRatingState : BaseSavedState {
        var rating = 0f

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source) {
            rating = source.readFloat()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(rating)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedRatingState> = RatingStateCreator()
        }
    }
}
