/*
 * Int codes for record types, plus two tag codes telling share (0) from collection (1).
 */
package school.lg.overseas.school.constant;

public class CollectionTypeConstant {
    public static final int RECORD_SCHOOL = 1;//院校
    /**
     * TAG_COLLECTION and RECORD_SCHOOL both equal 1, so a value's meaning depends on which field
     * it is compared with.
     */
    public static final int TAG_SHARE =0;
    public static final int TAG_COLLECTION =1;
    public static final int RECORD_MAJOR = 2;//专业
    public static final int RECORD_ACTIVITY = 3;//活动
    public static final int RECORD_LIU_SATE = 4;//留学圈-动态
    public static final int RECORD_Q_A = 6;//留学圈-问答
    public static final int RECORD_KOWN = 7;
}
