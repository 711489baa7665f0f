// Small working replacement for an unserved library; listed in README.md.
package com.codekidlabs.storagechooser.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.storage.DirectoryFilter;
import app.storage.FileUtils;

import com.codekidlabs.storagechooser.StorageChooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small working replacement for an unserved storage (folder) chooser library's
 * ChooserDialogFragment, the folder list: it lists the sub-folders of a path (".." goes up), a tap
 * goes into one, Select hands the shown path to the chooser's path listener, Cancel to its cancel
 * listener.
 */
public class ChooserDialogFragment extends DialogFragment {
    private static final String PATH_KEY = "path";

    public String path;
    private ArrayAdapter<String> adapter;
    private final List<File> folders = new ArrayList<>();

    public static ChooserDialogFragment forPath(String path) {
        ChooserDialogFragment fragment = new ChooserDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PATH_KEY, path);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        path = getArguments() != null ? getArguments().getString(PATH_KEY) : null;
        if (path == null) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(folders.get(position)));
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(path)
                .setView(list)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    StorageChooser.LAST_SESSION_PATH = path;
                    if (StorageChooser.onSelectListener != null) {
                        StorageChooser.onSelectListener.onSelect(path);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (StorageChooser.onCancelListener != null) {
                        StorageChooser.onCancelListener.onCancel();
                    }
                })
                .create();
        fill();
        return dialog;
    }

    /** Shows the folder's sub-folders. */
    public void open(File folder) {
        path = folder.getAbsolutePath();
        fill();
        if (getDialog() != null) {
            getDialog().setTitle(path);
        }
    }

    private void fill() {
        File current = new File(path);
        folders.clear();
        List<String> names = new ArrayList<>();
        if (current.getParentFile() != null) {
            folders.add(current.getParentFile());
            names.add("..");
        }
        File[] children = current.listFiles(new DirectoryFilter(new FileUtils()));
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                folders.add(child);
                names.add(child.getName());
            }
        }
        adapter.clear();
        adapter.addAll(names);
    }
}
