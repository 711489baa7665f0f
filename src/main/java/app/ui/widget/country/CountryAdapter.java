/*
 * Adapter that supplies countries to a list-style view from a layout resource chosen by the
 * caller. If the layout root is itself a TextView, it shows the country's text form; otherwise it
 * fills separate name and code views. A null list behaves as an empty one.
 */
package app.ui.widget.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import braledor.add.status.saver.R;

import java.util.List;

/**
 * Adapter with customize layout
 */
public final class CountryAdapter extends BaseAdapter {

    public int layoutResId;

    public List<Country> countries;

    public CountryAdapter(int layoutResId, List<Country> countries) {
        this.layoutResId = layoutResId;
        this.countries = countries;
    }

    @Override
    public Country getItem(int position) {
        // A null list yields a blank country instead of throwing; a non-null list still throws for
        // an out-of-range position.
        return countries != null ? countries.get(position) : new Country("", "");
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items move.
        return position;
    }

    @Override
    public int getCount() {
        return countries != null ? countries.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;

        // Rows are inflated only when no recycled view is offered.
        if (convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(layoutResId, null);
        } else {
            view = convertView;
        }

        Country country = null;
        // The country stays null when the list is null or empty.
        if (countries != null && !countries.isEmpty()) {
            country = countries.get(position);
        }

        // For example, "France: FR"; a null country shows the text "null".
        if (view instanceof TextView) {
            ((TextView) view).setText(String.valueOf(country));
        } else {
            // Otherwise the layout must contain both tv_country_name and tv_country_code, and a
            // null country clears both of them.
            TextView countryName = view.findViewById(R.id.tv_country_name);
            countryName.setText(country != null ? country.name : null);

            TextView countryCode = view.findViewById(R.id.tv_country_code);
            countryCode.setText(country != null ? country.code : null);
        }

        return view;
    }
}
