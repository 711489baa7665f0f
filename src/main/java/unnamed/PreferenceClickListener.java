/*
 * Handles clicks on settings preferences, with kind choosing the action and fragment cast to
 * SettingsFragment in every case. Kind 0 sets up and starts a directory chooser whose selection
 * goes to a PathChooserListener. Kinds 1 and 2 open the policy link and share the install link,
 * and kinds 3 and 4 show the rating dialog or the remove-ads dialog. Each action first checks that
 * the fragment still has an activity or context, and does nothing when it is null.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;
import braledor.add.status.saver.app.ui.settings.SettingsFragment;

import app.statussaver.util.StatusUtils;
import app.rating.RemoveAdsDialog;
import app.ui.settings.PathChooserListener;
import app.util.CommonUtils;

import androidx.fragment.app.FragmentActivity;

import com.codekidlabs.storagechooser.StorageChooser;
import com.codekidlabs.storagechooser.fragments.ChooserDialogFragment;
import com.codekidlabs.storagechooser.models.Config;
import com.codekidlabs.storagechooser.utils.DiskUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PreferenceClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    /**
     * Cast to SettingsFragment for every kind, so any other type throws ClassCastException when
     * the listener is invoked.
     */
    public final Object fragment;

    public PreferenceClickListener(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object preference) {
        FragmentActivity activity;
        switch (kind) {
            case 0:
                activity = ((SettingsFragment) fragment).getActivity();
                if (activity != null) {
                    // Configure the storage chooser for directory selection and show it
                    Config storageConfig = new Config();
                    Intrinsics.checkNotNullExpressionValue(activity, "this");
                    // The activity's fragment manager is stored in the config, and the overview
                    // branch below shows its dialog through sConfig.fragmentManager.
                    storageConfig.fragmentManager = activity.getFragmentManager();
                    storageConfig.actionSave = false;
                    storageConfig.showMemoryBar = false;
                    storageConfig.hideFreeSpaceLabel = false;
                    storageConfig.allowCustomPath = true;
                    storageConfig.allowAddFolder = true;
                    storageConfig.showHidden = false;
                    storageConfig.skipOverview = true;
                    storageConfig.applyThreshold = false;
                    storageConfig.resumeSession = false;
                    storageConfig.content = null;
                    storageConfig.singleFilter = null;
                    storageConfig.memorybarHeight = 2.0F;
                    storageConfig.headingFromAssets = false;
                    storageConfig.listFromAssets = false;
                    storageConfig.secondaryAction = "dir";
                    // The colour scheme is an int array read from the default_light resource.
                    storageConfig.scheme = activity.getResources().getIntArray(R.array.default_light);

                    // Built from the activity and this config. Its chooserActivity is read right
                    // afterwards to give the new dialog its context.
                    StorageChooser chooser = new StorageChooser(activity, storageConfig);
                    Activity chooserActivity = chooser.chooserActivity;
                    // A new Dialog is created on every click. The static listeners are created
                    // only once, so later clicks reuse the listeners bound to the first chooser.
                    StorageChooser.dialog = new Dialog(chooserActivity, R.style.DialogTheme);
                    if (StorageChooser.onSelectListener == null) {
                        StorageChooser.onSelectListener = new o.f.a.b(chooser);
                    }
                    if (StorageChooser.onCancelListener == null) {
                        StorageChooser.onCancelListener = new o.f.a.c(chooser);
                    }
                    if (StorageChooser.onMultipleSelectListener == null) {
                        StorageChooser.onMultipleSelectListener = new o.f.a.d(chooser);
                    }
                    // Reads the static config; the first branch passes this alias and the second
                    // passes StorageChooser.sConfig itself, and both refer to the same object.
                    Config currentConfig = StorageChooser.sConfig;
                    String lastPath;
                    // The start path comes from the static sConfig. With resumeSession set and a
                    // stored LAST_SESSION_PATH, that path is used. Otherwise, with skipOverview set,
                    // the external storage root is used. Otherwise the dialog is shown under the
                    // tag "storagechooser_dialog".
                    if (currentConfig.resumeSession && (lastPath = StorageChooser.LAST_SESSION_PATH) != null) {
                        DiskUtil.showSecondaryChooser(lastPath, currentConfig);
                    } else if (currentConfig.skipOverview) {
                        DiskUtil.showSecondaryChooser(Environment.getExternalStorageDirectory().getAbsolutePath(), StorageChooser.sConfig);
                    } else {
                        new ChooserDialogFragment().show(StorageChooser.sConfig.fragmentManager, "storagechooser_dialog");
                    }
                    // The static onSelectListener is overwritten on every click, after the chooser
                    // has already been started, so this listener replaces the one created above.
                    StorageChooser.onSelectListener = new PathChooserListener(activity);
                }
                break;
            case 1:
                Context context = ((SettingsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullParameter(context, "$this$openUrl");
                    // The policy address comes from a string resource.
                    String url = context.getString(R.string.policy_url);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(resID)");
                    Intrinsics.checkNotNullParameter(context, "$this$openUrl");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Uri.parse(url);
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        Uri.parse("http://" + url);
                    }
                    try {
                        // openLink receives the resource string as it is, whether or not it starts
                        // with http or https.
                        CommonUtils.openLink(context, url, false, 2);
                    } catch (Throwable error) {
                        // A Throwable from openLink is wrapped by createFailure and then dropped,
                        // so a failed open never propagates out of the click.
                        CommonUtils.createFailure(error);
                    }
                }
                break;
            case 2:
                Context shareContext = ((SettingsFragment) fragment).getContext();
                if (shareContext != null) {
                    // The shared text is the title string followed directly by the install link
                    // for this package, with no separator added here.
                    CommonUtils.share(shareContext, shareContext.getString(R.string.status_saver_for_whats_app) + shareContext.getString(R.string.app_install_link, shareContext.getPackageName()), null, 2);
                }
                break;
            case 3:
                Context hostContext = ((SettingsFragment) fragment).getContext();
                // Only a MainActivity context gets the rating dialog; any other context, or a
                // detached fragment, makes this kind a no-op.
                if (!(hostContext instanceof MainActivity)) {
                    hostContext = null;
                }
                MainActivity mainActivity = (MainActivity) hostContext;
                if (mainActivity != null) {
                    StatusUtils.showExitRatingDialog(mainActivity, false, R.string.feedback_email, null, null, 8);
                }
                break;
            case 4:
                // getActivity is checked again here because the fragment may be detached when the
                // preference is clicked.
                activity = ((SettingsFragment) fragment).getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "it1");
                    RemoveAdsDialog.createAndShow(activity);
                }
                break;

            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }

        // Every handled kind returns Unit, including when nothing was shown.
        return Unit.INSTANCE;
    }
}
