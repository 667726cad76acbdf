/*
 * Turns a BackgroundEvaluationParam filled in by the evaluation screens into request parameter
 * maps for three submissions: background evaluation, admission probability and school
 * recommendation. All three methods are static and stateless, and each only reads the bean. They
 * differ in key names, in which optional sections they include, and in how they encode lists: as
 * bracket-indexed keys, as "1" flags, or as JSON strings through JsonUtil. Test scores are added
 * only when the bean's matching flag is on. Several optional text fields are sent as "" instead of
 * being left out.
 */
package school.lg.overseas.school.ui.home.evaluation.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import school.lg.overseas.school.bean.home.evaluation.BackgroundEvaluationParam;
import school.lg.overseas.school.utils.JsonUtil;

public class EvaluationCommitParamUtil {

    /**
     * 背景评估 提交参数拼装
     */
    public static Map<String,Object> getBackEvaluationParam(BackgroundEvaluationParam bean){
        Map<String, Object> map = new HashMap<>();
        map.put("planTime",bean.getTime()); // 留学计划时间
        map.put("targetMajor",bean.getMajor());//专业方向名称
        map.put("applyDegree",bean.getDegree()); // 申请学位
        map.put("schoolCate",bean.getGraduateSchoolType()); // 学校类型
        map.put("schoolName",bean.getGraduateSchoolFullName()); // 全日制学校名称
        map.put("gpa",bean.getGpa());//均分
        // When the flag is set, both the GMAT and GRE keys are written, and an empty score becomes
        // "". The server therefore always gets the pair together, never one key alone.
        if (bean.isGmat_GRE()) {
            map.put("gmat", TextUtils.isEmpty(bean.getGmat())?"":bean.getGmat()); // Gmat均分
            map.put("gre", TextUtils.isEmpty(bean.getGre())?"":bean.getGre());// GRE均分
        }
        if (bean.isToefl_IETLS()) {
            map.put("toefl", TextUtils.isEmpty(bean.getToefl())?"":bean.getToefl()); // TOEFL均分
            map.put("ielts", TextUtils.isEmpty(bean.getIETLS())?"":bean.getIETLS());// IELTS均分
        }
        // Unlike the score pairs above, SAT is put in unchanged, so a null or empty value reaches
        // the map as it is.
        if (bean.isSat()) {
            map.put("sat", bean.getSat());// SAT均分
        }
        if (!TextUtils.isEmpty(bean.getProvince())) {
            // Every semicolon is stripped from the province text before it is sent.
            map.put("province", bean.getProvince().replace(";",""));// 省份
        }
        if (!TextUtils.isEmpty(bean.getNowMajor())){
            map.put("currentMajor",bean.getNowMajor());//当前专业名称
        }
        // A switch on a String throws NullPointerException when getNowDegree returns null. Any
        // label other than the two explicit cases falls to default "2". Placing default between
        // the cases has no effect on matching.
        switch (bean.getNowDegree()){
            case "\u7855\u58eb":
                map.put("currentDegree","1");//硕士
                break;
            default:
                map.put("currentDegree","2");//本科
                break;
            case "\u9ad8\u4e2d":
                map.put("currentDegree","3");//高中
                break;
        }
        // Experience entries become bracket-indexed keys. For example, two entries give
        // experience[0][level], experience[0][name], experience[1][level] and experience[1][name].
        // The level is turned into text by concatenating it with "".
        if (null!=bean.getWorkExperience() && bean.getWorkExperience().size()>0){
        for (int i=0; i<bean.getWorkExperience().size(); i++){
            BackgroundEvaluationParam.WorkExperienceBean w = bean.getWorkExperience().get(i);
            map.put("experience["+i+"][level]",w.getLevel()+"");//经历等级
            map.put("experience["+i+"][name]",TextUtils.isEmpty(w.getName())?"":w.getName());//经历名称
        }
        }
        return map;
    }


