/*
 * Callback carrying two int arguments, type and esy, to its listener.
 */
package school.lg.overseas.school.callback;

public interface RecyclerSelectListener01 {
    void setListener(int type, int esy);
}
