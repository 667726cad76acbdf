/*
 * Callback passing a position plus a flag asking for refresh.
 */
package school.lg.overseas.school.callback;

public interface FansBack {
    void setListener(int pos,boolean isRefresh);
}
