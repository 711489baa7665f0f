package app.ui.widget.country.adapter;

import country.code.picker.CountryCodePickerDialog;

/**
 * What the country code picker hands its chosen item to.
 */
public interface ItemHolder<T> extends CountryCodePickerDialog.Selection<T> {
}
