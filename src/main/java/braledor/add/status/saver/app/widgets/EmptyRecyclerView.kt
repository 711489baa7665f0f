/*
 * Inflates a layout holding a RecyclerView and empty-state views, then shows the empty views or
 * the list depending on whether the adapter is null or has zero items. setAdapter moves
 * adapterObserver from the old adapter to the new one and refreshes visibility. setActionButton
 * and setHelpVisibility only store state, so they take effect at the next updateVisibility call.
 * The setEmptyText overloads change the text at once.
 */
package braledor.add.status.saver.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.AdapterEmptyObserver
import app.ui.widget.ClickCallbackListener
import braledor.add.status.saver.R

class EmptyRecyclerView(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context!!, attrs, 0) {

    /**
     * Given this view; it is registered only on the current adapter, and setAdapter moves it.
     */
    private val adapterObserver = AdapterEmptyObserver(this)

    private var emptyTextView: TextView? = null
    private var helpTextView: TextView? = null
    private var emptyGroup: Group? = null
    private var actionButton: AppCompatButton? = null
    private var recyclerView: RecyclerView
    private var actionCallback: ((View) -> Unit)? = null

    /**
     * Read only in updateVisibility; setting it does not refresh the views.
     */
    private var helpVisible = false

    init {
        val views = LayoutInflater.from(context).inflate(R.layout.v_empty_recycler_view, this, true)
        emptyTextView = views.findViewById(R.id.tv_empty_view_headline)
        helpTextView  = views.findViewById(R.id.tv_help)
        emptyGroup = views.findViewById(R.id.group_empty_views)
        actionButton  = views.findViewById(R.id.empty_button)
        recyclerView = views.findViewById(R.id.recycler_view)
        // No adapter is attached yet, so this first pass always shows the empty text and hides the
        // list, help and action group.
        updateVisibility()
    }

    fun updateVisibility(){
        val adapter = recyclerView.adapter
        emptyTextView?.let {
            // For example, an adapter with 0 items gives true: the empty text is VISIBLE, the list
            // is GONE, and the group shows only if an action callback was set.
            val emptyViewVisible = adapter == null || adapter.itemCount == 0
            it.visibility = if(emptyViewVisible) VISIBLE else GONE
            recyclerView.visibility = if(emptyViewVisible) GONE else VISIBLE
            emptyGroup?.visibility = if(emptyViewVisible && actionCallback != null) VISIBLE else GONE
            // The listener is replaced on every call, and a null callback clears click handling.
            actionButton?.setOnClickListener(if(actionCallback != null) ClickCallbackListener(actionCallback!!) else null)
            helpTextView?.visibility = if(emptyViewVisible && helpVisible) VISIBLE else GONE


            // The help text is rebuilt on every call as three bullet lines joined by newlines,
            // whether or not it is visible.
            helpTextView?.also { tv ->
                val openWhatsAppLine = "* " + context.getString(R.string.open_whatsapp_status)
                val viewStatusLine = "\n* " + context.getString(R.string.view_status_from_whatsapp)
                val downloadLine = "\n* " + context.getString(R.string.open_this_app_to_download)
                tv.text = openWhatsAppLine + viewStatusLine + downloadLine
            }
        }
    }

    /**
     * Stores the callback only; the button's group and listener follow at the next
     * updateVisibility.
     */
    fun setActionButton(icon:Int, text:Int, action:(View)->Unit){
        actionButton?.setText(text)
        actionButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        actionCallback = action
    }

    fun getAdapter(): RecyclerView.Adapter<*>?{
        return recyclerView.adapter
    }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    /**
     * Unregistering first stops the old adapter's changes from reaching the observer. A null
     * adapter leaves the list empty, so the empty state shows.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?){
        if(recyclerView.adapter != null){
            recyclerView.adapter?.unregisterAdapterDataObserver(adapterObserver)
        }

        recyclerView.adapter = adapter
        adapter?.registerAdapterDataObserver(adapterObserver)
        updateVisibility()
    }

    fun setEmptyText(text: Int){
        emptyTextView!!.setText(text)
    }

    fun setHelpVisibility(visible: Boolean){
        helpVisible = visible
    }

    fun setEmptyText(text: String?){
        emptyTextView!!.text = text
    }
}
