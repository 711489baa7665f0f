package shared.status.saver.app.core.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows items with one layout and one holder class; the holder is built by reflection from
 * holderClass's (View) constructor. Clicks go to itemClickListener.
 */
class GenericAdapter<T, VH : BaseViewHolder<T>>(
    private val layoutId: Int,
    private val holderClass: Class<VH>
) : RecyclerView.Adapter<VH>() {

    @JvmField
    var items: ArrayList<T> = arrayListOf()

    @JvmField
    var itemClickListener: ((T) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return holderClass.getConstructor(android.view.View::class.java).newInstance(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(items[position], position, items.size, itemClickListener)
    }

    override fun getItemCount(): Int = items.size
}
