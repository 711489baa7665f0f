/*
 * Describes one main-screen page: its menu id, title and icon resources, an optional relative
 * status path, and flags for the saved gallery, settings and default page. getFullPath turns it
 * into a directory and reads shared preferences for the gallery page. equals, hashCode and
 * toString cover all seven fields, so two pages with the same values compare equal.
 */
package app.ui.liveStatus.support;

import android.content.Context;
import android.content.SharedPreferences;

import app.statussaver.util.StatusUtils;
import braledor.add.status.saver.R;

import androidx.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class PageInfoModel {
    /**
     * Compared with bottom navigation item ids to find a page's pager position.
     */
    public int pageId;
    public final int title;
    public int icon;
    /**
     * Relative to the storage root; null for pages that list no status directory.
     */
    public String path;
    public boolean isGallery;
    public boolean isSettings;
    public boolean isDefault;

    /* Bits 0x10, 0x20 and 0x40 of defaultsMask reset isGallery, isSettings and isDefault to false. */
    public PageInfoModel(int pageId, int title, int icon, String path, boolean isGallery, boolean isSettings, boolean isDefault, int defaultsMask) {
        // Example: a mask of 48 is 0x30, so isGallery and isSettings become false whatever was
        // passed, while isDefault keeps its argument.
        boolean gallery = (defaultsMask & 0x10) != 0 ? false : isGallery;
        boolean settings = (defaultsMask & 0x20) != 0 ? false : isSettings;
        boolean byDefault = (defaultsMask & 0x40) != 0 ? false : isDefault;
        this.pageId = pageId;
        this.title = title;
        this.icon = icon;
        this.path = path;
        this.isGallery = gallery;
        this.isSettings = settings;
        this.isDefault = byDefault;
    }

    /* Full directory of the page: the storage root plus the relative path, or the chosen gallery path. */
    public final String getFullPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String fullPath;
        if (this.path != null) {
            fullPath = StatusUtils.getMainPath(context) + this.path;
            // String concatenation never yields null, so a set path always returns here, and the
            // gallery branch only runs when path is null.
            if (fullPath != null) {
                return fullPath;
            }
        }
        if (this.isGallery) {
            Intrinsics.checkNotNullParameter(context, "appContext");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
            String key = context.getString(R.string.pref_path_chooser_key);
            Intrinsics.checkNotNullExpressionValue(key, "context.getString(R.string.pref_path_chooser_key)");
            String defaultValue = StatusUtils.getMainPath(context) + context.getString(R.string.default_path);
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
            // Returns the saved gallery directory, or the storage root plus the default path when
            // none is saved.
            fullPath = preferences.getString(key, defaultValue);
        } else {
            // Pages with neither a path nor the gallery flag, such as a settings page, have no
            // directory.
            fullPath = null;
        }
        return fullPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageInfoModel) {
                PageInfoModel model = (PageInfoModel)other;
                // Path uses a null-safe comparison; the other fields are compared by value.
                if (this.pageId == model.pageId && this.title == model.title && this.icon == model.icon
                        && Intrinsics.areEqual(this.path, model.path) && this.isGallery == model.isGallery
                        && this.isSettings == model.isSettings && this.isDefault == model.isDefault) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: pageId 1, title 2 and icon 3 give ((1*31+2)*31+3)*31 = 31806 before the path is
        // added.
        int result = ((this.pageId * 31 + this.title) * 31 + this.icon) * 31;
        String path = this.path;
        int withPath = (result + (path != null ? path.hashCode() : 0)) * 31;
        int gallery = this.isGallery ? 1 : 0;
        // Each flag adds 1 when true and 0 when false, and the sum is then multiplied by 31.
        int withGallery = (withPath + (gallery != 0 ? 1 : gallery)) * 31;
        int settings = this.isSettings ? 1 : 0;
        int withSettings = (withGallery + (settings != 0 ? 1 : settings)) * 31;
        int byDefault = this.isDefault ? 1 : 0;
        return withSettings + (byDefault == 0 ? byDefault : 1);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PageInfoModel(pageID=");
        stringBuilder.append(this.pageId);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", icon=");
        stringBuilder.append(this.icon);
        stringBuilder.append(", path=");
        stringBuilder.append(this.path);
        stringBuilder.append(", isGallery=");
        stringBuilder.append(this.isGallery);
        stringBuilder.append(", isSettings=");
        stringBuilder.append(this.isSettings);
        stringBuilder.append(", isDefault=");
        stringBuilder.append(this.isDefault);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
