/*
 * Hosts two status lists, images with interleaved ad slots and videos without them, plus a
 * separate top native ad. onViewCreated links the tab strip to the pager and picks grid or
 * staggered layout managers from the list-style preference. It then attaches adapters and click
 * handling, subscribes observers to the view model's LiveData with the view lifecycle, and asks
 * the view model to watch statusPath when it is set. Tapping a tile serialises its list to JSON
 * and opens MediaActivity at the tapped index. The empty-state button either shows help or opens
 * the WhatsApp variant that matches the status folder.
 */
package braledor.add.status.saver.app.ui.liveStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ads.AdsHelper
import app.ads.listener.NativeAdHelper
import app.log.AppLog
import braledor.add.status.saver.R
import braledor.add.status.saver.app.ui.adapter.StatusMonetizedAdapter
import braledor.add.status.saver.app.ui.media.MediaActivity
import braledor.add.status.saver.app.widgets.EmptyRecyclerView
import braledor.add.status.saver.app.widgets.SmartViewPager
import com.dev.streams.adsmanager.ADUnitPlacements
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import androidx.recyclerview.widget.DefaultItemAnimator
import app.statussaver.util.StatusUtils
import shared.status.saver.app.core.ui.adapter.GenericAdapter
import app.ui.liveStatus.support.LayoutSetupObserver
import app.ui.liveStatus.support.LiveStatusViewModel
import app.ui.liveStatus.support.PathObserver
import app.ui.liveStatus.support.StaggeredScrollListener
import app.ui.liveStatus.support.StatusSpanSizeLookup
import app.ui.liveStatus.support.TabTitleProvider
import org.jetbrains.anko.internals.AnkoInternals
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.StatusListObserver

class LiveStatusFragment : Fragment() {

    /**
     * Read from the arguments on first access only. It is null without arguments or a path; then
     * no path is observed and the empty-state button opens nothing.
     */
    val statusPath: String? by lazy {
        arguments?.getString("status_path_key")
    }
    /**
     * False when the fragment has no arguments.
     */
    val isGallery: Boolean by lazy {
        arguments?.getBoolean("is_gallery_key", false) ?: false
    }

    /**
     * Scoped to this fragment, built by Koin with the repository.
     */
    @get:JvmName("statusViewModelDelegate")
    private val statusViewModel: LiveStatusViewModel by viewModel()

    /**
     * Created with the fragment rather than its view, so its items outlive a view recreation.
     */
    @JvmField
    val monetizedAdapter = StatusMonetizedAdapter(1, false)

