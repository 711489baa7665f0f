/*
 * Shows a searchable country list in a dialog and writes the tapped country's code through
 * selection. onCreateDialog builds the views, loads the countries from the "items" argument and
 * restores selection from saved state. onQueryTextChange then narrows the adapter's list as the
 * user types. ItemClickHandler reads adapter and selection at click time, writes the chosen code
 * and dismisses. The full list stays in items, while the adapter holds only the filtered part of
 * it.
 */
package country.code.picker

import android.app.AlertDialog
import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.ui.widget.country.Country
import app.ui.widget.country.CountryAdapter
import braledor.add.status.saver.R
import androidx.fragment.app.DialogFragment
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class CountryCodePickerDialog : DialogFragment(), SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    /**
     * Marker type that lets a selection target be stored in a Bundle, which requires Serializable.
     */
    interface Selection<T> : Serializable

    var selection: Selection<Country>? = null
    var items: ArrayList<Country>? = null
    var searchView: SearchView? = null
    var adapter: CountryAdapter? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(activity)

        if (savedInstanceState != null) {
            // Restored before the views are built, so a recreated dialog still knows where to
            // write the chosen code.
            selection = savedInstanceState.getSerializable("item") as Selection<Country>?
        }

        val root = inflater.inflate(R.layout.searchable_list_dialog, null)
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = root.findViewById(R.id.search)

        // Binds the search box to the host activity's searchable configuration and keeps it
        // expanded rather than shown as an icon.
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView?.setIconifiedByDefault(false)

        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)

        // Focus is cleared and the keyboard hidden so the dialog opens showing the list instead of
        // popping up the keyboard.
        searchView?.clearFocus()

        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchView?.windowToken, 0)

        // Null when no "items" argument was passed; the adapter then starts with no countries.
        items = arguments?.getSerializable("items") as ArrayList<Country>?

        val listView = root.findViewById<ListView>(R.id.listItems)

        adapter = CountryAdapter(R.layout.li_country_and_code, items)
        listView.adapter = adapter
        listView.isTextFilterEnabled = true

        // The handler keeps this fragment and reads its adapter at tap time, so a tapped position
        // maps into the filtered list.
        listView.onItemClickListener = ItemClickHandler(this)

        val builder = AlertDialog.Builder(activity).setView(root)

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.inset_dialog_bg)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // searchView is only assigned in onCreateDialog, which runs first, or these !! calls throw.
        val plate = searchView!!.findViewById<View>(R.id.search_plate)
        plate.setBackgroundColor(Color.TRANSPARENT)
        searchView!!.queryHint = "Search"
        var searchEditText = searchView!!.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Closes the picker whenever the fragment pauses, so it is not shown again when the user
     * returns.
     */
    override fun onPause() {
        super.onPause()

        dismiss()
    }

    override fun onResume() {
        super.onResume()

        activity?.also {
            val dialog = dialog as AlertDialog
            val positiveButton = dialog.getButton(Dialog.BUTTON_POSITIVE)

            positiveButton.setTextColor(ContextCompat.getColor(it, R.color.colorPrimary))

            if (it.currentFocus != null) {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.currentFocus!!.windowToken, 0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Key must match the one read back in onCreateDialog.
        outState.putSerializable("item", selection)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning false leaves submit to the SearchView's default handling, since filtering already
     * happens on every keystroke.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /** Lists only the countries whose name holds the typed text, ignoring case; an empty text lists them all. */
    override fun onQueryTextChange(newText: String?): Boolean {
        // A new list is built each time and items is left untouched, so "ger" lists Germany and
        // Niger, and clearing the text lists everything again.
        adapter?.countries = items?.filter { it.name.contains(newText.orEmpty(), ignoreCase = true) }
        adapter?.notifyDataSetChanged()
        return true
    }

    override fun onClose(): Boolean = false
}
