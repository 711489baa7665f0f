package o.i.b.c;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import braledor.add.status.saver.R;

/**
 * The remove-ads purchase: N gives its product id, a0 marks it purchased (the user is premium from
 * then on).
 */
public final class a {
    public static final String REMOVE_ADS_PRODUCT_ID = "remove_ads";

    private a() {
    }

    public static String N(Context context) {
        return REMOVE_ADS_PRODUCT_ID;
    }

    public static void a0(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putBoolean(context.getString(R.string.is_premium), true).apply();
    }
}
