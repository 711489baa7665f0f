/*
 * Holds the row view for a Country item so the country adapter can use it as an ItemHolder.
 */
package app.rating;

import android.view.View;

import app.ui.widget.country.Country;
import app.ui.widget.country.adapter.ItemHolder;

public final class ItemViewHolder implements ItemHolder<Country> {
    public final View view;

    public ItemViewHolder(View view) {
        this.view = view;
    }
}
