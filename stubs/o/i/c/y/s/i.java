// Stand-in for an unserved library or service; listed in README.md.
package o.i.c.y.s;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Firebase Remote Config (minified name), which no registry serves: it serves the in-app defaults; a fetch completes with nothing new. i is a config container; b() gives a builder whose a() makes one from its JSON. */
public final class i {
    public final JSONObject configs;

    private i(JSONObject configs) {
        this.configs = configs;
    }

    public static a b() {
        return new a();
    }

    public static final class a {
        public JSONObject a = new JSONObject();

        public i a() throws JSONException {
            return new i(new JSONObject(a.toString()));
        }
    }
}
