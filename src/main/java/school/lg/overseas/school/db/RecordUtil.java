/*
 * Plain integer codes: record kinds numbered 1 to 7, and two tag codes for share (0) and
 * collection (1).
 */
package school.lg.overseas.school.db;

public class RecordUtil {

    public static final int RECORD_SCHOOL = 1;
    public static final int RECORD_MAJOR = 2;
    public static final int RECORD_ACTIVITY = 3;
    public static final int RECORD_LIU_SATE = 4;
    public static final int RECORD_LIU_COMMUNITY = 5;
    public static final int RECORD_Q_A = 6;
    public static final int RECORD_KOWN = 7;


    /**
     * Tags are a separate code set, and TAG_COLLECTION has the same value 1 as RECORD_SCHOOL, so a
     * bare value does not tell which set it came from.
     */
    public static final int TAG_SHARE = 0;
    public static final int TAG_COLLECTION = 1;


}
