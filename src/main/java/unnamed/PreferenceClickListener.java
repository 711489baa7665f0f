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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Handles the settings preferences by kind: 0 opens the storage chooser, 1 the policy url, 2
 * sharing, 3 rating and 4 remove-ads. Any other kind throws. A null context or activity makes the
 * click do nothing.
 */
public final class PreferenceClickListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object fragment;

    public PreferenceClickListener(int ind, Object f) {
        super(1);
        this.kind = ind;
        this.fragment = f;
    }

    @Override
    public final Unit invoke(Object preference) {
        Unit sched = Unit.INSTANCE;
        FragmentActivity activity;
        switch (kind) {
            case 0:
                activity = ((SettingsFragment) fragment).getActivity();
                if (activity != null) {
                    // Configure the storage chooser for directory selection and show it
                    o.f.a.m.a storageConfig = new o.f.a.m.a();
                    Intrinsics.checkNotNullExpressionValue(activity, "this");
                    storageConfig.a = activity.getFragmentManager();
                    storageConfig.e = false;
                    storageConfig.b = false;
                    storageConfig.c = false;
                    storageConfig.f = true;
                    storageConfig.g = true;
                    storageConfig.h = false;
                    storageConfig.i = true;
                    storageConfig.j = false;
                    storageConfig.k = false;
                    storageConfig.o = null;
                    storageConfig.q = null;
                    storageConfig.d = 2.0F;
                    storageConfig.l = false;
                    storageConfig.m = false;
                    storageConfig.n = "dir";
                    storageConfig.p = activity.getResources().getIntArray(R.array.default_light);

                    o.f.a.g chooser = new o.f.a.g(activity, storageConfig);
                    Activity chooserActivity = chooser.b;
                    // A new Dialog is created on every click. The static e, f and g are created
                    // only once, so later clicks reuse the listeners bound to the first chooser.
                    o.f.a.g.c = new Dialog(chooserActivity, R.style.DialogTheme);
                    if (o.f.a.g.e == null) {
                        o.f.a.g.e = new o.f.a.b(chooser);
                    }
                    if (o.f.a.g.f == null) {
                        o.f.a.g.f = new o.f.a.c(chooser);
                    }
                    if (o.f.a.g.g == null) {
                        o.f.a.g.g = new o.f.a.d(chooser);
                    }
                    o.f.a.m.a currentConfig = o.f.a.g.d;
                    String lastPath;
                    // The start path comes from the static config d. With k set and a stored h,
                    // that path is used. Otherwise, with i set, the external storage root is used.
                    // Otherwise the dialog is shown under the tag "storagechooser_dialog".
                    if (currentConfig.k && (lastPath = o.f.a.g.h) != null) {
                        o.f.a.n.a.b(lastPath, currentConfig);
                    } else if (currentConfig.i) {
                        o.f.a.n.a.b(Environment.getExternalStorageDirectory().getAbsolutePath(), o.f.a.g.d);
                    } else {
                        new o.f.a.l.c().show(o.f.a.g.d.a, "storagechooser_dialog");
                    }
                    // The static e is overwritten on every click, after the chooser has already
                    // been started, so this listener replaces the one created above.
                    o.f.a.g.e = new PathChooserListener(activity);
                }
                break;
            case 1:
                Context context = ((SettingsFragment) fragment).getContext();
                if (context != null) {
                    Intrinsics.checkNotNullParameter(context, "$this$openUrl");
                    String url = context.getString(R.string.policy_url);
                    Intrinsics.checkNotNullExpressionValue(url, "getString(resID)");
                    Intrinsics.checkNotNullParameter(context, "$this$openUrl");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Uri.parse(url);
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        Uri.parse("http://" + url);
                    }
                    // Any error from opening the policy url is caught, so a bad link cannot crash
                    // the settings screen.
                    try {
                        CommonUtils.openLink(context, url, false, 2);
                    } catch (Throwable error) {
                        CommonUtils.createFailure(error);
                    }
                }
                break;
            case 2:
                Context context1 = ((SettingsFragment) fragment).getContext();
                if (context1 != null) {
                    // The share text is status_saver_for_whats_app followed directly by the
                    // formatted install link, with no separator added between them.
                    CommonUtils.share(context1, context1.getString(R.string.status_saver_for_whats_app) + context1.getString(R.string.app_install_link, context1.getPackageName()), null, 2);
                }
                break;
            case 3:
                Context context2 = ((SettingsFragment) fragment).getContext();
                // The rating dialog opens only when the fragment's host context is a MainActivity.
                if (!(context2 instanceof MainActivity)) {
                    context2 = null;
                }
                MainActivity mainActivity = (MainActivity) context2;
                if (mainActivity != null) {
                    StatusUtils.showExitRatingDialog(mainActivity, false, R.string.feedback_email, null, null, 8);
                }
                break;
            case 4:
                activity = ((SettingsFragment) fragment).getActivity();
                if (activity != null) {
                    Intrinsics.checkNotNullExpressionValue(activity, "it1");
                    RemoveAdsDialog.createAndShow(activity);
                }
                break;

            default:
                throw null;
        }

        return sched;
    }
}
