/*
 * Wraps FileObserver for a path string and forwards each event, together with the watched parent
 * path, to the supplied callback.
 */
package braledor.add.status.saver.app.utils

import android.os.FileObserver
import androidx.annotation.Keep

@Keep
class DirectoryObserver(
    val parentPath: String,
    mask: Int,
    private val onEventCallback: (event: Int, path: String?, rootPath: String) -> Unit
) : FileObserver(parentPath, mask) {
    override fun onEvent(event: Int, path: String?) {
        onEventCallback(event, path, parentPath)
    }
}
