/*
 * Shows a full-screen list of one course type. show() puts the type in the intent and initArgs
 * reads it back. initWidget wires the back button and sets a title chosen by type, and initData
 * adds a ServiceCourseListFragment for that type to flMore. Both initWidget and initData read
 * type, so initArgs must run before them.
 */
package school.lg.overseas.school.ui.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.ui.service.fragment.ServiceCourseListFragment

class ServiceCourseMoreActivity : BaseActivityV2<BaseContract.Presenter>() {
    companion object {
        fun show(context: Context, type: Int) {
            context.startActivity(Intent(context, ServiceCourseMoreActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    var type = 0
    override fun initArgs(bundle: Bundle?): Boolean {
        // A missing extra falls back to 3, the first of the two types ServiceCourseFragment opens.
        type = intent.getIntExtra("type", 3)
        return super.initArgs(bundle)
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_my_title).setText(
            when (type) {
                3 -> "雅思课程"
                4 -> "GMAT课程"
                else -> "示例机构"
            }
        )
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        supportFragmentManager.beginTransaction()
            .add(R.id.flMore, ServiceCourseListFragment.newInstance(type, true))
            .commit()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_service_more
    }
}
