/*
 * Handles ten click actions chosen by actionId, and each action casts the shared target to the
 * type it needs. Actions 4 and 5 read the country code, phone number and note from a
 * DirectChatDialog and build a chat link. Action 4 opens that link in the com.whatsapp package
 * when it can, and action 5 hands it to a share helper; with no number, either one shows a toast
 * instead. Action 7 sends a purchase request through the host MainActivity's billingProcessor.
 * Action 8 shares the app's install link through a Facebook app or its web sharer. The remaining
 * actions dismiss dialogs, open a dialog or picker, or go back.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import braledor.add.status.saver.R;
import braledor.add.status.saver.app.ui.liveStatus.MainActivity;

import app.ads.AdsHelper;
import app.rating.DirectChatDialog;
import app.rating.ItemViewHolder;
import app.rating.RemoveAdsDialog;
import app.util.CommonUtils;
import country.code.picker.CountryCodePickerDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.regex.Pattern;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 are handled, and any other value throws a
     * NullPointerException only when the view is clicked.
     */
    public final int actionId;
    /**
     * The required type depends on the action: MainActivity for 0, Dialog for 1, DirectChatDialog
     * for 2 to 5, RemoveAdsDialog for 6 to 8, and AppCompatActivity for 9. A mismatch throws
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ClickActionListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                DirectChatDialog.createAndShow((MainActivity) target);
                break;
            case 1:
                ((Dialog) target).dismiss();
                break;
            case 2:
                ((DirectChatDialog) target).dismiss();
                break;
            case 3:
                // Open the country code picker with the dialog's list of countries
                final ArrayList countries = (ArrayList) ((DirectChatDialog) target).countries.getValue();
                CountryCodePickerDialog picker = new CountryCodePickerDialog();
                Bundle bundle = new Bundle();
                // The country list is passed to the picker's arguments as a Serializable under the
                // key items.
                bundle.putSerializable("items", countries);
                picker.setArguments(bundle);
                // The selection holder wraps the view that was clicked.
                picker.setSelection(new ItemViewHolder(view));
                // The picker is shown through the support fragment manager of the dialog's
                // context, with the dialog's class name as its tag.
                picker.show(((DirectChatDialog) target).context.getSupportFragmentManager(), ((DirectChatDialog) target).getClass().getName());
                break;
            case 4:
                // Kotlin null check: a null view throws here before any field is read.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                final Context context = view.getContext();
                if (context != null) {
                    DirectChatDialog dialog = (DirectChatDialog) target;
                    // Each view is looked up in the dialog and may be absent, so every later read
                    // is guarded by a null check.
                    final TextView codeView = dialog.findViewById(R.id.tv_country_code);
                    final TextView noteView = dialog.findViewById(R.id.et_note);
                    String countryCode = null;
                    if (codeView != null) {
                        CharSequence text = codeView.getText();
                        if (text != null) {
                            // The Intrinsics calls in this block only assert that arguments and
                            // results are non-null, and they throw if one is not.
                            Intrinsics.checkNotNullParameter(" ", "pattern");
                            // Removes every literal space from the country code, so "+ 91" becomes
                            // "+91". Tabs and other whitespace are left in place.
                            Pattern spacePattern = Pattern.compile(" ");
                            Intrinsics.checkNotNullExpressionValue(spacePattern, "Pattern.compile(pattern)");
                            Intrinsics.checkNotNullParameter(spacePattern, "nativePattern");
                            Intrinsics.checkNotNullParameter(text, "input");
                            Intrinsics.checkNotNullParameter("", "replacement");
                            String withoutSpaces = spacePattern.matcher(text).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(withoutSpaces, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                            countryCode = withoutSpaces;
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    EditText editText = dialog.findViewById(R.id.et_phone_number);
                    if (editText != null) {
                        CharSequence phone = editText.getText();
                        if (phone != null) {
                            // An empty number counts as missing, so nothing is appended and the
                            // link stays empty.
                            if (!(phone.length() > 0)) phone = null;
                            if (phone != null) {
                                // Code and number are joined with nothing between them. For
                                // example, "+91" and "5550100" give a path ending in /+915550100.
                                sb.append("https://wa.me/");
                                sb.append(countryCode + phone);
                                if (noteView != null) {
                                    CharSequence text = noteView.getText();
                                    if (text != null) {
                                        // An empty note adds nothing, so the link then ends at the
                                        // number.
                                        if (!(text.length() > 0)) text = null;
                                        // Uri.encode percent-encodes the note, so "hi there"
                                        // becomes "hi%20there" and spaces or symbols cannot break
                                        // the query.
                                        if (text != null)
                                            sb.append("/?text=" + Uri.encode(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                    String link = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(link, "it");
                    // The builder is empty exactly when no non-empty number was found, and that
                    // case takes the toast branch below.
                    if (!(link.length() > 0)) link = null;
                    if (link != null) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        // Because the intent is limited to the com.whatsapp package,
                        // resolveActivity returns null when that app cannot take the link.
                        intent.setPackage("com.whatsapp");
                        // If the intent resolves, it is started directly. Otherwise the same link
                        // goes to CommonUtils.openLink with false and 2.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            Timber.d("pkg resolved");
                            context.startActivity(intent);
                        } else {
                            CommonUtils.openLink(context, link, false, 2);
                        }
                        // This event is logged after either launch path, but not when the number
                        // is empty.
                        AdsHelper.logEvent(context, "snd_to_whatsApp");
                    } else {
                        // The Intrinsics checks around the toast only assert that the string and
                        // toast are non-null.
                        String message = context.getString(R.string.please_enter_number);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_enter_number)");
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                    }
                }
                break;
            // Reads the fields the same way as action 4, but builds a different link and shares it
            // instead of opening it.
            case 5:
                Intrinsics.checkNotNullExpressionValue(view, "it");
                final Context shareContext = view.getContext();
                if (shareContext != null) {
                    DirectChatDialog dialog = (DirectChatDialog) target;
                    final TextView codeView = dialog.findViewById(R.id.tv_country_code);
                    TextView noteView = dialog.findViewById(R.id.et_note);
                    String countryCode = null;
                    if (codeView != null) {
                        CharSequence text = codeView.getText();
                        if (text != null) {
                            Intrinsics.checkNotNullParameter(" ", "pattern");
                            Pattern spacePattern = Pattern.compile(" ");
                            Intrinsics.checkNotNullExpressionValue(spacePattern, "Pattern.compile(pattern)");
                            Intrinsics.checkNotNullParameter(spacePattern, "nativePattern");
                            Intrinsics.checkNotNullParameter(text, "input");
                            Intrinsics.checkNotNullParameter("", "replacement");
                            String withoutSpaces = spacePattern.matcher(text).replaceAll("");
                            Intrinsics.checkNotNullExpressionValue(withoutSpaces, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                            countryCode = withoutSpaces;
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    EditText editText = dialog.findViewById(R.id.et_phone_number);
                    if (editText != null) {
                        CharSequence phone = editText.getText();
                        if (phone != null) {
                            if (!(phone.length() > 0)) phone = null;
                            if (phone != null) {
                                // Here the number is a query parameter, so the note is joined with
                                // & rather than /?. For example, phone=+915550100&text=hi%20there.
                                sb.append("https://api.whatsapp.com/send?phone=");
                                sb.append(countryCode + phone);
                                if (noteView != null) {
                                    CharSequence text = noteView.getText();
                                    if (text != null) {
                                        if (!(text.length() > 0)) text = null;
                                        if (text != null)
                                            sb.append("&text=" + Uri.encode(text.toString()));
                                    }
                                }
                            }
                        }
                    }
                    String link = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(link, "it");
                    if (!(link.length() > 0)) link = null;
                    if (link != null) {
                        // The link is passed to CommonUtils.share as its text, with null and 2 as
                        // the remaining arguments, and the event is logged afterwards.
                        CommonUtils.share(shareContext, link, null, 2);
                        AdsHelper.logEvent(shareContext, "share_chat");
                    } else {
                        String message = shareContext.getString(R.string.please_enter_number);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_enter_number)");
                        Toast toast = Toast.makeText(shareContext, message, Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                    }
                }
                break;
            // Only dismisses the RemoveAdsDialog target.
            case 6:
                ((RemoveAdsDialog) target).dismiss();
                break;
            case 7:
                Activity act = ((RemoveAdsDialog) target).activity;
                // Any host that is not a MainActivity becomes null, which skips the purchase. The
                // purchase_btn event below is still logged.
                if (!(act instanceof MainActivity)) act = null;
                MainActivity removeAdsAct = (MainActivity) act;
                if (removeAdsAct != null) {
                    // With no billingProcessor, nothing happens and no message is shown.
                    o.c.a.a.a.e purchaseRemoveAds = removeAdsAct.billingProcessor;
                    if (purchaseRemoveAds != null) {
                        Intrinsics.checkNotNullParameter(purchaseRemoveAds, "$this$purchaseRemoveAds");
                        Intrinsics.checkNotNullParameter(removeAdsAct, "activity");
                        // Both g() and h() must return true; otherwise a long toast asks the user
                        // to try again.
                        if (purchaseRemoveAds.g() && purchaseRemoveAds.h()) {
                            String productId = o.i.b.c.a.N(removeAdsAct);
                            // The request is sent only if g() still holds and productId is
                            // non-empty. The inapp literal never makes this check fail.
                            if (purchaseRemoveAds.g() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                                // Request a buy intent for the remove-ads product
                                Exception purchaseError = null;
                                String purchaseToken = null;
                                o.b.c.a.c billingService = null;
                                String billingPackage = null;
                                try {
                                    String prefix = "inapp:" + productId;
                                    // The token is inapp:, the product id, a colon and a random
                                    // UUID, for example inapp:X: followed by the UUID. A fresh
                                    // UUID is drawn on every click.
                                    purchaseToken = prefix + ":" + UUID.randomUUID().toString();
                                    // l() receives the token before b_3 and c are read. An
                                    // exception in any of these steps is kept in purchaseError and
                                    // skips the request.
                                    purchaseRemoveAds.l(purchaseToken);
                                    billingService = purchaseRemoveAds.b_3;
                                    billingPackage = purchaseRemoveAds.c;
                                } catch (Exception exc) {
                                    purchaseError = exc;
                                }
                                if (purchaseError == null) {
                                    o.b.c.a.a serviceProxy = (o.b.c.a.a) billingService;
                                    try {
                                        // The request passes 3, the package read from c, the
                                        // product id, the inapp type and the token. A null bundle
                                        // ends the flow with no report.
                                        Bundle buyBundle = serviceProxy.M(3, billingPackage, productId, "inapp", purchaseToken);
                                        if (buyBundle != null) {
                                            int i = buyBundle.getInt("RESPONSE_CODE");
                                            // Only response 0 reads BUY_INTENT. Any other code
                                            // except 7 reports k(101, null).
                                            if (i == 0) {
                                                PendingIntent pendingIntent = (PendingIntent) buyBundle.getParcelable("BUY_INTENT");
                                                // The intent sender is launched with request code
                                                // 32459 and zero flags, so its result returns to
                                                // MainActivity's onActivityResult under that code. A
                                                // missing intent reports k(103, null) instead.
                                                if (pendingIntent != null)
                                                    removeAdsAct.startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                                else
                                                    purchaseRemoveAds.k(103, null);
                                            } else if (i == 7) {
                                                // Already owned: reload the caches if needed and report the product
                                                o.c.a.a.a.b purchaseCache = purchaseRemoveAds.e;
                                                // j() runs on each cache before its b map is
                                                // checked. i() is called only when the product id is
                                                // in neither e.b nor f.b.
                                                purchaseCache.j();
                                                if (!purchaseCache.b.containsKey(productId)) {
                                                    o.c.a.a.a.b otherCache = purchaseRemoveAds.f;
                                                    otherCache.j();
                                                    if (!otherCache.b.containsKey(productId)) {
                                                        purchaseRemoveAds.i();
                                                    }
                                                }
                                                // When g is set and the lookup in e gives null, f()
                                                // is called again with the f cache before g.a
                                                // receives the product id. When g is null, nothing
                                                // is reported.
                                                o.c.a.a.a.l details = purchaseRemoveAds.f(productId, purchaseRemoveAds.e);
                                                if (purchaseRemoveAds.g != null) {
                                                    if (details == null) {
                                                        purchaseRemoveAds.f(productId, purchaseRemoveAds.f);
                                                    }
                                                    purchaseRemoveAds.g.a(productId);
                                                }
                                            } else {
                                                purchaseRemoveAds.k(101, null);
                                            }
                                        }
                                    } catch (Exception e) {
                                        purchaseError = e;
                                    }
                                }
                                // An exception from the token step, the request or the response
                                // handling is logged under the tag iabv3 and reported as k(110,
                                // error).
                                if (purchaseError != null) {
                                    Log.e("iabv3", "Error in purchase", purchaseError);
                                    purchaseRemoveAds.k(110, purchaseError);
                                }
                            }
                        } else {
                            Toast.makeText(removeAdsAct, "Service initialization failed.. Please try again!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                // Logged on every click of this action, even when the host is not a MainActivity
                // or has no processor.
                AdsHelper.logEvent(((RemoveAdsDialog) target).activity, "purchase_btn");
                break;
            case 8:
                Activity hostActivity = ((RemoveAdsDialog) target).activity;
                // Unlike action 7, a host that is not a MainActivity turns this whole action into
                // a no-op, including the log and the dismiss.
                if (!(hostActivity instanceof MainActivity)) hostActivity = null;
                MainActivity mainActivity = (MainActivity) hostActivity;
                if (mainActivity != null) {
                    Intrinsics.checkNotNullParameter(mainActivity, "$this$shareOnFacebook");
                    // The install link is a string resource formatted with this app's package
                    // name.
                    final String url = mainActivity.getString(R.string.app_install_link, mainActivity.getPackageName());
                    Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.app_install_link, packageName)");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    // The link is attached both as EXTRA_TEXT and as an EXTRA_STREAM Uri.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                    // Lists the activities that accept a text/plain ACTION_SEND.
                    Iterator<?> iterator = mainActivity.getPackageManager().queryIntentActivities(intent, 0).iterator();
                    boolean facebookAppFound = false;
                    while (iterator.hasNext()) {
                        ResolveInfo info = (ResolveInfo) iterator.next();
                        String packageName = info.activityInfo.packageName;
                        Intrinsics.checkNotNullExpressionValue(packageName, "app.activityInfo.packageName");
                        // The first activity whose package name contains com.facebook.katana,
                        // matched case-sensitively, is pinned by component with the LAUNCHER
                        // category, and the search stops there.
                        if (StringsKt.contains(packageName, "com.facebook.katana", false)) {
                            ActivityInfo activityInfo = info.activityInfo;
                            ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                            facebookAppFound = true;
                            intent.addCategory("android.intent.category.LAUNCHER");
                            intent.setComponent(componentName);
                            break;
                        }
                    }
                    if (!facebookAppFound) {
                        // Fall back to the web sharer when the Facebook app is not installed
                        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
                        // The send intent is replaced entirely, so its extras are not carried into
                        // this path.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
                    }
                    Object launchResult = null;
                    // Any Throwable from the launch, such as no matching activity, becomes a
                    // failure value instead of propagating. The request code is 4350.
                    try {
                        mainActivity.startActivityForResult(intent, 4350);
                        launchResult = Unit.INSTANCE;
                    } catch (Throwable error) {
                        launchResult = CommonUtils.createFailure(error);
                    }
                    // A failure shows the short no_app_found toast, while a successful launch
                    // holds Unit and shows nothing.
                    if (CommonUtils.exceptionOrNull(launchResult) != null) {
                        String message = mainActivity.getString(R.string.no_app_found);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.no_app_found)");
                        Toast toast = Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                    }
                    // The event is logged and the dialog dismissed whether or not the launch
                    // failed.
                    AdsHelper.logEvent(((RemoveAdsDialog) target).activity, "share_on_fb");
                    ((RemoveAdsDialog) target).dismiss();
                }
                break;
            // The target must be an AppCompatActivity, and the click acts as a back press.
            case 9:
                ((AppCompatActivity) target).onBackPressed();
                break;

            default:
                // throw null raises a NullPointerException for any actionId outside 0 to 9.
                throw null;
        }
    }
}
