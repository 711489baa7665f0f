/*
 * Name and code pair that Gson maps to the JSON fields "name" and "code". Equality looks only at
 * the name and ignores its case, so entries named "France" and "FRANCE" are equal even with
 * different codes, and hashCode follows the same rule.
 */
package app.ui.widget.country;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class Country implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    public Country(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Country) {
            return StringsKt.equals(name, ((Country) other).name, true);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Gives, for example, "France: FR"; a null field prints as "null".
        return name + ": " + code;
    }

    @Override
    public int hashCode() {
        // Like equals, only the name counts, whatever its case; a null name gives 0.
        return name != null ? name.toLowerCase(Locale.ROOT).hashCode() : 0;
    }
}
