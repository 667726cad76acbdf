/*
 * Groups a course detail type whose only content here is the nested ClassBean: a class entry with
 * id, title, image and price, all as strings.
 */
package school.lg.overseas.school.bean;

import java.io.Serializable;

// Gson data bean (stand-in written from its callers).
public class CourseDetailBean {

    /**
     * Implements Serializable, and its four String fields are serializable too, so a ClassBean can
     * go through Java object serialization whole.
     */
    public static class ClassBean implements Serializable {
        private String id;
        private String title;
        private String image;
        private String price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
