/*
 * Declares a two-outcome callback with no data passed on success or failure.
 */
package school.lg.overseas.school.callback

interface NormalCallBack {
    fun onSuccess()
    fun onFail()
}
