/*
 * Binds one status tile: it sizes the image and loads it with Glide according to the list-style
 * preference, shows a video badge for video statuses, and routes taps to the given listener.
 */
package braledor.add.status.saver.app.ui.liveStatus

import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.PreferenceManager
import braledor.add.status.saver.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import shared.status.saver.app.core.ui.adapter.BaseViewHolder

@Keep
class LiveStatusItemHolder constructor(view: View) :
    BaseViewHolder<Status>(view) {
    override fun bindData(
        data: Status,
        position: Int,
        count: Int,
        clickListener: ((Status) -> Unit)?
    ) {
        super.bindData(data, position, count, clickListener)
        with(itemView) {

            // Read on every bind, so tiles follow the current style.
            val isStyledList: Boolean = context?.let {
                PreferenceManager.getDefaultSharedPreferences(it)
                    .getBoolean(it.getString(R.string.pref_list_style_key), false)
            } ?: false
            // Styled lists wrap the image height so tiles keep the picture's proportions in
            // staggered columns; grid tiles fill their fixed-height row.
            findViewById<ImageView>(R.id.image_view).let { imageView ->
                imageView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    if (isStyledList) ConstraintLayout.LayoutParams.WRAP_CONTENT else ConstraintLayout.LayoutParams.MATCH_PARENT
                )
                imageView.requestLayout() // Request a layout refresh

                val requestManager = Glide.with(context)

                val imageUrl: String = data.path

                // thumbnail(0.5f) first shows a half-resolution version of the same image while
                // the full one loads.
                val drawableTypeRequest = requestManager.load(imageUrl).thumbnail(0.5f)

                // Center crop applies only to the grid, where the image fills a fixed cell.
                if (!isStyledList)
                    drawableTypeRequest.apply(
                        RequestOptions().centerCrop()
                    )
                drawableTypeRequest.into(findViewById<ImageView>(R.id.image_view))
            }

            findViewById<ImageView>(R.id.image_type_video).let {
                it.visibility =
                    if (data.type == StatusType.VIDEO) View.VISIBLE
                    else View.GONE
            }

            // Set on every bind so a recycled view reports its current status; with a null
            // listener, taps do nothing.
            setOnClickListener { clickListener?.invoke(data) }
        }
    }
}
