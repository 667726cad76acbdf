/*
 * Login response holding a status code, message and sslToken string.
 */
package school.lg.overseas.school.bean

class LoginModel(
    val code: Int,
    val message: String,
    val sslToken: String
)
