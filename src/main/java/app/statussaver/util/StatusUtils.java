/*
 * Static helpers for a status-saving app: checking permissions, copying a status file into a
 * gallery folder, reading integers from Firebase Remote Config, deriving the storage root, opening
 * messaging apps by package id, sharing media through a FileProvider, and showing rating, help and
 * permission dialogs. Each method takes its receiver as the first parameter and checks it with
 * Intrinsics. Risky calls are wrapped in try/catch that stores either the value or a failure from
 * CommonUtils.createFailure, which is then turned into null, false or a toast. The class keeps no
 * state of its own; copyFile reads the shared static PageInfos.pages list. allPermissionsGranted
 * relies on getRequestedPermissions, and shareImage relies on isAppInstalled.
 */
package app.statussaver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.preference.PreferenceManager;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;
import braledor.add.status.saver.app.ui.liveStatus.StatusType;
import braledor.add.status.saver.app.widgets.SimpleRatingBar;

import app.ads.AdsHelper;
import app.log.AppLog;
import app.rating.DismissClickListener;
import app.rating.MediaScanner;
import app.rating.RateDialogClickListener;
import app.rating.RatingChangeListener;
import app.rating.RatingSubmitTask;
import app.ui.liveStatus.support.PageInfoModel;
import app.ui.liveStatus.support.PageInfos;
import app.util.CommonUtils;

import com.dev.streams.adsmanager.NativeAdPair;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

import unnamed.ClickActionListener;
import unnamed.DialogButtonListener;

public abstract class StatusUtils {
    