    /**
     * 录取概率评估提交参数拼装
     */
    public static Map<String,String> getAdmissionEvaluationParam(BackgroundEvaluationParam bean){
        Map<String, String> map = new HashMap<>();
        map.put("schoolName", TextUtils.isEmpty(bean.getAdmissionSchool())?"":bean.getAdmissionSchool());//学校名称
        map.put("majorName",bean.getAdmissionMajor());//专业名称
        map.put("gpa", bean.getGpa());//均分
        if (bean.isToefl_IETLS()) {
            // TOEFL and IELTS share the single "toefl" key. TOEFL wins, and IELTS is used only
            // when TOEFL is empty. For example, toefl "" with IELTS "6.5" sends "6.5".
            map.put("toefl", TextUtils.isEmpty(bean.getToefl()) ? bean.getIETLS() : bean.getToefl()); // TOEFL/IELTS均分
        }
        if (bean.isGmat_GRE()) {
            // Same rule as above: GMAT is preferred, and GRE fills the "gmat" key only when GMAT
            // is empty.
            map.put("gmat", TextUtils.isEmpty(bean.getGmat()) ? bean.getGre() : bean.getGmat());// GMAT/GRE均分
        }
        map.put("education", bean.getNowDegree());// 学位
        map.put("school",bean.getGraduateSchoolType());// 学校类型
        map.put("attendSchool",bean.getGraduateSchoolFullName());// 全日制学校名称
        map.put("major",TextUtils.isEmpty(bean.getNowMajor())?"":bean.getNowMajor());// 本专业名称
        // Only the first country is sent. A null or empty list leaves the key out.
        if (null !=bean.getCountry() && bean.getCountry().size()>0){
            map.put("country",bean.getCountry().get(0));
        }
        if (bean.isSat()) {
            map.put("sat", TextUtils.isEmpty(bean.getSat())?"":bean.getSat());// SAT均分
        }
        map.put("province",TextUtils.isEmpty(bean.getProvince())?"":bean.getProvince().replace(";",""));//省份
        // Math.random() is in [0,1), so the value is in [70,81) and the int cast truncates it to
        // 70..80. It is computed on every call but used only in the branch below.
        int j = (int)(Math.random() * 11 + 70);//随机生成学校排名
        // "0" is treated the same as no rank. AdmissionView1 stores the school picker's int here
        // as text, and in either of these cases a random 70..80 rank is sent instead.
        if (TextUtils.isEmpty(bean.getSchoolRank())||bean.getSchoolRank().equals("0")){
            map.put("schoolRank",String.valueOf(j));//排名筛选条件
        }else{
            map.put("schoolRank",bean.getSchoolRank());//排名筛选条件
        }


        // Each selected label is compared with eight fixed labels. A match sets that key to "1",
        // unmatched labels are ignored, and unselected conditions are left out rather than sent as
        // "0". A null list throws in the for-each.
        for (String data : bean.getAdmissionWorkExp()){
            switch (data){
                case "\u6d77\u5916\u6e38\u5b66\u7ecf\u9a8c":
                    map.put("study","1");//海外游学经验
                    break;
                case "500\u5f3a/\u56db\u5927\u5b9e\u4e60\uff08\u5de5\u4f5c\uff09\u7ecf\u9a8c":
                    map.put("bigFour","1");//500强/四大实习（工作）经验
                    break;
                case "\u5916\u4f01\u5b9e\u4e60\uff08\u5de5\u4f5c\uff09\u7ecf\u9a8c":
                    map.put("foreignCompany","1");//外企实习（工作）经验
                    break;
                case "\u56fd\u4f01\u5b9e\u4e60\uff08\u5de5\u4f5c\uff09\u7ecf\u9a8c":
                    map.put("enterprises","1");//国企实习（工作）经验
                    break;
                case "\u76f8\u5173\u4e13\u4e1a\u6bd4\u8d5b\u7ecf\u9a8c":
                    map.put("project","1");//相关专业比赛经验
                    break;
                case "\u79c1\u4f01\u5b9e\u4e60\uff08\u5de5\u4f5c\uff09\u7ecf\u9a8c":
                    map.put("privateEnterprise","1");//私企实习（工作）经验
                    break;
                case "\u516c\u76ca\u6d3b\u52a8":
                    map.put("publicBenefit","1");//公益活动
                    break;
                case "\u83b7\u5956\u7ecf\u5386":
                    map.put("awards","1");//获奖经历
                    break;
            }
        }
        return map;
    }



