/*
 * Feeds ViewPager2 pages from tutorialList: the page count is its size, and each page is the
 * element at that position, which must be a Fragment or the cast throws.
 */
package app.tutorials2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    val tutorialList: List<Any>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tutorialList.size
    override fun createFragment(position: Int): Fragment = tutorialList[position] as Fragment
}
