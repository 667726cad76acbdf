/*
 * Holds a status code and message, the question itself in DataBean, and its answers in a list of
 * AnswerBean. There are only getters, so instances are filled reflectively from JSON, and other
 * code can read them but not change them.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers): a question of the old Q&A with its answers.
public class QuestionDetailData {
    /**
     * Reads 0 when the key is absent, because it is a primitive.
     */
    private int code;
    private String message;
    private DataBean data;
    /**
     * The answers sit beside data at the top level, not inside DataBean.
     */
    private List<AnswerBean> answer;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public static class DataBean {
        private String id;
        private String uid;
        private String nickname;
        private String image;
        private String question;
        /**
         * contents is separate text from question; both are kept verbatim.
         */
        private String contents;
        private String pictures;
        private String praise;
        /**
         * An int flag, while praise is a string count; it reads 0 when the key is missing.
         */
        private int isPraise;
        private String addTime;
        /**
         * Reuses QuestionData.TagsBean, so both question shapes share one tag type.
         */
        private List<QuestionData.TagsBean> tags;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getQuestion() {
            return question;
        }

        public String getContents() {
            return contents;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPraise() {
            return praise;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public String getAddTime() {
            return addTime;
        }

        public List<QuestionData.TagsBean> getTags() {
            return tags;
        }
    }

    /**
     * One answer: its author's uid, nickname and image, its text in contents, and a createTime
     * string.
     */
    public static class AnswerBean {
        private String id;
        private String uid;
        private String nickname;
        private String image;
        private String contents;
        /**
         * Unparsed time text.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImage() {
            return image;
        }

        public String getContents() {
            return contents;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
