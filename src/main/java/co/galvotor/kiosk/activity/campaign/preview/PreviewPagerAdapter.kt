/*
 * Gives a ViewPager2 one PreviewFragment per supplied fragment, all on one background colour, and
 * each page rebuilds its fragment from its class and arguments instead of reusing the array entry.
 */
package co.galvotor.kiosk.activity.campaign.preview

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PreviewPagerAdapter(fa: FragmentActivity, private val items: Array<Fragment>, @ColorInt private val backgroundColour: Int) : FragmentStateAdapter(fa) {
    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment {
        return PreviewFragment.newInstance(items[position], backgroundColour)
    }
}
