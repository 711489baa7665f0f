// Small working replacement for an unserved library; listed in README.md.
package com.codekidlabs.storagechooser.utils;

import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment;
import com.codekidlabs.storagechooser.models.Config;

/**
 * Small working replacement for an unserved storage (folder) chooser library's DiskUtil:
 * showSecondaryChooser opens the folder list at a path.
 */
public final class DiskUtil {
    private DiskUtil() {
    }

    public static void showSecondaryChooser(String path, Config config) {
        ChooserDialogFragment.forPath(path).show(config.fragmentManager, "storagechooser_dialog");
    }
}
