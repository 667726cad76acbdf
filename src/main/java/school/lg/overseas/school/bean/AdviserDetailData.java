/*
 * Holds one adviser detail reply as plain lists: advisers in data, grouped label strings, tags,
 * WeChat entries and cases. Callers read it only through the getters. Every list stays null until
 * it is set, so each must be checked before it is iterated.
 */
package school.lg.overseas.school.bean;

import java.util.List;
import school.lg.overseas.school.bean.school.CaseBean;
import school.lg.overseas.school.bean.school.WeChatBean;

// Gson data bean (stand-in written from its callers).
public class AdviserDetailData {
    private List<DataBean> data;
    /**
     * Each inner list is one group of label strings, so label.get(0).get(1) is the second label of
     * the first group; either level may be empty.
     */
    private List<List<String>> label;
    private List<String> tag;
    private List<WeChatBean> wechat;
    private List<CaseBean> list;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<List<String>> getLabel() {
        return label;
    }

    public void setLabel(List<List<String>> label) {
        this.label = label;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<WeChatBean> getWechat() {
        return wechat;
    }

    public void setWechat(List<WeChatBean> wechat) {
        this.wechat = wechat;
    }

    public List<CaseBean> getList() {
        return list;
    }

    public void setList(List<CaseBean> list) {
        this.list = list;
    }

    /**
     * One adviser entry; it carries the same fields as AdviserItem except createTime, so it cannot
     * stand in where a creation time is needed.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String image;
        private String a;
        private String answer;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
