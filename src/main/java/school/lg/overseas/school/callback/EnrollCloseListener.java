/*
 * Callback reporting a single boolean close state to its listener.
 */
package school.lg.overseas.school.callback;

public interface EnrollCloseListener {

    void setLinstener(boolean isClose);
}
