package shared.status.saver.app.core.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that binds one item of type T. GenericAdapter builds subclasses by reflection through
 * their (View) constructor, so subclasses must keep it (see @Keep on them).
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    /** The item bound last. */
    var data: T? = null

    open fun bindData(data: T, position: Int, count: Int, clickListener: ((T) -> Unit)?) {
        this.data = data
    }
}
