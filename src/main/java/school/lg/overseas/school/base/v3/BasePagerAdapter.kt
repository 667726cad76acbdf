package school.lg.overseas.school.base.v3

import androidx.fragment.app.FragmentManager
import school.lg.overseas.school.base.TabPagerAdapter2

/**
 * Pager over a fixed list of fragments; the same as TabPagerAdapter2 with the arguments swapped, titled by the fragments.
 */
class BasePagerAdapter(private val fragments: List<BaseFragment>, fm: FragmentManager) : TabPagerAdapter2(fm, fragments) {
    // A new adapter set on the same pager (another category) brings new fragments: their ids keep the
    // fragment manager from handing back the earlier ones it still holds under the position's tag.
    override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()

    override fun getPageTitle(position: Int): CharSequence = fragments[position].getTitle()
}
