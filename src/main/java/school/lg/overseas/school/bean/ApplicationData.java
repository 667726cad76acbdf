/*
 * Tags a list row with one of seven fixed type codes, which a multi-type adapter reads through
 * getItemType. It also maps a code to its display title.
 */
package school.lg.overseas.school.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import school.lg.overseas.school.utils.FixedListUtil;

public class ApplicationData implements MultiItemEntity {
    public static final int PLANNING = 0;
    public static final int TRAINING = 1;
    public static final int BACKGROUND = 2;
    public static final int BOOK = 3;
    public static final int APPLICATION = 4;
    public static final int VISA = 5;
    public static final int SERVICE = 6;

    private int mItemType;

    public ApplicationData(int mItemType) {
        this.mItemType = mItemType;
    }

    public int getmItemType() {
        return mItemType;
    }

    public void setmItemType(int mItemType) {
        this.mItemType = mItemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    /**
     * Uses the type code as an index into the list from FixedListUtil.getChangeTimeTitle, so codes
     * 0 to 6 must line up with that list's order.
     */
    public static String getStrByType(int type) {
        return FixedListUtil.getChangeTimeTitle().get(type);
    }
}
