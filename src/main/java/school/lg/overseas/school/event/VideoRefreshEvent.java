/*
 * Event carrying a category type and an optional jump index; the one-argument constructor leaves
 * jumpIndex at its default 0, so a receiver cannot tell a missing index from index 0.
 */
package school.lg.overseas.school.event;

public class VideoRefreshEvent {
    private int catType;

    public int getJumpIndex() {
        return jumpIndex;
    }

    public VideoRefreshEvent(int catType, int jumpIndex) {
        this.catType = catType;
        this.jumpIndex = jumpIndex;
    }

    public void setJumpIndex(int jumpIndex) {
        this.jumpIndex = jumpIndex;
    }

    private int jumpIndex;

    public VideoRefreshEvent(int catType) {
        this.catType = catType;
    }

    public int getCatType() {
        return catType;
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }
}
