package school.lg.overseas.school.base.v3

/**
 * 父类 - 逻辑
 */
interface BasePresenter {

}
