/*
 * Shows a dialog offering ways to remove ads, with close, remove and share controls. onCreate
 * fills the share description with a day count that StatusUtils.getIntRemotely reads under the
 * wa_ss_remove_ads_fb_days key. createAndShow builds the dialog, shows it, and then sizes the
 * window the same way DirectChatDialog does: transparent background, 70 percent dim, and the
 * screen width minus 75 dp.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import braledor.add.status.saver.R;

import app.statussaver.util.StatusUtils;
import unnamed.ClickActionListener;
import app.util.CommonUtils;

public final class RemoveAdsDialog extends Dialog {

    public RemoveAdsDialog( Activity ctx) {
        super(ctx);
        // Kept so onCreate can load formatted strings through the activity.
        this.activity = ctx;
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_remove_ads);

        findViewById(R.id.iv_close_remove_ads).setOnClickListener(new ClickActionListener(6, this));
        findViewById(R.id.btn_remove).setOnClickListener(new ClickActionListener(7, this));

        Integer fbDays = StatusUtils.getIntRemotely("wa_ss_remove_ads_fb_days");
        TextView tvDesc = findViewById(R.id.tv_desc_share_remove);
        // The day count is turned into text and placed into the placeholder of the string
        // resource.
        tvDesc.setText(this.activity.getString(R.string.refer_app_on_facebook_to_get_ads, String.valueOf(fbDays)));

        findViewById(R.id.btn_share_fb).setOnClickListener(new ClickActionListener(8, this));
    }

    public Activity activity;

    public static final RemoveAdsDialog createAndShow( Activity ctx) {
        RemoveAdsDialog dialog = new RemoveAdsDialog(ctx);
        // Showing first runs onCreate, so the layout exists before the window is styled and
        // resized.
        dialog.show();
        Window win = dialog.getWindow();
        if (win != null) {
            Display display = ctx.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams params = win.getAttributes();
            params.dimAmount = 0.7f;
            // With a 720 px wide display and dpToPx returning 150 for 75 dp, the dialog becomes
            // 570 px wide.
            params.width = width - CommonUtils.dpToPx(ctx, 75);

            win.setAttributes(params);
        }
        return dialog;
    }
}
