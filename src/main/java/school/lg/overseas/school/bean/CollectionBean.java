/*
 * Wraps a collect-state reply: an int code plus a res object holding collectId and the isCollect
 * flag. Both ints read as 0 when not set and res reads as null, so getRes() needs a null check
 * before its fields are read.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class CollectionBean {
    private int code;
    private ResBean res;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResBean getRes() {
        return res;
    }

    public void setRes(ResBean res) {
        this.res = res;
    }

    public static class ResBean {
        private String collectId;
        private int isCollect;

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }
    }
}
