/*
 * Loads the country list for the direct chat dialog. It opens the raw countries_with_codes
 * resource through the dialog's context, reads it into a byte buffer and decodes it as UTF-8. It
 * then parses the JSON with Gson into an ArrayList, using CountryListType's type token.
 * DirectChatDialog passes an instance to CommonUtils.lazy to back its countries field. A missing
 * stream or a read error yields null instead of a list.
 */
package app.rating;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.ArrayList;

import braledor.add.status.saver.R;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import app.util.CommonUtils;

public final class CountryListLoader extends Lambda implements Function0 {

    // Reads the bundled country list and parses it; null when it can't be read
    @Override
    public Object invoke() {
        Context context = dialog.getContext();
        Object result;
        try {
            Resources resources = context.getResources();
            InputStream stream;
            if (resources != null) {
                stream = resources.openRawResource(R.raw.countries_with_codes);
            } else {
                stream = null;
            }
            Number size;
            if (stream != null) {
                // The buffer is sized from available(), so its length is the byte count the stream
                // reports at this point.
                size = stream.available();
            } else {
                size = null;
            }
            byte[] bytes;
            if (size != null) {
                bytes = new byte[size.intValue()];
            } else {
                bytes = null;
            }
            if (stream != null) {
                stream.read(bytes);
            }
            if (stream != null) {
                stream.close();
            }
            if (bytes != null) {
                result = new String(bytes, Charsets.UTF_8);
            } else {
                result = null;
            }
        } catch (Throwable error) {
            // Errors are kept as a value rather than thrown; a Result.Failure becomes null below,
            // so nothing is parsed.
            result = CommonUtils.createFailure(error);
        }
        String json = (String) (result instanceof Result.Failure ? null : result);
        return json != null ? (ArrayList) new Gson().fromJson(json, new CountryListType().getType()) : null;
    }

    public CountryListLoader(DirectChatDialog directChatDialog) {
        // Arity zero matches Function0.
        super(0);
        this.dialog = directChatDialog;
    }

    public final DirectChatDialog dialog;
}
