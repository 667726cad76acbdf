/*
 * One question in a list: author fields, the question text, pictures, a praise count, answers as
 * bare strings, and name-only tags. Each field is filled from the same-named JSON key.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class QuestionData {
    private String id;
    private String image;
    private String nickname;
    private String userName;
    /**
     * Raw time text, not parsed.
     */
    private String addTime;
    private String question;
    /**
     * A single string, not a list; any splitting into several pictures is left to callers.
     */
    private String pictures;
    /**
     * The praise count is kept as text, so parse it before incrementing.
     */
    private String praise;
    /**
     * Each answer is a bare string, unlike the structured AnswerBean used in QuestionDetailData.
     */
    private List<String> answer;
    /**
     * Null when the key is absent, so iterate only after a null check.
     */
    private List<TagsBean> tags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public List<String> getAnswer() {
        return answer;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * A name-only tag, also reused by QuestionDetailData.DataBean for its tags list.
     */
    public static class TagsBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
