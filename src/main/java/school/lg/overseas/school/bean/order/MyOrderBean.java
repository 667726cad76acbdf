/*
 * Represents one order with its number, content name and payable amount as strings. It also holds
 * a nested list of CourseBean entries, and each entry carries only an image string.
 */
package school.lg.overseas.school.bean.order;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class MyOrderBean {
    private String orderNumber;
    private String contentName;
    /**
     * payable is kept as a String, so any arithmetic or currency formatting needs parsing first.
     */
    private String payable;
    /**
     * course stays null until something sets it, so callers must check it before iterating or
     * reading index 0.
     */
    private List<CourseBean> course;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public static class CourseBean {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
