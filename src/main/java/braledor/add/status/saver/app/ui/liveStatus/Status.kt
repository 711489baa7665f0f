package braledor.add.status.saver.app.ui.liveStatus

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One status file. Travels to the media screen as JSON (Gson) and to its pages as a Serializable
 * argument. A status listed from the save folder is a gallery item, which the media screen offers
 * to delete instead of save.
 */
@Keep
data class Status(
    val path: String,
    val type: StatusType,
    private var galleryItem: Boolean = false
) : Serializable {

    fun isGalleryItem(): Boolean = galleryItem

    fun setGalleryItem(isGallery: Boolean) {
        galleryItem = isGallery
    }
}
