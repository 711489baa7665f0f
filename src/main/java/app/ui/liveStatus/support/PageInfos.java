/*
 * Builds the fixed page list once, when the class loads. A page's index is the pager position
 * NavItemSelectedListener selects for it, and the page ids are not in that order.
 */
package app.ui.liveStatus.support;

import braledor.add.status.saver.R;

import java.util.ArrayList;

/* The pages shown in the main screen. */
public abstract class PageInfos {
    public static final ArrayList<PageInfoModel> pages = new ArrayList<PageInfoModel>();

    static {
        // Mask 48 clears the gallery and settings flags and keeps isDefault true, which makes this
        // the only default page.
        PageInfos.pages.add(new PageInfoModel(1, R.string.whatsapp, R.drawable.ic_whatsapp_outline, "WhatsApp/Media/.Statuses", false, false, true, 48));
        PageInfos.pages.add(new PageInfoModel(3, R.string.wa_business, R.drawable.ic_wa_bussines_outline, "WhatsApp Business/Media/.Statuses", false, false, false, 112));
        PageInfos.pages.add(new PageInfoModel(2, R.string.wa_dual, R.drawable.ic_whatsapp_outline, "DualApp/WhatsApp/Media/.Statuses", false, false, false, 112));
        PageInfos.pages.add(new PageInfoModel(6, R.string.gb_wa, R.drawable.ic_whatsapp_outline, "GBWhatsApp/Media/.Statuses", false, false, false, 112));
        // Mask 96 clears settings and default but keeps isGallery; mask 80 on the next line keeps
        // isSettings.
        PageInfos.pages.add(new PageInfoModel(4, R.string.saved, R.drawable.ic_gallery, null, true, false, false, 96));
        PageInfos.pages.add(new PageInfoModel(5, R.string.settings, R.drawable.ic_settings, null, false, true, false, 80));
    }
}
