// Stand-in for an unserved library or service; listed in README.md.
package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which no registry serves: an ad never fills. */
public interface Ad {
    void loadAd(AdLoadConfig config);

    void destroy();

    /** What loadAd takes: the listener to tell. */
    final class AdLoadConfig {
        public final AdListener listener;

        AdLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    /** Builds an AdLoadConfig. */
    final class AdLoadConfigBuilder {
        private AdListener listener;

        public AdLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoadConfig build() {
            return new AdLoadConfig(listener);
        }
    }
}
