/*
 * Gives an indicator pager one inflated tab view and one fragment for each position. The tab count
 * comes from the titles list.
 */
package school.lg.overseas.school.adapter.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.SizeUtils
import com.shizhefei.view.indicator.IndicatorViewPager

import school.lg.overseas.school.R

/**
 * fragments must hold at least as many entries as titles, since getCount uses titles but pages
 * index into fragments.
 */
class TabIndicatorViewPagerAdapter(
    var context: Context,
    var layoutId: Int,
    fragmentManager: FragmentManager,
    var fragments: List<Fragment>,
    var titles: List<String>,
    var textPadding: Float
) :
    IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View? {
        var convertView = convertView
        // A recycled view is reused as it is, and only a missing one is inflated from layoutId.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(layoutId, container, false)
        }

        // textPadding is in dp and is converted to pixels for the left and right sides; zero keeps
        // the layout's own padding.
        if (textPadding != 0f) {
            convertView!!.setPadding(
                SizeUtils.dp2px(textPadding), 0,
                SizeUtils.dp2px(textPadding), 0
            )
        }
        // The layout must contain a TextView with id title, or this cast fails.
        convertView!!.findViewById<View>(R.id.title)
            .let {
                (it as TextView).text = titles[position]
            }
        return convertView
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size;
    }
}
