/*
 * Checked exception for login failures, carrying only a message string.
 */
package school.lg.overseas.school.exception;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }
}
