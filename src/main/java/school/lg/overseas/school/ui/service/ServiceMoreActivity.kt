/*
 * Shows a full-screen list of one apply-service type. show() passes the type as an intent extra,
 * initArgs reads it, and initData adds a ServiceApplyListFragment of that type to flMore. It
 * passes false, where the inline lists in ServiceApplyFragment pass true.
 */
package school.lg.overseas.school.ui.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.ui.service.fragment.ServiceApplyListFragment

class ServiceMoreActivity : BaseActivityV2<BaseContract.Presenter>() {
    companion object {
        fun show(context: Context, type: Int) {
            context.startActivity(Intent(context, ServiceMoreActivity::class.java).apply {
                putExtra("type", type)
            })
        }
    }

    var type = 0
    override fun initArgs(bundle: Bundle?): Boolean {
        // A missing extra falls back to 2, the first type ServiceApplyFragment opens.
        type = intent.getIntExtra("type", 2)
        return super.initArgs(bundle)
    }

    override fun initData() {
        super.initData()
        supportFragmentManager.beginTransaction()
            .add(R.id.flMore, ServiceApplyListFragment.newInstance(type, false))
            .commitNowAllowingStateLoss()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_service_more
    }
}
