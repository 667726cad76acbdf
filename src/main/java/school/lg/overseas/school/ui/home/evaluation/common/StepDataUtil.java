/*
 * Builds a fresh list of step-indicator entries for each evaluation flow: four steps for the
 * background evaluation and three for the admission evaluation, each starting with its flag false.
 * Each call returns a new list, so a caller can change the entries without affecting other
 * callers.
 */
package school.lg.overseas.school.ui.home.evaluation.common;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.bean.home.evaluation.EvaluationStepBean;

public class StepDataUtil {

    public static List<EvaluationStepBean> getStepData(){
        List<EvaluationStepBean> mList = new ArrayList<>();
        mList.add(new EvaluationStepBean(false,"\u7533\u8bf7\u65b9\u5411"));
        mList.add(new EvaluationStepBean(false,"\u5b66\u6821\u80cc\u666f"));
        mList.add(new EvaluationStepBean(false,"\u6807\u5316\u6210\u7ee9"));
        mList.add(new EvaluationStepBean(false,"\u8f6f\u80cc\u666f"));

        return mList;
    }

    public static List<EvaluationStepBean> getStepAdmissionData(){
        List<EvaluationStepBean> mList = new ArrayList<>();
        mList.add(new EvaluationStepBean(false,"\u5b66\u6821\u80cc\u666f"));
        mList.add(new EvaluationStepBean(false,"\u6807\u5316\u6210\u7ee9"));
        mList.add(new EvaluationStepBean(false,"\u662f\u5426\u5177\u5907\u4ee5\u4e0b\u6761\u4ef6"));
        return mList;
    }
}
