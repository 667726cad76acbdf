/*
 * Shows advisers in a swipeable gallery banner with a page counter such as "3/5". initData loads
 * the adviser list over HTTP, tied to the activity lifecycle. The response goes to setData, which
 * fills the total count, attaches the adapter, wires item clicks to the detail screen and starts
 * auto-looping. The page-change listener keeps the current number in step as the banner moves.
 */
package school.lg.overseas.school.ui.adviser

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.AdviserItem
import school.lg.overseas.school.bean.AdviserResult
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.http.HttpUtil

class AdviserIndexActivity : BaseActivityV2<BaseContract.Presenter>() {
  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, AdviserIndexActivity::class.java))
    }
  }

  var page = 1
  var mAdapter: AdviserAdapter? = null

  override fun getToolBarLayoutId(): Int {
    return 0
  }

  override fun getContentLayoutId(): Int {
    return R.layout.activity_adviser_index
  }

  override fun initWidget() {
    super.initWidget()
    findViewById<ImageView>(R.id.adviserBack).setOnClickListener { finish() }
    // Gallery mode shows part of the neighbouring pages beside the current one. A scale of 1f
    // leaves those neighbours at full size.
    findViewById<Banner<*, *>>(R.id.rvAdviser)
        .setBannerGalleryEffect(24, 12, 1f)
    findViewById<Banner<*, *>>(R.id.rvAdviser).addOnPageChangeListener(object : OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        // Banner positions start at zero, so position 2 shows "3". Next to the "/5" set in
        // setData, the counter reads "3/5".
        findViewById<TextView>(R.id.tv_sort_current).text=(position+1).toString()
      }

      override fun onPageScrollStateChanged(state: Int) {
      }

    })

  }

  override fun initData() {
    super.initData()
    // The subscription stops with the activity lifecycle. Errors are ignored, so a failed request
    // leaves the banner empty and the counter unchanged.
    HttpUtil.adviserList()
        .compose(bindToLifecycle())
        .subscribe(object : AweSomeSubscriber<ResultBean<AdviserResult>>() {
          override fun _onError(code: Int, msg: String?) {
          }

          override fun _onNext(t: ResultBean<AdviserResult>?) {
            // The list sits two data levels deep. A null at any level skips setData entirely.
            t?.data?.data?.let { setData(it) }
          }

        })
  }

  private fun setData(data: MutableList<AdviserItem>) {
    findViewById<TextView>(R.id.tv_sort_count).text="/"+data.size
    // A fresh adapter is built from each response's list.
    mAdapter = AdviserAdapter(this, data)
    findViewById<Banner<AdviserItem, AdviserAdapter>>(R.id.rvAdviser).setAdapter(mAdapter)
    // A click opens the detail screen for that adviser's id. The position argument is not used.
    mAdapter?.setOnBannerListener { item: AdviserItem, p: Int ->
      AdviserDetailActivity.start(this@AdviserIndexActivity, item.id)
    }
    // Auto-loop is enabled after the adapter is attached. start() then begins the automatic
    // paging.
    findViewById<Banner<*, *>>(R.id.rvAdviser)?.isAutoLoop(true)
    findViewById<Banner<*, *>>(R.id.rvAdviser)?.start()

  }
}
