package braledor.add.status.saver.app.ui.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.media.delete.DetailFragment
import braledor.add.status.saver.app.ui.liveStatus.Status

/**
 * One DetailFragment per status, the status passed under "status_data_key". After items change,
 * notifyDataSetChanged rebuilds every page, so a deleted status's page goes away.
 */
class MediaPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    var items: ArrayList<Status> = arrayListOf()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = DetailFragment().apply {
        arguments = Bundle().apply { putSerializable("status_data_key", items[position]) }
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
