/*
 * One school in the search results. id, name, title, image, rank, seat and question are text,
 * country is an int, and major is a list of SearchSchoolLitle entries.
 */
package school.lg.overseas.school.bean;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SearchSchoolBean {
    private String id;
    private String name;
    private String title;
    private String image;
    /**
     * rank is text, so parse it before any numeric comparison.
     */
    private String rank;
    private String seat;
    /**
     * The only numeric field. It is an int that reads 0 when the key is absent, so a 0 cannot be
     * told apart from a missing value.
     */
    private int country;
    private String question;
    /**
     * Null when the major key is missing; an empty JSON array gives an empty list instead.
     */
    private List<SearchSchoolLitle> major;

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

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public int getCountry() {
        return country;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<SearchSchoolLitle> getMajor() {
        return major;
    }

    public void setMajor(List<SearchSchoolLitle> major) {
        this.major = major;
    }
}
