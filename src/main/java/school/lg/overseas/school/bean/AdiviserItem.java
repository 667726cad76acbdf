/*
 * Data holder for one item: an id, a name, an image, answer text, a creation time and a source.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class AdiviserItem {
    /**
     * Every field is a String, so numbers or dates in the response arrive unparsed and unchecked.
     */
    private String id;
    private String name;
    private String image;
    private String answer;
    private String createTime;
    private String source;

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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
