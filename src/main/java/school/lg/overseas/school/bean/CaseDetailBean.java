/*
 * Holds the full detail of one case, with nested teacher, offer and related-goods records. Most
 * getters return the stored value as is. Several text getters turn null or empty into "", so
 * callers need no null check for those fields. Both this class and its nested goods record
 * implement Serializable, so a whole detail can go through Java serialization as long as every
 * nested value it holds is serializable too.
 */
package school.lg.overseas.school.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import school.lg.overseas.school.bean.school.OfferBean;
import school.lg.overseas.school.bean.school.TeacherBean;

public class CaseDetailBean implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Adding or removing fields therefore does not by itself make older serialized data
     * unreadable.
     */
    private static final long serialVersionUID = -7126021977165245562L;

    private String country;
    private String abroadSchool;
    private String major;
    private String name;
    private String new_apply;
    private String new_end;
    private String new_num;
    private String new_old_major;
    private String new_school_logo;
    private String new_score;
    private String score;
    private String new_user_img;
    private String new_zan;
    private String viewCount;
    private String id;
    private String title;
    private String pid;
    private String catId;
    private String catName;
    private String createTime;
    private String image;
    private String recommend;

    private String starPersonality;
    private String oldSchool;//老学校
    private String landmark;//地标
    private String phone;
    private String flag;
    private String keywords;
    private String hot;
    private String luos;
    private String sort;

    private String userId;

    /**
     * List fields stay null when never set. Their getters return them unguarded, so callers must
     * check before iterating.
     */
    private List<String> banner;
    private List<String> smallPhoto;
    private List<String> new_tag;//传过来的标签
    /**
     * A primitive, so it reads 0 when never set, unlike the Integer offersCount below.
     */
    private int isCollect;

    private TeacherBean teacher;
    /**
     * Boxed, so it can be null. Assigning a null getOffersCount() result to an int throws
     * NullPointerException.
     */
    private Integer offersCount;

    private List<OfferBean> offers;

    /**
     * Must hold a Serializable object, which RelateGoodsBean is, for serialization of the whole
     * detail to succeed when it is non-null.
     */
    private RelateGoodsBean relateGoods;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Null and empty both come back as "", so an unset school reads the same as an empty one. The
     * field itself keeps the stored value.
     */
    public String getAbroadSchool() {
        return TextUtils.isEmpty(abroadSchool)?"":abroadSchool;
    }

    public void setAbroadSchool(String abroadSchool) {
        // Stores null as given; only the getter substitutes "".
        this.abroadSchool = abroadSchool;
    }

    /**
     * Returns the stored list reference, not a copy, so changes to it change this object.
     */
    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getMajor() {
        // Uses the same substitution as getAbroadSchool: a major of null or "" yields "", and
        // anything else is returned unchanged.
        return TextUtils.isEmpty(major)?"":major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNew_apply() {
        return new_apply;
    }

    public void setNew_apply(String new_apply) {
        this.new_apply = new_apply;
    }

    public String getNew_end() {
        return new_end;
    }

    public void setNew_end(String new_end) {
        this.new_end = new_end;
    }

    public String getNew_num() {
        return new_num;
    }

    public void setNew_num(String new_num) {
        this.new_num = new_num;
    }

    public String getNew_old_major() {
        return new_old_major;
    }

    public void setNew_old_major(String new_old_major) {
        this.new_old_major = new_old_major;
    }

    public String getNew_school_logo() {
        return new_school_logo;
    }

    public void setNew_school_logo(String new_school_logo) {
        this.new_school_logo = new_school_logo;
    }

    public String getNew_score() {
        return new_score;
    }

    public void setNew_score(String new_score) {
        this.new_score = new_score;
    }
    /**
     * Returned without a guard, so it is null when no tags were set.
     */
    public List<String> getNew_tag() {
        return new_tag;
    }

    public void setNew_tag(List<String> new_tag) {
        this.new_tag = new_tag;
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

    public String getOldSchool() {
        // Guarded like the other text fields: null or "" yields "".
        return TextUtils.isEmpty(oldSchool)?"":oldSchool;
    }

    public void setOldSchool(String oldSchool) {
        this.oldSchool = oldSchool;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getRecommend() {
        // A missing recommendation reads as "", so it can be compared or shown without a null
        // check.
        return TextUtils.isEmpty(recommend)?"":recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getStarPersonality() {
        return starPersonality;
    }

    public void setStarPersonality(String starPersonality) {
        this.starPersonality = starPersonality;
    }

    public String getLandmark() {
        // Null-safe like the other guarded getters; any other landmark text passes through
        // unchanged.
        return TextUtils.isEmpty(landmark)?"":landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPhone() {
        // A missing phone reads as "". Through this getter, callers cannot tell "not set" apart
        // from empty.
        return TextUtils.isEmpty(phone)?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getSmallPhoto() {
        return smallPhoto;
    }

    public void setSmallPhoto(List<String> smallPhoto) {
        this.smallPhoto = smallPhoto;
    }

    public String getFlag() {
        // A null flag reads as "" here while the field stays null, so serializing the object keeps
        // the null.
        return TextUtils.isEmpty(flag) ? "" : flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getLuos() {
        return luos;
    }

    public void setLuos(String luos) {
        this.luos = luos;
    }

    /**
     * Returns the nested teacher record as stored; it is null when none was set.
     */
    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public List<OfferBean> getOffers() {
        // The offers list and offersCount are set separately. The count is not derived from the
        // list and may differ from its size.
        return offers;
    }

    public void setOffers(List<OfferBean> offers) {
        this.offers = offers;
    }

    public Integer getOffersCount() {
        return offersCount;
    }

    public void setOffersCount(Integer offersCount) {
        this.offersCount = offersCount;
    }

    public RelateGoodsBean getRelateGoods() {
        return relateGoods;
    }

    public void setRelateGoods(RelateGoodsBean relateGoods) {
        this.relateGoods = relateGoods;
    }

    /**
     * Nested record for the related goods item. Each annotated field maps a plain JSON key onto a
     * name ending in X; for example, the key "image" fills imageX.
     */
    public static class RelateGoodsBean implements Serializable {
        /**
         * abstract is a reserved word in Java and cannot be a field name, so the key "abstract" is
         * mapped onto abstractX.
         */
        @SerializedName("abstract")
        private String abstractX;
        @SerializedName("id")
        private String idX;
        @SerializedName("pid")
        private String pidX;
        @SerializedName("catId")
        private String catIdX;
        @SerializedName("name")
        private String nameX;
        @SerializedName("title")
        private String titleX;
        @SerializedName("image")
        private String imageX;
        @SerializedName("createTime")
        private String createTimeX;
        @SerializedName("sort")
        private String sortX;
        @SerializedName("userId")
        private String userIdX;
        @SerializedName("viewCount")
        private String viewCountX;
        @SerializedName("catName")
        private String catNameX;
        /**
         * price and nowprice carry no annotation. Under Gson's default naming they match the JSON
         * keys of the same names.
         */
        private String price;
        private String nowprice;

        public String getAbstractX() {
            // Getters and setters in this nested class pass values through unchanged, with no ""
            // substitution.
            return abstractX;
        }

        public void setAbstractX(String abstractX) {
            this.abstractX = abstractX;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getPidX() {
            return pidX;
        }

        public void setPidX(String pidX) {
            this.pidX = pidX;
        }

        public String getCatIdX() {
            return catIdX;
        }

        public void setCatIdX(String catIdX) {
            this.catIdX = catIdX;
        }

        public String getNameX() {
            return nameX;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public String getTitleX() {
            return titleX;
        }

        public void setTitleX(String titleX) {
            this.titleX = titleX;
        }

        public String getImageX() {
            return imageX;
        }

        public void setImageX(String imageX) {
            this.imageX = imageX;
        }

        public String getCreateTimeX() {
            return createTimeX;
        }

        public void setCreateTimeX(String createTimeX) {
            this.createTimeX = createTimeX;
        }

        public String getSortX() {
            return sortX;
        }

        public void setSortX(String sortX) {
            this.sortX = sortX;
        }

        public String getUserIdX() {
            return userIdX;
        }

        public void setUserIdX(String userIdX) {
            this.userIdX = userIdX;
        }

        public String getViewCountX() {
            return viewCountX;
        }

        public void setViewCountX(String viewCountX) {
            this.viewCountX = viewCountX;
        }

        public String getCatNameX() {
            return catNameX;
        }

        public void setCatNameX(String catNameX) {
            this.catNameX = catNameX;
        }

        public String getPrice() {
            // Prices stay strings, so any arithmetic needs the caller to parse them, and parsing
            // fails on null or non-numeric text.
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNowprice() {
            return nowprice;
        }

        public void setNowprice(String nowprice) {
            this.nowprice = nowprice;
        }
    }
}
