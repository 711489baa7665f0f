package com.dev.streams.adsmanager;

import androidx.annotation.Keep;

import com.facebook.ads.AdSize;

import braledor.add.status.saver.R;

/**
 * The app's ad placements: each has the network order to load from, its unit id on each network
 * (string resources), the ad choices corner and the media aspect ratio. A remote priority may
 * replace a placement's own at run time.
 */
@Keep
public final class ADUnitPlacements {

    public static final Placement SPLASH_INTER_AD = new Placement(R.string.am_splash_inter, R.string.fb_splash_inter);
    public static final Placement SPLASH_NATIVE_AD = new Placement(R.string.am_splash_native, R.string.fb_splash_native);
    public static final Placement MM_IMAGES_NATIVE_AD = new Placement(R.string.am_main_images_native, R.string.fb_main_images_native);
    public static final Placement MM_LIST_NATIVE_AD = new Placement(R.string.am_main_list_native, R.string.fb_main_list_native);
    public static final Placement INTER_ON_ACTION_AD = new Placement(R.string.am_action_inter, R.string.fb_action_inter);
    public static final Placement INTER_ON_BACK_MEDIA_AD = new Placement(R.string.am_back_media_inter, R.string.fb_back_media_inter);
    public static final Placement EXIT_INTER_AD = new Placement(R.string.am_exit_inter, R.string.fb_exit_inter);
    public static final Placement MEDIA_BOTTOM_NATIVE_AD = new Placement(R.string.am_media_bottom_native, R.string.fb_media_bottom_native);
    public static final BannerPlacement BANNER_AD = new BannerPlacement(R.string.am_media_banner, R.string.fb_media_banner);

    private ADUnitPlacements() {
    }

    /** One placement; AdMob first, then Facebook, unless a remote priority says otherwise. */
    public static class Placement implements ADUnitType {
        private AdsPriority priority = AdsPriority.ADMOB_FACEBOOK;
        private int adUnitIDAM;
        private Integer adUnitIDFB;
        // 1: the ad choices icon in the top right corner
        private int adChoicesPlacement = 1;
        // 1: any media aspect ratio
        private int mediaAspectRatio = 1;

        Placement(int adUnitIDAM, Integer adUnitIDFB) {
            this.adUnitIDAM = adUnitIDAM;
            this.adUnitIDFB = adUnitIDFB;
        }

        @Override
        public AdsPriority getPriority() {
            return priority;
        }

        @Override
        public void setPriority(AdsPriority priority) {
            this.priority = priority;
        }

        @Override
        public int getAdUnitIDAM() {
            return adUnitIDAM;
        }

        @Override
        public void setAdUnitIDAM(int adUnitIDAM) {
            this.adUnitIDAM = adUnitIDAM;
        }

        @Override
        public Integer getAdUnitIDFB() {
            return adUnitIDFB;
        }

        @Override
        public void setAdUnitIDFB(Integer adUnitIDFB) {
            this.adUnitIDFB = adUnitIDFB;
        }

        @Override
        public int getAdChoicesPlacement() {
            return adChoicesPlacement;
        }

        @Override
        public void setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
        }

        @Override
        public int getMediaAspectRatio() {
            return mediaAspectRatio;
        }

        @Override
        public void setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
        }
    }

    /** A banner placement; with no AdMob size, an adaptive size is worked out for the screen. */
    public static final class BannerPlacement extends Placement implements BannerADUnit {
        private com.google.android.gms.ads.AdSize adSizeAM;
        private AdSize adSizeFB = AdSize.BANNER_HEIGHT_50;

        BannerPlacement(int adUnitIDAM, Integer adUnitIDFB) {
            super(adUnitIDAM, adUnitIDFB);
        }

        @Override
        public com.google.android.gms.ads.AdSize getAdSizeAM() {
            return adSizeAM;
        }

        @Override
        public void setAdSizeAM(com.google.android.gms.ads.AdSize adSizeAM) {
            this.adSizeAM = adSizeAM;
        }

        @Override
        public AdSize getAdSizeFB() {
            return adSizeFB;
        }

        @Override
        public void setAdSizeFB(AdSize adSizeFB) {
            this.adSizeFB = adSizeFB;
        }
    }
}
