// Small working replacement for an unserved library; listed in README.md.
package com.codekidlabs.storagechooser.models;

/**
 * Small working replacement for an unserved storage (folder) chooser library's Config, the
 * chooser's configuration: fragmentManager shows it, skipOverview opens the folder list at once,
 * resumeSession starts at the last chosen path, secondaryAction is the kind ("dir"), scheme its
 * colours. The other switches and values are kept as given.
 */
public class Config {
    public android.app.FragmentManager fragmentManager;
    public boolean showMemoryBar, hideFreeSpaceLabel, actionSave, allowCustomPath, allowAddFolder,
            showHidden, skipOverview, applyThreshold, resumeSession, headingFromAssets, listFromAssets;
    public float memorybarHeight;
    public String secondaryAction;
    public Object content, singleFilter;
    public int[] scheme;
}
