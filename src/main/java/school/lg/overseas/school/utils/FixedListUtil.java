package school.lg.overseas.school.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Fixed option lists of the application plan: its stages, the custom-plan choices and the
 * year and month pickers.
 */
public class FixedListUtil {

    /**
     * Stage names in item type order 0 to 6, the same names the plan rows carry as planName.
     */
    public static List<String> getChangeTimeTitle() {
        return Arrays.asList("留学规划", "语言培训", "背景提升", "文书准备", "网申递交", "签证办理", "行前服务");
    }

    public static List<String> getCustomProCountrys() {
        return Arrays.asList("美国", "英国", "澳大利亚", "加拿大", "中国香港", "新加坡");
    }

    public static List<String> getCustomProTargetdegree() {
        return Arrays.asList("本科", "硕士", "博士");
    }

    public static List<String> getCustomProEduNow() {
        return Arrays.asList("高中", "大一", "大二", "大三", "大四", "本科毕业", "硕士在读", "硕士毕业");
    }

    /**
     * Departure years: this year and the four after it.
     */
    public static List<String> getTimeData() {
        return getYears(0, 4);
    }

    /**
     * Calendar years to move a stage in: two years back to four ahead.
     */
    public static List<String> getTimeDataForChangTime() {
        return getYears(-2, 4);
    }

    /**
     * Months as two digits, the way the plan's start month is shown ("01" to "12").
     */
    public static List<String> getMonthData() {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            list.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return list;
    }

    private static List<String> getYears(int from, int to) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(year + i));
        }
        return list;
    }
}
