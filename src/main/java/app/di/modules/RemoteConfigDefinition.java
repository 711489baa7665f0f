/*
 * Builds the FirebaseRemoteConfig object for the Koin module. It takes the shared instance,
 * applies a settings object, then installs in-app defaults. Receiver and parameters are ignored,
 * so this definition needs nothing from the scope. The defaults move from typed pairs to an
 * ordered map, then to strings, then to a JSON-backed ConfigContainer that is handed to the
 * instance. If the JSON step fails, the instance is returned without those defaults.
 */
package app.di.modules;

import android.util.Log;

import com.dev.streams.adsmanager.ADUnitPlacements;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigDefinition extends Lambda implements Function2 {
    public static final RemoteConfigDefinition instance = new RemoteConfigDefinition();

    public RemoteConfigDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // getInstance returns the default app's shared instance, so every call configures the same
        // object. The Single registration makes this run once per container.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.a = true;
        settingsBuilder.b = 3600L;
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        o.i.b.b.b.a.d(firebaseRemoteConfig.b, new o.i.c.y.f(firebaseRemoteConfig, remoteConfigSettings));
        // in-app default values of the remote config keys
        Pair[] defaultPairs = {new Pair("wa_ss_is_splash_native", Boolean.TRUE), new Pair("wa_ss_splash_native_design", 0), new Pair("wa_ss_splash_native_media_ratio", 1), new Pair("wa_ss_is_splash_inter", Boolean.FALSE), new Pair("wa_ss_is_main_bottom_native", Boolean.FALSE), new Pair("wa_ss_is_main_top_native", Boolean.TRUE), new Pair("wa_ss_main_top_native_priority", Integer.valueOf(ADUnitPlacements.MM_IMAGES_NATIVE_AD.getPriority().ordinal())), new Pair("wa_ss_is_main_list_native", Boolean.FALSE), new Pair("wa_ss_main_list_native_priority", Integer.valueOf(ADUnitPlacements.MM_LIST_NATIVE_AD.getPriority().ordinal())), new Pair("wa_ss_is_media_bottom_native", Boolean.FALSE), new Pair("wa_ss_is_media_bottom_banner", Boolean.TRUE), new Pair("wa_ss_is_media_inter", Boolean.FALSE), new Pair("wa_ss_media_inter_priority", Integer.valueOf(ADUnitPlacements.INTER_ON_ACTION_AD.getPriority().ordinal())), new Pair("wa_ss_is_media_save_rate", Boolean.TRUE), new Pair("wa_ss_media_save_clicks_rate", 10), new Pair("wa_ss_is_back_media_inter", Boolean.TRUE), new Pair("wa_ss_back_media_inter_priority", Integer.valueOf(ADUnitPlacements.INTER_ON_BACK_MEDIA_AD.getPriority().ordinal())), new Pair("wa_ss_is_exit_inter", Boolean.FALSE), new Pair("wa_ss_exit_inter_priority", Integer.valueOf(ADUnitPlacements.EXIT_INTER_AD.getPriority().ordinal())), new Pair("wa_ss_is_service_enabled", Boolean.TRUE), new Pair("wa_ss_is_auto_save_enabled", Boolean.FALSE), new Pair("wa_ss_is_styled_list_enabled", Boolean.FALSE), new Pair("wa_ss_is_add_link_on_share", Boolean.TRUE), new Pair("wa_ss_is_add_link_on_repost", Boolean.FALSE), new Pair("wa_ss_is_show_exit_dialog", Boolean.FALSE), new Pair("wa_ss_is_notification_enabled", Boolean.FALSE), new Pair("wa_ss_interstitial_delay_time", 10), new Pair("wa_ss_remove_ads_count", 3), new Pair("wa_ss_remove_ads_fb_days", 2)};
        // mapCapacity sizes the map so all pairs fit without rehashing. Insertion order follows
        // the array, and a repeated key would keep only its last value.
        LinkedHashMap defaultValues = new LinkedHashMap(MapsKt.mapCapacity(defaultPairs.length));
        for (Pair pair : defaultPairs) {
            // Values keep their types at this stage. Priority defaults are ordinals of each
            // placement's priority enum constant, so reordering that enum's constants changes
            // those stored integers.
            defaultValues.put(pair.getFirst(), pair.getSecond());
        }
        HashMap stringDefaults = new HashMap();
        // Every value becomes a string because the container is built from a JSON object. For
        // example, Boolean.TRUE becomes "true" and 10 becomes "10".
        for (Map.Entry entry : (Set<Map.Entry>) defaultValues.entrySet()) {
            Object value = entry.getValue();
            // A byte array's toString would give its identity text, so byte[] values are decoded
            // with the platform default charset instead. None of the pairs above are byte arrays.
            if (value instanceof byte[]) {
                stringDefaults.put((String) entry.getKey(), new String((byte[]) value));
            } else {
                // A null value would throw here, and every pair above has a non-null value.
                stringDefaults.put((String) entry.getKey(), value.toString());
            }
        }
        ConfigContainer defaults;
        try {
            ConfigContainer.Builder defaultsBuilder = ConfigContainer.newBuilder();
            // The string map is copied into the JSONObject that backs the defaults container.
            defaultsBuilder.a = new JSONObject(stringDefaults);
            defaults = defaultsBuilder.build();
        } catch (JSONException exception) {
            // The same instance is still returned on failure, but it lacks these defaults.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            o.i.b.b.b.a.F(null);
            return firebaseRemoteConfig;
        }
        // put returns a Task and the continuation is chained onto it, so the method returns the
        // instance without waiting for the defaults to be stored.
        firebaseRemoteConfig.e.put(defaults).onSuccessTask(o.i.c.y.a.a_3);
        return firebaseRemoteConfig;
    }
}
