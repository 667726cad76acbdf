/*
 * Contract for views paired with a presenter of type T: they expose a lifecycle provider and
 * receive their presenter.
 */
package school.lg.overseas.school.base.v3

import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle3.LifecycleProvider

/**
 * 父类 - 视图
 */
interface BaseView<T : BasePresenter> {

    fun getLifeProvider(): LifecycleProvider<Lifecycle.Event>

    fun setPresenter(presenter: T)

}
