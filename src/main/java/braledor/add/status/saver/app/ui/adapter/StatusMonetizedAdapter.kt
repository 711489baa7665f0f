/*
 * Shows a mixed list in which Status entries render as status tiles and every other entry is an ad
 * slot drawn by the nested NativeAdViewHolder. onBindViewHolder gives each ad slot its current
 * entry and adCallback. When an ad registers an impression, the callback stores that ad object in
 * items at the slot's position, so later binds redraw it instead of loading a new one. The items
 * list is shared state read by the view-type, binding and getStatuses methods, and callers fill it
 * directly.
 */
package braledor.add.status.saver.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsHelper
import app.ads.listener.NativeAdHelper
import app.log.AppLog
import braledor.add.status.saver.R
import braledor.add.status.saver.app.ui.liveStatus.LiveStatusItemHolder
import braledor.add.status.saver.app.ui.liveStatus.Status
import com.dev.streams.adsmanager.ADUnitPlacements
import com.dev.streams.adsmanager.AdsPriority
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import shared.status.saver.app.core.ui.adapter.BaseViewHolder

class StatusMonetizedAdapter(@JvmField val spanCount: Int, @JvmField val styled: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Replaces the placeholder at the given position with the ad that was shown there
    private val adCallback: (Any?, Int) -> Unit =
        { ad: Any?, position: Int ->
            when (ad) {
                is NativeAd -> (items[position] as? UnifiedNativeAd)?.destroy()
                is UnifiedNativeAd -> (items[position] as? NativeAd)?.destroy()
                else -> {
                    // Do nothing
                }
            }
            items[position] = ad!!
            notifyDataSetChanged()
        }

    /**
     * Each status tile calls this with its Status when tapped; until the host sets it, taps do
     * nothing.
     */
    var statusClickListener: ((Status) -> Unit)? = null

    /**
     * Filters out ad entries and keeps their order, so indices in the result count statuses only.
     * For example, items [A, ad, B] give [A, B], with B at index 1 rather than 2.
     */
    fun getStatuses(): List<Status> {
        val statusList = mutableListOf<Status>()
        items.forEach {
            if (it is Status) {
                statusList.add(it)
            }
        }
        return statusList
    }

    /**
     * Holds statuses and ad slots in display order, and any non-Status entry counts as an ad slot.
     * It is exposed as a plain field, so a caller that changes it must notify the adapter.
     */
    @JvmField
    var items: ArrayList<Any> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * 1 marks a status tile and 2 an ad slot; onCreateViewHolder maps 1 to LiveStatusItemHolder
     * and any other value to the ad holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Status) 1 else 2
    }

    /**
     * Each holder type gets its own listener: status tiles get statusClickListener, and ad slots
     * get adCallback so an impression can be written back into items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LiveStatusItemHolder -> {
                val status = items[position] as Status
                holder.bindData(status, position, items.size, statusClickListener)
            }
            is NativeAdViewHolder -> {
                holder.bindData(items[position], position, items.size, adCallback)
            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> LiveStatusItemHolder(inflater.inflate(R.layout.li_status_item, parent, false))
            else -> {
                NativeAdViewHolder(inflater.inflate(R.layout.v_frame_layout, parent, false))
            }
        }
    }


    /**
     * Fills a FrameLayout row either by starting a fresh native ad load or by inflating an ad
     * object stored earlier.
     */
    @Keep
    class NativeAdViewHolder constructor(view: View) :
        BaseViewHolder<Any?>(view) {
        fun bindData(
            ad: Any?,
            position: Int,
            count: Int,
            callback: (Any?, Int) -> Unit
        ) {
            super.bindData(ad, position, count, null)
            val layoutRes = if (isStyled()) {
                R.layout.ad_styled_list_two
            } else {
                R.layout.ad_grid_list
            }
            // Rows are inflated from v_frame_layout; if the root is not a FrameLayout, the slot
            // stays empty.
            val frameLayout = itemView as? FrameLayout ?: return
            val context: Context = frameLayout.context
            // Null means no ad has been shown in this slot yet, so a load starts. The impression
            // listeners then store the shown ad in data and, through callback, in items at
            // position, so the next bind takes one of the branches below.
            if (ad == null) {
                val adUnit = ADUnitPlacements.MM_LIST_NATIVE_AD
                if (isStyled()) {
                    adUnit.mediaAspectRatio = 4
                }
                // A remotely configured priority replaces the placement's priority only when one
                // is returned.
                val adPriority: AdsPriority? =
                    AdsHelper.getPriorityRemotely("wa_ss_main_list_native_priority")
                if (adPriority != null) {
                    adUnit.priority = adPriority
                }
                NativeAdHelper.loadNativeAd(
                    context,
                    frameLayout,
                    layoutRes,
                    adUnit,
                    mmLoadedListener = { _: Context? ->
                    },
                    mmImpressedListener = { _: Context? ->
                        nativeAd?.let {
                            data = it
                            callback.invoke(
                                it,
                                position
                            )
                        }
                    },
                    fbImpressedListener = { _ ->
                        nativeAdFb?.let {
                            data = it
                            callback.invoke(
                                it,
                                position
                            )
                        }
                    },
                    configKey = "wa_ss_is_main_list_native"
                )
            } else if (ad is UnifiedNativeAd) {
                // Reuses a stored Google ad: inflate, fill, and make it the row's only child. If
                // inflation returns null, the row keeps what it showed before.
                val adView =
                    NativeAdHelper.inflateUnifiedAdLayout(
                        context,
                        layoutRes
                    )
                if (adView != null) {
                    NativeAdHelper.populateNativeAdView(
                        ad,
                        adView
                    )
                    frameLayout.removeAllViews()
                    frameLayout.addView(adView)
                    AppLog.log("saved ad AM consumed $position")

                }
            } else if (ad is NativeAd) {
                // Same reuse path for a stored Facebook ad.
                val adLayout = NativeAdHelper.inflateNativeAdLayout(
                    context,
                    layoutRes
                )
                if (adLayout != null) {
                    NativeAdHelper.populateNativeAdLayout(
                        nativeAd = ad,
                        nativeAdLayout = adLayout
                    )
                    frameLayout.removeAllViews()
                    frameLayout.addView(adLayout)
                    AppLog.log("saved ad FB consumed $position")

                }
            }
        }

        /**
         * Read on every call, so a changed preference takes effect at the next bind.
         */
        private fun isStyled(): Boolean =
            PreferenceManager.getDefaultSharedPreferences(itemView.context)
                .getBoolean(itemView.context.getString(R.string.pref_list_style_key), false)
    }
}
