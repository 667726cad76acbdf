/*
 * Plain greenDAO entity for one push message: @Entity maps it to a table, and the String id marked
 * @Id is its key. The same object also fills rows of a multi-type list. The full constructor sets
 * all eight fields in the order they are declared. The empty one leaves the strings null and
 * sdkType and status at 0.
 */
package school.lg.overseas.school.push;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

// Push message as received (JSON) and stored by greenDAO; item type 1 in the message list.
@Entity
public class PushData implements MultiItemEntity {
    /**
     * The key is a String taken from the message, not a generated number, so each stored message
     * needs its own id.
     */
    @Id
    private String id;
    private String title;
    private String type;
    private String url;
    private String expandId;
    private int sdkType;
    private int status;
    private String recevieTime;

    public PushData() {
    }
    public PushData(String id, String title, String type, String url, String expandId, int sdkType, int status, String recevieTime) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.url = url;
        this.expandId = expandId;
        this.sdkType = sdkType;
        this.status = status;
        this.recevieTime = recevieTime;
    }

    @Override
    public int getItemType() {
        // This is a constant that does not depend on type, sdkType or status, so every push row
        // uses the same item layout whatever its content.
        return 1;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpandId() {
        return expandId;
    }

    public void setExpandId(String expandId) {
        this.expandId = expandId;
    }

    public int getSdkType() {
        return sdkType;
    }

    public void setSdkType(int sdkType) {
        this.sdkType = sdkType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRecevieTime() {
        return recevieTime;
    }

    public void setRecevieTime(String recevieTime) {
        this.recevieTime = recevieTime;
    }
}
