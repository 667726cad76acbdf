/*
 * Wraps a list of PracticeBean entries and declares two nested data types: ClassBean, with ten
 * string fields for one media item, and PracticeBean, with id, catId, title and image. ClassBean
 * is public static so other types can extend it. HomeVideoBean extends it without adding anything,
 * so any change to ClassBean's fields also changes HomeVideoBean and the data list in
 * VideoBaseBean. All fields are strings or lists.
 */
package school.lg.overseas.school.bean.recommend;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class HomBaseBean {
    /**
     * practice stays null until something sets it, which differs from an empty list, so callers
     * must check for null before iterating.
     */
    private List<PracticeBean> practice;

    public List<PracticeBean> getPractice() {
        return practice;
    }

    public void setPractice(List<PracticeBean> practice) {
        this.practice = practice;
    }

    /**
     * HomeVideoBean inherits every field and accessor declared here, so renaming or removing one
     * also renames or removes it for HomeVideoBean and for every list of HomeVideoBean.
     */
    public static class ClassBean {
        private String id;
        private String catId;
        private String name;
        private String image;
        private String audio;
        private String createTime;
        /**
         * duration and viewCount are strings, so sorting, summing or formatting them needs
         * parsing, and empty or non-numeric text has to be handled then.
         */
        private String duration;
        private String questionType;
        private String url;
        private String viewCount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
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

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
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

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getViewCount() {
            return viewCount;
        }

        public void setViewCount(String viewCount) {
            this.viewCount = viewCount;
        }
    }

    /**
     * PracticeBean shares id, catId and image with ClassBean but has title where ClassBean has
     * name. Code that moves data between the two must map those fields by hand.
     */
    public static class PracticeBean {
        private String id;
        private String catId;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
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
    }
}
