package school.lg.overseas.school.base.v3

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import school.lg.overseas.school.base.TabPagerAdapter2

/**
 * Pager over a fixed list of fragments; the same as TabPagerAdapter2 with the arguments swapped.
 */
class BasePagerAdapter(fragments: List<Fragment>, fm: FragmentManager) : TabPagerAdapter2(fm, fragments)
