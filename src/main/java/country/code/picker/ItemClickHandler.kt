/*
 * Handles a tap in the picker's list by writing the tapped country's code into the dialog's
 * selection view, then closing it.
 */
package country.code.picker

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import app.rating.ItemViewHolder

class ItemClickHandler constructor(val fragment: CountryCodePickerDialog) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        fragment.adapter?.getItem(position)?.also {
            // Selection must be set and be an ItemViewHolder, or this line throws.
            val view = (fragment.selection!! as ItemViewHolder).view
            (view as TextView).text = it.code
        }

        fragment.dialog?.dismiss()
    }
}
