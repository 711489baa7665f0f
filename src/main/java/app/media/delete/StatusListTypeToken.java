/*
 * A Gson type token that carries the generic type List of Status.
 */
package app.media.delete;

import braledor.add.status.saver.app.ui.liveStatus.Status;

import java.util.List;

public final class StatusListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends Status>> {
}
