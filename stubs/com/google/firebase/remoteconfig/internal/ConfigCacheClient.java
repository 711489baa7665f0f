// Stand-in for an unserved library or service; listed in README.md.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

/** Stand-in for Firebase Remote Config's ConfigCacheClient, which no registry serves: a cache of one config container; put(container) stores it, get() gives it. */
public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }

    public synchronized Task get() {
        return Tasks.forResult(container);
    }

    public synchronized JSONObject values() {
        return container != null ? container.configs : new JSONObject();
    }
}