    /**
     * With no permissions passed, every permission the manifest requests is checked instead. If
     * that list is also empty, the loop never runs and the result is true. The method stops at the
     * first permission that is not granted.
     */
    public static final boolean allPermissionsGranted(Context context, String... permissions) {
        Intrinsics.checkNotNullParameter(context, "$this$allPermissionsGranted");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        String[] checkedPermissions;
        if (permissions.length == 0) {
            checkedPermissions = getRequestedPermissions(context);
        } else {
            checkedPermissions = permissions;
        }
        for (String permission : checkedPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the source exists, no file of the same name is already in the target
     * folder, and the byte copy finishes. It returns false when the source is missing, the folder
     * can't be created, the name already exists, or the copy throws. It throws if no gallery page
     * is registered, because the null path fails checkNotNull.
     */
    public static final boolean copyFile(Context context, File source) {
        Intrinsics.checkNotNullParameter(context, "$this$copyFile");
        Intrinsics.checkNotNullParameter(source, "source");
        // the last gallery page decides the target folder
        List pages = PageInfos.pages;
        // The iterator starts at the end of the list so that hasPrevious walks backwards. The
        // first gallery page found is therefore the last one in the list.
        ListIterator iterator = pages.listIterator(pages.size());
        PageInfoModel selectedPage = null;
        while (iterator.hasPrevious()) {
            PageInfoModel page = (PageInfoModel) iterator.previous();
            if (page.isGallery) {
                selectedPage = page;
                break;
            }
        }
       
        String path = selectedPage != null ? selectedPage.getFullPath(context) : null;
        Intrinsics.checkNotNull(path);
        
        File dest = new File(path);
        // mkdirs returns false both on failure and when the folder already exists, so the
        // following exists() check decides whether to go on.
        dest.mkdirs();
        
        if(!dest.exists())
            return false;
        
        // The copy keeps the source's file name, so saving the same status twice is treated as a
        // duplicate.
        File file = new File(dest.getAbsolutePath()+"/"+source.getName());
        
        boolean saved = false;
        if (source.exists()) {
            if (!file.exists()) {
                Object result = null;
                // Both streams close whether or not the copy succeeds.
                try (InputStream is = new FileInputStream(source);
                     OutputStream os = new FileOutputStream(file)) {

                    byte[] buff = new byte[1024];
                    int len;
                    // Reading until read returns 0 or -1 copies the whole stream in 1024-byte
                    // chunks. For example, a 2500-byte file takes three writes of 1024, 1024 and
                    // 452 bytes.
                    while ((len = is.read(buff)) > 0) {
                        os.write(buff, 0, len);
                    }

                    new MediaScanner(context, file);
                   
                    // The toast appears only for an Activity context. Callers without one learn
                    // the outcome only from the return value.
                    if (context instanceof Activity)
                        Toast.makeText(context, R.string.saved, Toast.LENGTH_SHORT).show();
                    result = true;
                } catch (Throwable th) {
                    // A partial copy is removed, so a later save can write the whole file.
                    file.delete();
                    result = CommonUtils.createFailure(th);
                }
                // A failure result unwraps to null, so saved stays false.
                Boolean copied = (Boolean) (!(result instanceof Result.Failure) ? result : null);
                if (copied != null)
                    saved = copied;
            } else {
                if (context instanceof Activity)
                    Toast.makeText(context, context.getString(R.string.already_exists), Toast.LENGTH_SHORT).show();
            }
        }
        return saved;
    }

    /**
     * Remote Config stores a long, and the int cast keeps only its low 32 bits. For example,
     * 4294967297 becomes 1. Returns null only when the lookup throws.
     */
    public static final Integer getIntRemotely(String key) {
        Intrinsics.checkNotNullParameter(key, "$this$getIntRemotely");
        Object result = null;
        try {
            result = Integer.valueOf((int) FirebaseRemoteConfig.getInstance().getLong(key));
        } catch (Throwable th) {
            result = CommonUtils.createFailure(th);
        }
        return (Integer) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * For example, /storage/emulated/0/Android/data/braledor.add.status.saver/files becomes
     * /storage/emulated/0/. A path that lacks that exact segment is returned unchanged. Returns
     * null when external storage gives no files directory.
     */
    public static final String getMainPath(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$getMainPath");
        File externalFilesDir = context.getExternalFilesDir(null);
        String filesPath = externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null;
        // strip the app specific part to get the storage root
        if (filesPath != null)
            return StringsKt.replace(filesPath, "Android/data/braledor.add.status.saver" + File.separator + "files", "", false);
        return null;
    }

    /**
     * Never returns null. Any lookup error, or a manifest with no requested permissions, gives an
     * empty array.
     */
    public static final String[] getRequestedPermissions(Context context) {
        String[] permissions;
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

            permissions = info.requestedPermissions;
            if (permissions == null || permissions.length == 0) {
                permissions = new String[0];
            }
        } catch (Exception e) {
            return new String[0];
        }
        return permissions;
    }

    /**
     * The uri parameter is a package name. Every installed package is logged first. A package that
     * is installed but disabled counts as false, the same as a missing one.
     */
    public static final boolean isAppInstalled(Context context, String uri) {
        Intrinsics.checkNotNullParameter(context, "$this$isAppInstalled");
        Intrinsics.checkNotNullParameter(uri, "uri");
        PackageManager pm = context.getPackageManager();
        try {
            pm.getInstalledApplications(PackageManager.GET_META_DATA).forEach(
                    (app) -> AppLog.log("installed " + app.packageName)
            );

            return pm.getApplicationInfo(uri, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final boolean isServiceRunning(Context context, Class<?> cls) {
        Intrinsics.checkNotNullParameter(context, "$this$isServiceRunning");
        Intrinsics.checkNotNullParameter(cls, "serviceClass");
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Intrinsics.checkNotNull(manager);
        // Services are matched by fully qualified class name. Integer.MAX_VALUE puts no cap on how
        // many entries the platform returns.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
            if (Intrinsics.areEqual(cls.getName(), service.service.getClassName()))
                return true;
        return false;
    }

    /**
     * Any throwable raised while getting or starting the launch intent for com.gbwhatsapp is
     * logged, and a toast is shown. The error is not passed on to the caller.
     */
    public static final void openGBWhatsApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$openGBWhatsApp");
        Object result;
        try {
            Context appContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
            Intent intent = appContext.getPackageManager().getLaunchIntentForPackage("com.gbwhatsapp");
            // An Activity starts the app with request code 0. Any other context uses plain
            // startActivity.
            if (context instanceof Activity)
                ((Activity) context).startActivityForResult(intent, 0);
            else
                context.startActivity(intent);

            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = CommonUtils.createFailure(th);
        }
        Throwable e = CommonUtils.exceptionOrNull(result);
        if (e != null) {
            AppLog.logThrowable(e);
            Toast.makeText(context, context.getString(R.string.no_gb_whatsapp_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Launches com.whatsapp.w4b. Any throwable ends in a toast instead of reaching the caller, and
     * unlike openGBWhatsApp nothing is logged.
     */
    public static final void openWABusiness(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$openWABusiness");
        Object result;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = CommonUtils.createFailure(th);
        }
        Throwable error = CommonUtils.exceptionOrNull(result);
        if (error != null)
            Toast.makeText(context, context.getString(R.string.no_wa_business_found), Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches com.whatsapp and reports failure the same way as openWABusiness.
     */
    public static final void openWhatsApp(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$openWhatsApp");
        Object result;
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.whatsapp");

            context.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = CommonUtils.createFailure(th);
        }
        Throwable error = CommonUtils.exceptionOrNull(result);
        if (error != null) {
            Toast.makeText(context, context.getString(R.string.no_whatsapp_found), Toast.LENGTH_SHORT).show();
        }
    }

    public static final void setUpToolbar(AppCompatActivity activity, Toolbar toolbar, boolean isMainPage) {
        Intrinsics.checkNotNullParameter(activity, "$this$setUpToolbar");
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        // install the toolbar as the support action bar; the theme must not supply a window
        // action bar, or this fails
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The up arrow shows only when isMainPage is true. The navigation click listener below
            // is attached in either case.
            actionBar.setDisplayHomeAsUpEnabled(isMainPage);
        }
        ClickActionListener backListener = new ClickActionListener(9, activity);
        toolbar.setNavigationOnClickListener(backListener);
    }

    /**
     * Shares a local media file through a system chooser. Nothing happens if no activity can
     * handle the intent.
     */
    public static final void shareImage(Context context, String uriToImage, StatusType statusType, boolean isWhatsAppApp, boolean showText) {
        Intrinsics.checkNotNullParameter(context, "$this$shareImage");
        Intrinsics.checkNotNullParameter(uriToImage, "uriToImage");
        Intrinsics.checkNotNullParameter(statusType, "statusType");
        Object result;
        try {
            // The FileProvider authority is the package name, so the manifest's provider must be
            // declared under that authority. If getUriForFile throws, uri becomes null and the
            // intent is still built.
            result = FileProvider.getUriForFile(context, context.getPackageName(), new File(uriToImage));
        } catch (Throwable th) {
            result = CommonUtils.createFailure(th);
        }
        Uri uri = (Uri) (!(result instanceof Result.Failure) ? result : null);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (showText)
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.save_your_friends_status));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Any status type other than IMAGE is shared as video.
        intent.setType(statusType == StatusType.IMAGE ? "image/*" : "video/*");
        // A path containing "business" in any letter case goes to com.whatsapp.w4b when it is
        // installed. Otherwise com.whatsapp is used when it is installed. If neither applies, no
        // package is set and every matching app is offered.
        if (isWhatsAppApp && StringsKt.contains(uriToImage, "business", true) && StatusUtils.isAppInstalled(context, "com.whatsapp.w4b"))
            intent.setPackage("com.whatsapp.w4b");
        else if (isWhatsAppApp && StatusUtils.isAppInstalled(context, "com.whatsapp"))
            intent.setPackage("com.whatsapp");

        if (intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(Intent.createChooser(intent, context.getText(R.string.share_with)));
    }

    /**
     * defaultMask selects parameters to replace with defaults. Bit 1 forces isExitDialog to false
     * and bit 2 resets feedbackEmail to the default address, so a mask of 3 resets both. Nothing
     * is shown once the user has rated before.
     */
    public static void showExitRatingDialog(Activity activity, boolean isExitDialog, int feedbackEmail, NativeAdPair pair, Function1 l, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            isExitDialog = false;
        }

        if ((defaultMask & 2) != 0) {
            feedbackEmail = R.string.feedback_email;
        }
       
        Intrinsics.checkNotNullParameter(activity, "appContext");
        // Once is_rated_before is true in the default preferences, the method returns without
        // building anything.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Intrinsics.checkNotNullExpressionValue(preferences, "PreferenceManager.getDef…edPreferences(appContext)");
        Intrinsics.checkNotNullParameter("is_rated_before", "key");
        if (!(preferences.getBoolean("is_rated_before", false))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.exit_rating_dialog, null);
            Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
            SimpleRatingBar ratingBar = (SimpleRatingBar) dialogView.findViewById(R.id.exit_rating_bar);
            // The same RatingSubmitTask goes to the positive button and to the rating-bar
            // listener, so both act on one rating bar and one feedback-address resource.
            RatingSubmitTask ratingSubmission = new RatingSubmitTask(activity, ratingBar, feedbackEmail);
            builder.setView(dialogView);

            // The exit variant swaps the dialog title. It also changes both button labels and the
            // analytics event name below.
            if (isExitDialog) {
                ((TextView) dialogView.findViewById(R.id.tv_title)).setText(R.string.are_you_leaving);
                Intrinsics.checkNotNullParameter(activity, "appContext");
                SharedPreferences exitPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                Intrinsics.checkNotNullExpressionValue(exitPreferences, "PreferenceManager.getDef…edPreferences(appContext)");
                Intrinsics.checkNotNullParameter("is_rated_before", "key");
                if (exitPreferences.getBoolean("is_rated_before", false)) {
                    TextView rateUsText = (TextView) dialogView.findViewById(R.id.tv_rate_us);
                    Intrinsics.checkNotNullExpressionValue(rateUsText, "tv_rate_us");
                    rateUsText.setVisibility(View.GONE);

                    Intrinsics.checkNotNullExpressionValue(ratingBar, "ratingBar");
                    ratingBar.setVisibility(View.GONE);
                }
            }

            int notNowText = isExitDialog ? R.string.cancel : R.string.not_now;
            builder.setNegativeButton(notNowText, new DismissClickListener(activity, isExitDialog));
            int submitButtonText = isExitDialog ? R.string.exit_ : R.string.rate_us;
            builder.setPositiveButton(submitButtonText, new RateDialogClickListener(activity, isExitDialog, ratingSubmission));
            AlertDialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            dialog.show();
            // The listener needs the created dialog instance, so it is attached only after
            // create(). It is given null as its second argument.
            ratingBar.setOnRatingBarChangeListener(
                    new RatingChangeListener(activity, null, isExitDialog, ratingSubmission,
                            dialog));
            StringBuilder eventName = new StringBuilder().append("dialog_");
            String dialogKind;
            if (isExitDialog) {
                dialogKind = "exit";
            } else {
                dialogKind = "rate";
            }

            // Logs "dialog_exit" or "dialog_rate" with the action "show" each time the dialog
            // actually appears.
            AdsHelper.logEvent(activity, eventName.append(dialogKind).toString(), "show");
        }
    }

    /**
     * The dialog is shown before its button is wired. The done button's clicks go to a
     * ClickActionListener that holds this dialog.
     */
    public static final void showHelpDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$showHelpDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dlg_help, null);
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
        Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
        AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.btn_done);
        ClickActionListener dismissListener = new ClickActionListener(1, dialog);
        okButton.setOnClickListener(dismissListener);
    }

    public static final void showPermissionDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "$this$showPermissionDialog");
        // Below API 23 this does nothing, because runtime permissions start at that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dlg_permission, null);
            builder.setView(dialogView);
            Dialog dialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");

