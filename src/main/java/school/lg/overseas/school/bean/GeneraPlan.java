/*
 * Describes one plan with id, name, start and end times and an int status, and implements
 * MultiItemEntity so a multi-type list adapter can ask getItemType() which row layout to use.
 * Times are stored as strings and are not parsed here.
 */
package school.lg.overseas.school.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class GeneraPlan implements Serializable, MultiItemEntity {
    private String id;
    private String planName;
    private String startTime;
    private String endTime;
    private int status;
    /**
     * Returned by getItemType(); it reads 0 unless set with setItemType or filled from data, so a
     * plan lands in the 0 layout until then.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
