/*
 * Static, stateless helpers for the group-application screens. They build fixed option and
 * description lists, turn a server string into a time label with the finished items, and give a
 * table of per-id numbers. isReady, which PreparationCalendarActivity calls, checks a chosen
 * start/end pair against a minimum span for the item id and shows a toast when the span is too
 * short.
 */
package school.lg.overseas.school.ui.apply;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.bean.apply.ApplyStepBean;
import school.lg.overseas.school.bean.apply.TimeLimitBean;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;
import school.lg.overseas.school.utils.MyToastUtils;
import school.lg.overseas.school.utils.TimeUtils;

public class ApplicationDataUtil {

    /**
     * 入组申请数据
     *
     * @return lists
     */
    public static List<SchoolEvaluationBean> getAddItemData() {
        // Returns a new mutable list on each call, in display order; the ids run "1" to "7" and
        // then jump to "101" for the custom entry.
        List<SchoolEvaluationBean> lists = new ArrayList<>();
        lists.add(new SchoolEvaluationBean("1", "考托福"));
        lists.add(new SchoolEvaluationBean("2", "考雅思"));
        lists.add(new SchoolEvaluationBean("3", "考GMAT"));
        lists.add(new SchoolEvaluationBean("4", "考GRE"));
        lists.add(new SchoolEvaluationBean("5", "考SAT"));
        lists.add(new SchoolEvaluationBean("6", "刷高GPA"));
        lists.add(new SchoolEvaluationBean("7", "背景提升"));
        lists.add(new SchoolEvaluationBean("101", "自定义"));
        return lists;
    }


    /**
     * 入组申请描述
     *
     * @return lists
     */
    public static List<ApplyStepBean> getDecs() {
        // Eleven entries in fixed order; the sixth uses the single-argument constructor and the
        // last holds two empty strings.
        List<ApplyStepBean> lists = new ArrayList<>();
        lists.add(new ApplyStepBean("什么是托福", "我想了解托福课程"));
        lists.add(new ApplyStepBean("什么是雅思", "我想了解雅思课程"));
        lists.add(new ApplyStepBean("什么是GMAT", "我想了解GMAT课程"));
        lists.add(new ApplyStepBean("什么是GRE", "我想了解GRE课程"));
        lists.add(new ApplyStepBean("什么是SAT", "我想了解SAT课程"));
        lists.add(new ApplyStepBean("我目前的GPA可以申请什么学校？"));
        lists.add(new ApplyStepBean("我需要有含金量的项目", ""));
        lists.add(new ApplyStepBean("需要哪些文书", "我需要文书服务"));
        lists.add(new ApplyStepBean("我需要网申服务", ""));
        lists.add(new ApplyStepBean("我需要面试指导", ""));

        lists.add(new ApplyStepBean("", ""));
        return lists;
    }


    /**
     * @param data 接口数据
     * @return
     */
    public static String filterData(String data) {
        String allData = "";
        String toefl = "";
        String status = "";
        String time = "";
        // Splits on the full-width "！": the first piece becomes the time and the second, if
        // present, the status, so text without "！" leaves status empty and only the time comes
        // back.
        String[] allDatas = data.split("！");
        if (allDatas.length > 0) {
            time = allDatas[0];
            if (allDatas.length > 1) {
                status = allDatas[1];
            }
        }
        // Each keyword is a plain substring test on status, and matches are appended in this fixed
        // order, each with a trailing "、"; status "gre,toefl" gives "托福、GRE、".
        if (status.contains("toefl")) {
            toefl = toefl + "托福、";
        }
        if (status.contains("gmat")) {
            toefl = toefl + "GMAT、";
        }
        if (status.contains("ielts")) {
            toefl = toefl + "雅思、";
        }
        if (status.contains("sat")) {
            toefl = toefl + "SAT、";
        }
        if (status.contains("gre")) {
            toefl = toefl + "GRE、";
        }
        if (status.contains("gpa")) {
            toefl = toefl + "GPA、";
        }
        if (status.contains("背景")) {
            toefl = toefl + "背景提升、";
        }

        if (!TextUtils.isEmpty(toefl)) {
            allData = "\n已完成" + toefl;
        }
        // The output always uses an ASCII "!" separator, unlike the input; "T！toefl" gives
        // "T!\n已完成托福、" and plain "T" gives "T!".
        return time + "!" + allData;
    }


    /**
     * 获取按钮时间
     *
     * @return
     */
    public static List<TimeLimitBean> getTimeLimitBean() {
        // Built fresh on each call; its ids cover the same 1 to 9 range that isReady checks.
        List<TimeLimitBean> lists = new ArrayList<>();
        lists.add(new TimeLimitBean(1, 30));
        lists.add(new TimeLimitBean(2, 30));
        lists.add(new TimeLimitBean(3, 30));
        lists.add(new TimeLimitBean(4, 30));
        lists.add(new TimeLimitBean(5, 30));
        lists.add(new TimeLimitBean(6, 30));
        lists.add(new TimeLimitBean(7, 60));
        lists.add(new TimeLimitBean(8, 5));
        lists.add(new TimeLimitBean(9, 3));

        return lists;
    }


    /**
     * Returns whether the span TimeUtils.equation reports between start and end meets the minimum
     * for id, toasting the reason when it does not. Id 0 and any id above 9 always pass, while ids
     * up to 6, negatives included, need at least 31. For example, id 8 with a span of 4 toasts and
     * returns false, and with 5 it passes.
     */
    public static boolean isReady(String start, String end, int id) {
        int equation = TimeUtils.equation(start, end);
        if (id == 0) {
            return true;
        }
        if (id <= 6) {
            if (equation < 31) {
                MyToastUtils.showNormalToast("最短时间不能小于一个月哦！");
                return false;
            }
        } else if (id == 7) {
            if (equation < 60) {
                MyToastUtils.showNormalToast("最短时间不能小于2个月哦！");
                return false;
            }
        } else if (id == 8) {
            if (equation < 5) {
                MyToastUtils.showNormalToast("最短时间不能小于5天哦！");
                return false;
            }
        } else if (id == 9) {
            if (equation < 3) {
                MyToastUtils.showNormalToast("最短时间不能小于3天哦！");
                return false;
            }
        }
        return true;
    }
}
