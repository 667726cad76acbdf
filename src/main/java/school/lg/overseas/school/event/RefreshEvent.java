/*
 * Event object pairing a refresh type code with a boolean refresh flag; receivers compare
 * refreshType against the six public codes, 601, 602, 604, 605, 609 and 610. The no-argument
 * constructor leaves refreshType at 0, which matches none of those codes, and isRefresh false.
 */
package school.lg.overseas.school.event;

public class RefreshEvent {
    private int refreshType;
    public static final int fresh_question = 602;
    public static final int fresh_tpoic = 601;
    public static final int fresh_collection = 604;
    public static final int fresh_finish_activity = 605;
    private boolean isRefresh;

    public static final int fresh_push = 609;
    public static final int fresh_apply = 610;

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public RefreshEvent(int refreshType, boolean isRefresh) {
        this.refreshType = refreshType;
        this.isRefresh = isRefresh;
    }



    public RefreshEvent() {
    }
}
