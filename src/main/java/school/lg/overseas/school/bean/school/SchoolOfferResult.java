/*
 * Wraps a list of SimilarBean entries in the similar field. Each SimilarBean carries id, name,
 * title, image, abroadSchool, new_user_img, new_zan and viewCount as strings, with plain getters
 * and setters.
 */
package school.lg.overseas.school.bean.school;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolOfferResult {
    /**
     * similar is null when unset, so a missing list must be told apart from an empty one before
     * the result is shown.
     */
    private List<SimilarBean> similar;

    public List<SimilarBean> getSimilar() {
        return similar;
    }

    public void setSimilar(List<SimilarBean> similar) {
        this.similar = similar;
    }

    public static class SimilarBean {
        private String id;
        private String name;
        private String title;
        private String image;
        private String abroadSchool;
        /**
         * new_user_img and new_zan keep their underscore names, and so do their accessors
         * (getNew_user_img, getNew_zan). Renaming the field or an accessor breaks any name-based
         * mapping.
         */
        private String new_user_img;
        private String new_zan;
        /**
         * viewCount is a String, as in the other beans here, so counting or sorting by it needs
         * parsing first.
         */
        private String viewCount;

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

        public String getAbroadSchool() {
            return abroadSchool;
        }

        public void setAbroadSchool(String abroadSchool) {
            this.abroadSchool = abroadSchool;
        }

        public String getNew_user_img() {
            return new_user_img;
        }

        public void setNew_user_img(String new_user_img) {
            this.new_user_img = new_user_img;
        }

        public String getNew_zan() {
            return new_zan;
        }

        public void setNew_zan(String new_zan) {
            this.new_zan = new_zan;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
    }
}
