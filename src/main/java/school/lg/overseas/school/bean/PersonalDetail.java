/*
 * Carries a user's profile: identity, contact details, activity counts, invitation state, an
 * unread counter and a userPass value. Each field is filled from the same-named JSON key. The
 * activity counts, such as answerNum, questionNum, collectCount, fans and follow, are held as
 * strings, so callers must parse them before doing arithmetic. Only unread is a real int.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class PersonalDetail {
    private String uid;
    private String nickname;
    private String image;
    private String phone;
    private String email;
    /**
     * Kept as text, not a number. An absent key leaves null here, and Integer.parseInt rejects
     * null with a NumberFormatException.
     */
    private String answerNum;
    private String questionNum;
    private String collectCount;
    private String fans;
    private String follow;
    /**
     * Copied verbatim from the JSON; nothing here checks its format.
     */
    private String myCode;
    /**
     * A string flag, so compare its text rather than treating it as a boolean.
     */
    private String isInvitation;
    /**
     * A primitive int, so a missing unread key reads as 0 and cannot be told apart from having no
     * unread items.
     */
    private int unread;
    private String userPass;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAnswerNum() {
        return answerNum;
    }

    public void setAnswerNum(String answerNum) {
        this.answerNum = answerNum;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getMyCode() {
        return myCode;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public String getIsInvitation() {
        return isInvitation;
    }

    public void setIsInvitation(String isInvitation) {
        this.isInvitation = isInvitation;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }
}
