/*
 * Holds one banner entry: id, name, image, alternatives, answer, expandId, questionType, sdk,
 * sdkType and displayType, all Strings. Nine fields have a getter and setter; displayType has a
 * getter only.
 */
package school.lg.overseas.school.bean.banner;

// Gson data bean (stand-in written from its callers).
public class BannerBean {
    private String id;
    private String name;
    private String image;
    private String alternatives;
    private String answer;
    private String expandId;
    private String questionType;
    private String sdk;
    private String sdkType;
    /**
     * With no setter and no constructor argument, this field gets a value only from code that
     * writes fields directly, such as reflection-based parsing; otherwise getDisplayType returns
     * null.
     */
    private String displayType;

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

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    /** How often a splash ad shows: 1 once, 2 daily, 3 every start. */
    public String getDisplayType() {
        // Returned as a String, so callers match the display modes with equals on "1", "2" or "3",
        // not with an int comparison.
        return displayType;
    }
}
