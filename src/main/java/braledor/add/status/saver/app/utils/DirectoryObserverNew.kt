/*
 * Watches a directory given as a File, logs each event, and forwards it to the callback with the
 * directory's absolute path as a string.
 */
package braledor.add.status.saver.app.utils

import android.os.FileObserver
import androidx.annotation.Keep
import java.io.File
import timber.log.Timber

@Keep
class DirectoryObserverNew(
    val parentPath: File,
    mask: Int,
    private val onEventCallback: (event: Int, path: String?, rootPath: String) -> Unit
) : FileObserver(parentPath,mask) {
    override fun onEvent(event: Int, path: String?) {
        Timber.d("DirectoryObserverNew onEvent")
        onEventCallback(event,path,parentPath.absolutePath)
    }
}
