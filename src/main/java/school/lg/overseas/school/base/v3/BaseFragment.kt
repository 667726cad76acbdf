/*
 * Fragment base that inflates the layout id passed to its constructor and, once the view exists,
 * runs the same four hooks in the same order as the activity base. contentView is only assigned in
 * onCreateView, so reading it earlier throws.
 */
package school.lg.overseas.school.base.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 父类 - Fragment
 */
abstract class BaseFragment(var layoutResId: Int) : Fragment() {

    lateinit var contentView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(layoutResId, container, false)
        return contentView
    }

    /**
     * The hooks run here rather than in onCreateView so that initViews can look up children of an
     * already-created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVariables()
        initViews(savedInstanceState)
        handleEvents()
        onLoadData()
    }

    abstract fun getTitle(): String

    /**
     * 初始化变量
     */
    abstract fun initVariables()

    /**
     * 初始化Views
     */
    abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * 处理事件
     */
    abstract fun handleEvents()

    /**
     * 启动加载数据
     */
    abstract fun onLoadData()

}