    // Every row takes a third of the list height
    fun createGridLayoutManager(): GridLayoutManager =
        object : GridLayoutManager(context, 3) {
            // RecyclerView checks each child's params with this when binding. Setting the height
            // to height / 3 fixes the row size, so a 900 px tall list gives 300 px rows. Returning
            // true keeps these params instead of having them regenerated.
            override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
                params?.height = height / 3
                return true
            }
        }

    /**
     * Two vertical columns of varied heights; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets items
     * move between columns to close gaps left by scrolling or changes.
     */
    fun createStaggeredLayoutManager(): StaggeredGridLayoutManager =
        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        }

    /**
     * Holds video tiles only, with no ad slots.
     */
    @JvmField
    val videoAdapter =
        GenericAdapter<Status, LiveStatusItemHolder>(
            R.layout.li_status_item,
            LiveStatusItemHolder::class.java
        )

    fun getStatusViewModel() = statusViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fr_live_status, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Find views by ID for the TabLayout and ViewPager
        val tlStatusType = view.findViewById<TabLayout>(R.id.tl_status_type)
        val vpStatus = view.findViewById<SmartViewPager>(R.id.svp_status)

        // Set up the PageTitleCallback for the ViewPager
        val tabTitles = TabTitleProvider(this)
        vpStatus.setPageTitleCallBack { tabTitles.invoke(it) as CharSequence? }

        // Link the TabLayout to the ViewPager
        tlStatusType.setupWithViewPager(vpStatus)

        val isStyled = context?.let {
            PreferenceManager.getDefaultSharedPreferences(it)
                .getBoolean(it.getString(R.string.pref_list_style_key), false)
        } ?: false

        // Initialize the RecyclerView adapters and layout managers
        view.findViewById<EmptyRecyclerView>(R.id.erv_images).apply {
            // The span lookup is set only on the image grid, which also holds ad slots; the
            // staggered layout gets none.
            getRecyclerView().layoutManager = if (isStyled) createStaggeredLayoutManager() else
                createGridLayoutManager().apply {
                    this.spanSizeLookup = StatusSpanSizeLookup(monetizedAdapter)
                }
            getRecyclerView().itemAnimator = DefaultItemAnimator()
            // Passes only the statuses, so the list and position sent to MediaActivity exclude ad
            // entries.
            monetizedAdapter.statusClickListener =
                { status -> openStatusMedia(monetizedAdapter.getStatuses(), status) }
            setAdapter(monetizedAdapter)
            setEmptyText(R.string.images_empty_text)
            // In gallery mode help is hidden and the button shows a help icon; either way the
            // button calls openWhatsApp, which branches on isGallery again.
            setHelpVisibility(!isGallery)
            setActionButton(
                if (isGallery) R.drawable.ic_help else R.drawable.ic_whatsapp_outline_white,
                if (isGallery) R.string.how_to_use else R.string.open_whatsapp,
                { openWhatsApp(it) }
            )

            getRecyclerView().addOnScrollListener(StaggeredScrollListener())
        }

        view.findViewById<EmptyRecyclerView>(R.id.erv_videos).apply {
            // No span lookup here, since every entry in this adapter is a status.
            getRecyclerView().layoutManager =
                if (isStyled) createStaggeredLayoutManager() else createGridLayoutManager()
            getRecyclerView().itemAnimator = DefaultItemAnimator()
            videoAdapter.itemClickListener =
                { status -> openStatusMedia(videoAdapter.items, status) }
            setAdapter(videoAdapter)
            setEmptyText(R.string.videos_empty_text)
            setHelpVisibility(!isGallery)
            setActionButton(
                if (isGallery) R.drawable.ic_help else R.drawable.ic_whatsapp_outline_white,
                if (isGallery) R.string.how_to_use else R.string.open_whatsapp,
                { openWhatsApp(it) }
            )

            getRecyclerView().addOnScrollListener(StaggeredScrollListener())
        }

        //------------------Layout Styling-----------------//
        // Observe list styling
        statusViewModel.styledFlag.observe(
            viewLifecycleOwner,
            LayoutSetupObserver<Any>(this, view)
        )

        // Observe the selected directory
        if (isGallery) {
            // Only gallery mode follows the selected directory.
            statusViewModel.selectedDirectory.observe(
                viewLifecycleOwner,
                PathObserver<Any>(this)
            )
        }

        // Both lists are filled from the same status source
        statusViewModel.files.observe(viewLifecycleOwner, StatusListObserver<Any>(0, this))
        // LiveData drops observers bound to viewLifecycleOwner when the view is destroyed, so
        // re-adding them in each onViewCreated does not stack them.
        statusViewModel.files.observe(viewLifecycleOwner, StatusListObserver<Any>(1, this))

        // Nothing is requested from the view model when no path was passed.
        statusPath?.let {
            statusViewModel.observePath(
                it
            )
        }


        //------------------Monetization-----------------//
        context?.let { context ->
            val adContainer = requireView().findViewById<FrameLayout>(
                R.id.fl_ad_container_status
            )

            // The top slot uses its own placement and remote keys, separate from the in-list ads.
            val mmAdUnit = ADUnitPlacements.MM_IMAGES_NATIVE_AD

            AdsHelper.getPriorityRemotely("wa_ss_main_top_native_priority")?.let {
                mmAdUnit.priority = it
            }

            NativeAdHelper.loadNativeAd(
                context,
                adContainer,
                R.layout.ad_unified_live_status,
                mmAdUnit,
                configKey = "wa_ss_is_main_top_native"
            )

        }
    }

    /**
     * In gallery mode this only shows the help dialog.
     */
    fun openWhatsApp(view: View) {
        if (isGallery) {
            activity?.let { StatusUtils.showHelpDialog(it) }
        } else {
            AppLog.log("Open WhatsApp")
            view.context?.let {
                val mainPath = StatusUtils.getMainPath(it)
                // replace removes every case-insensitive occurrence of the main path. For example,
                // with a main path of /sdcard/, the path /sdcard/WhatsApp/Media/.Statuses becomes
                // WhatsApp/Media/.Statuses and opens WhatsApp. If the main path is null, or the
                // remainder matches no case below, nothing opens.
                val relativePath = if (mainPath != null) statusPath?.replace(mainPath, "", true) else null
                when (relativePath) {
                    "GBWhatsApp/Media/.Statuses" -> StatusUtils.openGBWhatsApp(it)
                    "DualApp/WhatsApp/Media/.Statuses" -> StatusUtils.openWhatsApp(it)
                    "WhatsApp/Media/.Statuses" -> StatusUtils.openWhatsApp(it)
                    "WhatsApp Business/Media/.Statuses" -> StatusUtils.openWABusiness(it)
                }
            }
        }
    }

    /**
     * Sends the whole list to MediaActivity as a JSON string, together with the tapped status's
     * index in that same list, so the caller's choice of list decides what the position refers to.
     */
    fun openStatusMedia(list: List<Status>, status: Status) {
        // INITIAL_POSITION is used only if the lookup throws.
        val position: Int = runCatching { list.indexOf(status) }.getOrDefault(INITIAL_POSITION)
        context?.let {
            val statusList: String = Gson().toJson(list)
            it.startActivity(
                AnkoInternals.createIntent(
                    it,
                    MediaActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        Pair("position_key", position),
                        Pair("status_list_key", statusList)
                    )
                )
            )
        }
        // Logs the tap after the activity start is requested, with the status type (followed by a
        // space) and whether it is a gallery item.
        context?.let {
            AdsHelper.logEvent(
                it,
                "list_item",
                "${status.type} ",
                "is_gallery ${status.isGalleryItem()}",
            )
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