            AppCompatButton okButton = (AppCompatButton) dialogView.findViewById(R.id.btn_ok);
            // The OK and cancel buttons share one listener class, told apart by the 1 and 2
            // arguments, and both hold the activity and the dialog.
            DialogButtonListener okListener = new DialogButtonListener(1, activity, dialog);
            okButton.setOnClickListener(okListener);

            AppCompatButton cancelButton = (AppCompatButton) dialogView.findViewById(R.id.btn_cancel);
            DialogButtonListener cancelListener = new DialogButtonListener(2, activity, dialog);
            cancelButton.setOnClickListener(cancelListener);
            dialog.show();
            // The window exists only once the dialog is shown, so the transparent background is
            // set after show(). This lets the inflated layout's own background be what appears.
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Bit 1 of defaultMask forces showToolbarHomeIcon to false, so a mask of 1 always starts with
     * the flag off.
     */
    public static void startMainActivity(Context context, boolean showToolbarHomeIcon, int defaultMask) {
       
        if ((defaultMask & 1) != 0) {
            showToolbarHomeIcon = false;
        }
       
        Intrinsics.checkNotNullParameter(context, "$this$startMainActivity");
        // MainActivity receives the flag as a boolean extra under "settings_key".
        Pair[] extras = {new Pair<>("settings_key", showToolbarHomeIcon)};
        Intent intent = AnkoInternals.createIntent(context, MainActivity.class, extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // CLEAR_TASK takes effect only together with NEW_TASK. The pair empties the current task
        // so MainActivity becomes its root, and NEW_TASK also lets a non-Activity context start
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
