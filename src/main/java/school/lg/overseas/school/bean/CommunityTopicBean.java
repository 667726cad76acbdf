/*
 * Maps a topic list reply through two levels of data: the outer code, then a DataBeanX whose own
 * data list holds each topic as a DataBean, so topics are reached by getData().getData(). Gson
 * fills fields by matching JSON keys to field names, except abstractX, which takes the key
 * abstract. A field whose key is missing keeps its Java default: null for objects, 0 for follow
 * and false for check.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class CommunityTopicBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Middle layer holding only the topic list; a null here or in its list means no topics were
     * read.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String topicId;
            private String name;
            private String image;
            /**
             * abstract is a Java keyword, so the field is named abstractX and this annotation
             * keeps the JSON key as abstract.
             */
            @SerializedName("abstract")
            private String abstractX;
            private String createTime;
            /**
             * Discussion and question counts arrive as strings, so they can be shown directly but
             * must be parsed before any arithmetic.
             */
            private String discussNum;
            private String questionNum;
            private int follow;
            /**
             * Has its own setter, so callers can change this flag on a topic in memory; it is
             * false when the JSON has no check key.
             */
            private boolean check;

            public String getTopicId() {
                return topicId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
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

            public String getAbstractX() {
                return abstractX;
            }

            public void setAbstractX(String abstractX) {
                this.abstractX = abstractX;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDiscussNum() {
                return discussNum;
            }

            public void setDiscussNum(String discussNum) {
                this.discussNum = discussNum;
            }

            public String getQuestionNum() {
                return questionNum;
            }

            public void setQuestionNum(String questionNum) {
                this.questionNum = questionNum;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
