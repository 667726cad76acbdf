/*
 * Static factories for the option lists used by the evaluation screens. They cover study-start
 * years, degrees, school and high-school tiers, provinces, company types and application-condition
 * experiences, plus the four experience sections and their blank starting rows. Every call builds
 * a new list, so callers can add to or change the result without affecting later calls.
 * BackgroundView4ItemAdapter_2 compares the hint strings in the blank rows to choose a popup. The
 * order of the company-type list defines the 1-based codes that adapter stores.
 */
package school.lg.overseas.school.ui.home.evaluation.common.wedgit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import school.lg.overseas.school.bean.home.evaluation.BackViewChildBean;
import school.lg.overseas.school.bean.home.evaluation.BackViewParam;
import school.lg.overseas.school.bean.home.evaluation.SchoolEvaluationBean;

public class EvaluationDataUtil {

    //获取可选留学时间
    public static List<String> getTimeData(){
        // Calendar.MONTH counts from 0, so month >= 3 means April or later, and in that case the
        // list starts from next year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);

        if (month >= 3){
            year++;
        }
        List<String> times = new ArrayList<>();
        // Gives five consecutive years. If the start year is Y, the result runs from Y through
        // Y+4, each formatted with a 年 suffix.
        for (int i = 0;i<5;i++){
            times.add(String.format("%d年",year+i));
        }
        return times;
    }

    public static List<String> getXueWeiData(){
        List<String> strings = new ArrayList<>();
        strings.add("博士");
        strings.add("硕士");
        strings.add("本科");
        return strings;
    }

    public static List<String> getShuoShiSchoolData(){
        List<String> strings = new ArrayList<>();
        strings.add("海外硕士");
        strings.add("清北复交浙大");
        strings.add("985学校");
        strings.add("211学校");
        strings.add("双非学校");
        return strings;
    }

    public static List<String> getSchoolData(){
        List<String> strings = new ArrayList<>();
        strings.add("海外本科");
        strings.add("清北复交浙大");
        strings.add("985学校");
        strings.add("211学校");
        strings.add("双非学校");
        strings.add("专科学校");
        return strings;
    }

    public static List<String> getHighSchoolData(){
        List<String> strings = new ArrayList<>();
        strings.add("省重点");
        strings.add("市重点");
        strings.add("普通高中");
        strings.add("私立高中");
        strings.add("国际高中");
        strings.add("海外高中");
        return strings;
    }


    /**
     * Each province name is wrapped in a SchoolEvaluationBean, and the order here is the order the
     * list is shown in.
     */
    public static List<SchoolEvaluationBean> getProvinceData(){
        List<SchoolEvaluationBean> strings = new ArrayList<>();
        strings.add(new SchoolEvaluationBean("北京"));
        strings.add(new SchoolEvaluationBean("上海"));
        strings.add(new SchoolEvaluationBean("河南"));
        strings.add(new SchoolEvaluationBean("河北"));
        strings.add(new SchoolEvaluationBean("天津"));
        strings.add(new SchoolEvaluationBean("山东"));
        strings.add(new SchoolEvaluationBean("山西"));
        strings.add(new SchoolEvaluationBean("黑龙江"));
        strings.add(new SchoolEvaluationBean("吉林"));
        strings.add(new SchoolEvaluationBean("辽宁"));
        strings.add(new SchoolEvaluationBean("浙江"));
        strings.add(new SchoolEvaluationBean("江苏"));
        strings.add(new SchoolEvaluationBean("安徽"));
        strings.add(new SchoolEvaluationBean("江西"));
        strings.add(new SchoolEvaluationBean("湖南"));
        strings.add(new SchoolEvaluationBean("湖北"));
        strings.add(new SchoolEvaluationBean("新疆"));
        strings.add(new SchoolEvaluationBean("云南"));
        strings.add(new SchoolEvaluationBean("贵州"));
        strings.add(new SchoolEvaluationBean("福建"));
        strings.add(new SchoolEvaluationBean("四川"));
        strings.add(new SchoolEvaluationBean("重庆"));
        strings.add(new SchoolEvaluationBean("广东"));
        strings.add(new SchoolEvaluationBean("广西"));
        strings.add(new SchoolEvaluationBean("海南"));
        strings.add(new SchoolEvaluationBean("陕西"));
        strings.add(new SchoolEvaluationBean("甘肃"));
        strings.add(new SchoolEvaluationBean("青海"));

        return strings;
    }

    //背景信息
    public static List<BackViewParam> getBackgroundExpData(){
        // Each entry pairs a section's title, its row hint and its add-button text. The hints
        // match the single rows from getBackgroundExpData1 to 4, in the same order.
        List<BackViewParam> list = new ArrayList<>();
        list.add(new BackViewParam("我的实习工作经验","请选择企业类型","添加实习/工作经验"));
        list.add(new BackViewParam("我的项目经验","请填写项目描述","添加项目经验"));
        list.add(new BackViewParam("我的海外经历","请填写海外经历描述","添加海外留学经验"));
        list.add(new BackViewParam("我的公益活动","请填写公益活动描述","添加公益活动经验"));
        return list;
    }

    //背景信息
    public static List<BackViewChildBean> getBackgroundExpData1(){
        List<BackViewChildBean> list = new ArrayList<>();
        // This hint is the exact string the adapter checks to open the company-type picker instead
        // of text input. Changing it here alone would turn work rows into free-text rows.
        list.add(new BackViewChildBean("请选择企业类型"));
        return list;
    }

    //背景信息
    public static List<BackViewChildBean> getBackgroundExpData2(){
        List<BackViewChildBean> list = new ArrayList<>();
        // A fresh single-row list is returned on each call, so appending it with addData never
        // shares beans between rows.
        list.add(new BackViewChildBean("请填写项目描述"));
        return list;
    }

    //背景信息
    public static List<BackViewChildBean> getBackgroundExpData3(){
        List<BackViewChildBean> list = new ArrayList<>();
        list.add(new BackViewChildBean("请填写海外经历描述"));
        return list;
    }

    //背景信息
    public static List<BackViewChildBean> getBackgroundExpData4(){
        List<BackViewChildBean> list = new ArrayList<>();
        list.add(new BackViewChildBean("请填写公益活动描述"));
        return list;
    }

    //企业类型
    public static List<String> getCompanyTypeData(){
        // Each entry's index plus one is the company-type code stored by work rows. Reordering or
        // removing entries therefore changes what saved codes mean, and with four entries the
        // valid codes are 1 to 4.
        List<String> list = new ArrayList<>();
        list.add("国内四大");
        list.add("500强");
        list.add("外企");
        list.add("国企");
        return list;
    }

    //申请条件经验
    public static List<String> getAplyConditionsData(){
        // Eight fixed application-condition labels, returned in display order.
        List<String> list = new ArrayList<>();
        list.add("500强/四大实习（工作）经验");
        list.add("外企实习（工作）经验");
        list.add("国企实习（工作）经验");
        list.add("私企实习（工作）经验");
        list.add("相关专业比赛经验");
        list.add("海外游学经验");
        list.add("公益活动");
        list.add("获奖经历");
        return list;

    }


}
