package school.lg.overseas.school.base.v3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import school.lg.overseas.school.base.TabPagerAdapter2

/**
 * Pager over a fixed list of fragments; the same as TabPagerAdapter2 with the arguments swapped.
 */
class BasePagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager) : TabPagerAdapter2(fm, fragments) {
    // A new adapter set on the same pager (another category) brings new fragments: their ids keep the
    // fragment manager from handing back the earlier ones it still holds under the position's tag.
    override fun getItemId(position: Int) = System.identityHashCode(fragments[position]).toLong()
}
