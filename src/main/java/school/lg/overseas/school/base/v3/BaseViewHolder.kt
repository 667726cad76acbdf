/*
 * Holder base with two hooks: onCreate runs once after the adapter builds the holder, and onBind
 * runs for each model shown.
 */
package school.lg.overseas.school.base.v3

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表 ViewHolder 基类
 */
abstract class BaseViewHolder<T : BaseModel>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * 填充模型数据
     */
    abstract fun onBind(model: T)

    /**
     * 初始化
     */
    abstract fun onCreate(context: Context?)

    /**
     * Wraps a bare View and ignores both hooks, so it gives an empty row that nothing is bound to.
     */
    class Placeholder(context: Context?) : BaseViewHolder<BaseModel>(View(context)) {

        override fun onBind(model: BaseModel) {
        }

        override fun onCreate(context: Context?) {
        }
    }

}
