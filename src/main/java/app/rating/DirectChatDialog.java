/*
 * Shows a dialog for starting a chat, with close, country code, send and share-link controls.
 * createAndShow builds the dialog, logs a direct_chat event, shows it and then styles and sizes
 * its window. The country list is held as a lazy value built from CountryListLoader, which reads
 * through this dialog's context. Each control gets a ClickActionListener holding this dialog and
 * its own number.
 */
package app.rating;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import braledor.add.status.saver.R;

import kotlin.Lazy;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsHelper;
import unnamed.ClickActionListener;
import app.util.CommonUtils;

public final class DirectChatDialog extends Dialog {


    public DirectChatDialog( AppCompatActivity ctx) {
        super(ctx);
        this.context = ctx;
        // Passing this dialog lets the loader reach resources through the dialog's context.
        this.countries = CommonUtils.lazy(new CountryListLoader(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature must be requested before setContentView or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_direct_chat);
        findViewById(R.id.iv_close_direct_chat).setOnClickListener(new ClickActionListener(2 ,this));
        findViewById(R.id.tv_country_code).setOnClickListener(new ClickActionListener(3 ,this));
        findViewById(R.id.btn_send_to_whatsapp).setOnClickListener(new ClickActionListener(4 ,this));
        findViewById(R.id.btn_share_link).setOnClickListener(new ClickActionListener(5, this));
    }

    public static final DirectChatDialog createAndShow( AppCompatActivity ctx) {
        DirectChatDialog directDialog = new DirectChatDialog(ctx);

        AdsHelper.logEvent(ctx, "direct_chat");

        // Showing first runs onCreate, so the content view is set before the window attributes are
        // changed.
        directDialog.show();
        Window window = directDialog.getWindow();
        if (window != null) {
            Display display = ctx.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            // A transparent window background lets the layout's own background show without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0.7f;
            // Width leaves 75 dp of total margin; on a 1080 px wide display where dpToPx returns
            // 200 for 75 dp, the dialog is 880 px wide.
            attributes.width = width - CommonUtils.dpToPx(ctx, 75);

            window.setAttributes(attributes);
        }
        return directDialog;
    }

    public AppCompatActivity context;
    public final Lazy countries;
}
