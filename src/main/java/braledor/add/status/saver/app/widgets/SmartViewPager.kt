/*
 * Pages through the views declared as its own children, not through views an adapter creates.
 * onFinishInflate installs a PagerAdapter whose count is fixed to the child count and whose items
 * are those existing children. Page titles come from an optional callback, and swiping can be
 * turned off. Both constructors swap in a SlowScroller.
 */
package braledor.add.status.saver.app.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.widget.SlowScroller

@Keep
class SmartViewPager : ViewPager {

    private var pageTitleCallBack: ((Int) -> CharSequence?)? = null

    private var swipeEnabled = true

    constructor(context: Context) : super(context) { setMyScroller() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setMyScroller() }

    /**
     * Sets the private "mScroller" field by reflection; any failure is caught and printed, which
     * keeps the default scroller.
     */
    private fun setMyScroller() {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField[this] = SlowScroller(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getPageTitleCallBack() = pageTitleCallBack

    /**
     * With false, both touch handlers below return false, so gestures never page.
     */
    fun isUserIntercept(enabled: Boolean){
        swipeEnabled = enabled
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val pageCount = childCount

        // The limit is one less than the page count, so every page stays loaded; for example, 3
        // children give 2.
        offscreenPageLimit = pageCount - 1

        adapter = object : PagerAdapter() {
            override fun getCount(): Int = pageCount

            override fun getPageTitle(position: Int): CharSequence?
                = if(pageTitleCallBack != null) pageTitleCallBack!!.invoke(position) else null


            // Hands back the existing child instead of adding one; isViewFromObject then matches
            // it by identity.
            override fun instantiateItem(container: ViewGroup, position: Int): Any
                = container.getChildAt(position)


            override fun isViewFromObject(view: View, obj: Any): Boolean
                = view === obj

        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean
        = if(swipeEnabled) super.onInterceptTouchEvent(event) else swipeEnabled

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean
        = if(swipeEnabled) super.onTouchEvent(e) else swipeEnabled

    /**
     * Read on each getPageTitle call, so it can be set after inflation.
     */
    fun setPageTitleCallBack(callback: ((Int) -> CharSequence?)?){
        pageTitleCallBack = callback
    }

}
