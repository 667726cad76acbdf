/*
 * Holds a topic page: a name, an image, abstract text, discussion and question counts, an int
 * follow flag, and a paged QuestionsBean. QuestionsBean gives totalPage and a list of question
 * DataBean entries, each with tage tags and a user. Reading a question's author is therefore
 * getQuestions().getData().get(i).getUser().getNickname(), and each step can be null when its key
 * is absent.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class TopicDetailBean {
    private String name;
    private String image;
    /**
     * abstract is a Java keyword, so the field is named abstractX and the annotation maps it back
     * to the JSON key abstract. Without the annotation, this field would stay null.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * Counts held as text, so parse them before arithmetic.
     */
    private String discussNum;
    private String questionNum;
    /**
     * An int flag that reads 0 when the key is absent.
     */
    private int follow;
    private QuestionsBean questions;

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

    public QuestionsBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public static class QuestionsBean {
        /**
         * Total page count. A missing key gives 0, so a loop such as page < totalPage stops at
         * once.
         */
        private int totalPage;
        /**
         * One list of questions, null when its key is absent.
         */
        private List<DataBean> data;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One question in the topic. Its key is questionId, not id, and praise and commentNum are
         * text counts.
         */
        public static class DataBean {
            private String questionId;
            private String question;
            private String addTime;
            private String praise;
            private String commentNum;
            /**
             * The JSON key is tage, not tags. There is no SerializedName on this field, so
             * renaming it would break the mapping.
             */
            private List<TageBean> tage;
            private UserBean user;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getPraise() {
                return praise;
            }

            public void setPraise(String praise) {
                this.praise = praise;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public List<TageBean> getTage() {
                return tage;
            }

            public void setTage(List<TageBean> tage) {
                this.tage = tage;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * A name-only tag, separate from QuestionData.TagsBean though shaped the same.
             */
            public static class TageBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * The author summary, with only an image and a nickname.
             */
            public static class UserBean {
                private String image;
                private String nickname;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
