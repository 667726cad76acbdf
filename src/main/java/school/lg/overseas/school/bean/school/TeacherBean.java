/*
 * Holds one teacher profile's id, name, image, job, answer and alternatives strings plus a list of
 * performance strings. Being Serializable, a whole instance can go through Java serialization, for
 * example as an Intent extra.
 */
package school.lg.overseas.school.bean.school;

import java.io.Serializable;
import java.util.List;

// Gson data bean (stand-in written from its callers).
public class TeacherBean implements Serializable {
    private String id;
    private String name;
    private String image;
    private String job;
    private String answer;
    private String alternatives;
    /**
     * Serializing succeeds only if the list assigned here is itself a Serializable type, such as
     * ArrayList. The declared List type does not ensure that.
     */
    private List<String> performance;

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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAlternatives() {
        return alternatives;
    }

    public void setAlternatives(String alternatives) {
        this.alternatives = alternatives;
    }

    public List<String> getPerformance() {
        return performance;
    }

    public void setPerformance(List<String> performance) {
        this.performance = performance;
    }
}
