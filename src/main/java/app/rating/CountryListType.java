package app.rating;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.ui.widget.country.Country;

/**
 * Type token for deserializing a JSON list of {@link Country} entries.
 */
public final class CountryListType extends TypeToken<ArrayList<Country>> {
}
