/*
 * Holds five String fields of a topic post (contents, images, question, tag and topics), each
 * reached only through a plain getter and setter with no checks. Serializable lets a whole
 * instance go through Java serialization, which works because every field is a String.
 */
package school.lg.overseas.school.bean;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class TopicUpBean implements Serializable {
    private String contents;
    private String images;
    private String question;
    private String tag;
    private String topics;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }
}
