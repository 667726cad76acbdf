/*
 * Shows a bottom popup that lists countries from HttpUtil.getCountryList in a RecyclerView and
 * reports which one was tapped. A tap records the selected index on the adapter, passes the item's
 * id and name to selectCountryListener, and then closes the popup. On its first call, showPop
 * builds the XPopup wrapper with dragging disabled and a cap of 60% of the screen height, and it
 * reuses that wrapper afterwards.
 */
package school.lg.overseas.school.ui.schoollib.pop

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import school.lg.overseas.school.R
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.school.CountryData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.schoollib.adapter.CountryFilterAdapter

class CountryFilterPop(context: Context) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.pop_layout_school_filter

    /**
     * Because it is lazy, the same adapter instance and its selectIndex are kept across content
     * setups.
     */
    val countryFilterAdapter by lazy {
        CountryFilterAdapter()
    }

    var show: BasePopupView? = null

    var selectCountryListener: OnSelectCountryListener? = null

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<RecyclerView>(R.id.countryFilter).layoutManager =
            LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.countryFilter).adapter = countryFilterAdapter
        countryFilterAdapter.setOnItemClickListener { _, _, position ->
            countryFilterAdapter.selectIndex = position
            val data = countryFilterAdapter.getItem(position)!!
            // The listener is optional. When it is null, the selection is still stored and the
            // popup still closes.
            selectCountryListener?.onSelectCountry(data.id, data.name)
            dismiss()
        }
        findViewById<ImageView>(R.id.popCountryClose).setOnClickListener {
            dismiss()
        }
        // Fetches on every initPopupContent run. A null result keeps the current list. Errors show
        // a message and leave the list as it was, which is empty on the first load.
        getData()
    }

    private fun getData() {
        HttpUtil.getCountryList().subscribe(object : AweSomeSubscriber<ResultBean<List<CountryData>>>() {
            override fun _onNext(data: ResultBean<List<CountryData>>?) {
                if (data != null) {
                    countryFilterAdapter.setNewData(data.data)
                }
            }

            override fun _onError(code: Int, error: String?) {
                // Falls back to the numeric code when the server gives no message; for example,
                // code 500 shows "500".
                ToastUtils.showShort(error ?: code.toString())
            }

        })
    }

    /**
     * 显示弹窗
     */
    fun showPop() {
        when (show) {
            null -> {
                // On a 2000 px tall screen the popup is at most 1200 px high, and toInt drops any
                // fractional part.
                show = XPopup.Builder(context).enableDrag(false)
                    .maxHeight((ScreenUtils.getScreenHeight() * 0.6).toInt())
                    .asCustom(this)
                show!!.show()
            }
            else -> show?.show()
        }
    }

    interface OnSelectCountryListener {
        fun onSelectCountry(countryId: String, countryName: String)
    }
}
