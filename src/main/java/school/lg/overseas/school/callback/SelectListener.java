/*
 * Single-method callback handing the listener a selected position index.
 */
package school.lg.overseas.school.callback;

public interface SelectListener {

    void select(int position);
}
