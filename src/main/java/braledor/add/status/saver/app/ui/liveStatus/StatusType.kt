package braledor.add.status.saver.app.ui.liveStatus

import androidx.annotation.Keep

/**
 * The kind of a status file: images are .jpg files, videos .mp4 files.
 */
@Keep
enum class StatusType {
    IMAGE,
    VIDEO
}