    /**
     * 推荐学校参数拼装
     */
    public static Map<String, Object> getSchoolEvaluationParam(BackgroundEvaluationParam bean) {
        Map<String, Object> map = new HashMap<>();
        // The same experience entries feed both lists independently. Non-empty names go to
        // liveList and non-zero levels go to workList, so the two lists can differ in length.
        List<String> workList = new ArrayList<>();
        List<String> liveList = new ArrayList<>();
        if (bean.getWorkExperience()!=null) {
            for (BackgroundEvaluationParam.WorkExperienceBean data : bean.getWorkExperience()) {
                //地区
                if (!TextUtils.isEmpty(data.getName())) {
                    liveList.add(data.getName());
                }
                //经历等级
                if (data.getLevel() != 0) {
                    workList.add(String.valueOf(data.getLevel()));
                }
            }
        }

        HashMap<String, Object> bigMap = new HashMap<>();
        List<String> levelMap = new ArrayList<>();
        levelMap.add("");
        bigMap.put("level",levelMap);

        // The lists are sent as JSON strings produced by JsonUtil.GsonString, not as native
        // arrays.
        map.put("work", JsonUtil.GsonString(workList)); // 工作经历
        map.put("live",JsonUtil.GsonString(liveList));//生活背景
        map.put("project",JsonUtil.GsonString(bean.getProjectExperience()));//项目比赛经历
        map.put("studyTour",JsonUtil.GsonString(bean.getStudyAbroadExperience()));//海外游学经历
        map.put("active",JsonUtil.GsonString(bean.getPublicWelfareExperience()));//公益服务和社团活动经历
        map.put("price",JsonUtil.GsonString(bean.getProjectExperience()));//课外活动奖项经历
        if (!TextUtils.isEmpty(bean.getTime())){
            map.put("year", bean.getTime());//时间
        }
        map.put("school",bean.getGraduateSchoolType()); //学校类型
        map.put("schoolName",bean.getGraduateSchoolFullName()); //学校全名
        // Needs a non-null country list with at least one entry. Unlike the admission method,
        // there is no guard here, so an empty list throws.
        map.put("destination", bean.getCountry().get(0));// 留学目的地
        map.put("applyDegree", bean.getDegree());// 申请学位类型
        map.put("education", bean.getNowDegree());// 所在阶段
        map.put("major", bean.getMajroId());// 意向专业 目的地专业
        map.put("major_name2", bean.getMajor());// 意向专业名
        if (!TextUtils.isEmpty(bean.getNowMajor())) {
            map.put("major_name1", bean.getNowMajor());// 本科专业名称
        }
        if (!TextUtils.isEmpty(bean.getNowMajorId())) {
            map.put("major_top", bean.getNowMajorId());// 当前专业大类
        }
        if (!TextUtils.isEmpty(bean.getNowMajorChildId())) {
            map.put("school_major", bean.getNowMajorChildId());// 当前专业小类
        }
        map.put("result_gpa", bean.getGpa());// 均分
        if (bean.isToefl_IETLS()) {
            map.put("result_toefl", TextUtils.isEmpty(bean.getToefl()) ? bean.getIETLS() : bean.getToefl());// TOEFL/IELTS分数
        }
        if (bean.isGmat_GRE()) {
            map.put("result_gmat", TextUtils.isEmpty(bean.getGmat()) ? bean.getGre() : bean.getGmat());// GMAT/GRE分数
        }
        // SAT is included whenever it is non-empty, whether or not isSat is set.
        if (!TextUtils.isEmpty(bean.getSat())) {
            map.put("sat", bean.getSat());// SAT均分
        }
        if (!TextUtils.isEmpty(bean.getProvince())) {
            map.put("province", bean.getProvince().replace(";",""));// 省份
        }
        return map;
    }
}
