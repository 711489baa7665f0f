package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.ui.splash.StoragePermissions;

/**
 * The storage permission dialog's buttons. Kind 1 (OK) closes the dialog and asks for the storage
 * permissions with request code 50006; kind 2 (Cancel) only closes it. Any other kind throws.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;

    public DialogButtonListener(int kind, Activity activity, Dialog dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                ActivityCompat.requestPermissions(activity, StoragePermissions.storagePermissions, 50006);
                break;
            case 2:
                dialog.dismiss();
                break;

            default:
                throw null;
        }
    }
}
