/*
 * Holds one content item as a wide, flat set of fields: text such as title, content and
 * description, question fields such as question, answer and alternatives, media fields such as
 * listeningFile and duration, and collect and share markers. No field depends on another, so an
 * item may have any subset filled. Gson fills each field by matching its JSON key to the field
 * name, except abstractX, which is read from abstract. A missing key leaves the field at its Java
 * default, so the three int fields read 0 and every other field reads null.
 */
package school.lg.overseas.school.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import school.lg.overseas.school.bean.school.RelateSchoolBean;

// Gson data bean (stand-in written from its callers).
public class LittleData {
    private String id;
    /**
     * Kept as a separate string from id; nothing in this class relates the two values.
     */
    private String pid;
    private String name;
    /**
     * cnName is stored apart from name, so both may be present and callers choose which to show.
     */
    private String cnName;
    private String title;
    private String image;
    private String content;
    private String description;
    /**
     * abstract is a Java keyword, so the field is named abstractX and this annotation maps it to
     * the JSON key abstract.
     */
    @SerializedName("abstract")
    private String abstractX;
    /**
     * Kept as one string; any split into separate options happens outside this class.
     */
    private String alternatives;
    private String answer;
    private String article;
    private String country;
    private String createTime;
    private String duration;
    /**
     * Counts such as fabulous, viewCount, sentenceNumber and score are strings, so they display as
     * stored and must be parsed, with null handled, before any arithmetic.
     */
    private String fabulous;
    private String job;
    private String keywords;
    /**
     * listeningFile, duration, speaker and trainer are plain strings; no format or unit is checked
     * here.
     */
    private String listeningFile;
    private String numbering;
    private String problemComplement;
    private String question;
    private String score;
    private String sentenceNumber;
    /**
     * showType is an int, so it reads 0 when not set and cannot tell an absent value from an
     * explicit 0.
     */
    private int showType;
    private String speaker;
    private String synopsis;
    /**
     * time is separate from createTime; both are strings and neither is parsed here.
     */
    private String time;
    private String trainer;
    private String viewCount;
    /**
     * collectId and collectType travel as a pair, like shareId and shareType below; the int types
     * read 0 when not set, while the ids read null.
     */
    private String collectId;
    private int collectType;
    private String shareId;
    private int shareType;
    /**
     * Related schools as RelateSchoolBean entries; null when not set and possibly empty, so loops
     * over it need a check first.
     */
    private List<RelateSchoolBean> relateSchool;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(String alternatives) {
        this.alternatives = alternatives;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFabulous() {
        return fabulous;
    }

    public void setFabulous(String fabulous) {
        this.fabulous = fabulous;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getListeningFile() {
        return listeningFile;
    }

    public void setListeningFile(String listeningFile) {
        this.listeningFile = listeningFile;
    }

    public String getNumbering() {
        return numbering;
    }

    public void setNumbering(String numbering) {
        this.numbering = numbering;
    }

    public String getProblemComplement() {
        return problemComplement;
    }

    public void setProblemComplement(String problemComplement) {
        this.problemComplement = problemComplement;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSentenceNumber() {
        return sentenceNumber;
    }

    public void setSentenceNumber(String sentenceNumber) {
        this.sentenceNumber = sentenceNumber;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTrainer() {
        return trainer;
    }

    public void setTrainer(String trainer) {
        this.trainer = trainer;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public List<RelateSchoolBean> getRelateSchool() {
        return relateSchool;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getRelateSchool().
     */
    public void setRelateSchool(List<RelateSchoolBean> relateSchool) {
        this.relateSchool = relateSchool;
    }
}
