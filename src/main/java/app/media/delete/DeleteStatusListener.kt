package app.media.delete

import android.content.DialogInterface
import braledor.add.status.saver.R
import braledor.add.status.saver.app.ui.liveStatus.Status
import braledor.add.status.saver.app.ui.media.MediaActivity
import com.bogdwellers.pinchtozoom.view.ImageViewPager
import java.io.File

/**
 * Deletes the status shown in the view pager, finishes the activity when no status is left
 * and hands the remaining statuses to the pager adapter
 */
class DeleteStatusListener(val deleteClickListener: MediaActivity.DeleteClickListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        deleteClickListener.activity.apply {
            val imageViewPager: ImageViewPager = findViewById(R.id.vp_status)

            // getOrNull yields null when the pager position falls outside statusList, such as when
            // the list is empty.
            val selectedStatus: Status? = statusList.getOrNull(imageViewPager.currentItem)

            runCatching {
                if (selectedStatus != null) {
                    File(selectedStatus.path).delete()
                } else {
                    false
                }
            }.onSuccess { deleted ->
                // This runs whenever no exception was thrown; the status leaves the list only when
                // its file was deleted.
                if (deleted) statusList.remove(selectedStatus)
                if (statusList.isEmpty()) {
                    finish()
                }
                pagerAdapter?.apply {
                    // The adapter gets its own copy, not statusList itself.
                    items = ArrayList(statusList)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
