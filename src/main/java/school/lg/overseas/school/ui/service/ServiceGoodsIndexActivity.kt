/*
 * An activity that only supplies its content layout, activity_service_index, and otherwise keeps
 * the base-class behavior.
 */
package school.lg.overseas.school.ui.service

import com.privetix.common.factory.presenter.BaseContract
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2

class ServiceGoodsIndexActivity : BaseActivityV2<BaseContract.Presenter>() {

    override fun getContentLayoutId(): Int {
        return R.layout.activity_service_index
    }
}
