package school.lg.overseas.school.db.record;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SplashAdShowRecordData  {
    @Id(autoincrement = true)
    private long id;
    private String disPlayType;
    private String adId;
    private String crateTime;

    @Generated(hash = 2094732108)
    public SplashAdShowRecordData(long id, String disPlayType, String adId,
            String crateTime) {
        this.id = id;
        this.disPlayType = disPlayType;
        this.adId = adId;
        this.crateTime = crateTime;
    }

    @Generated(hash = 847752439)
    public SplashAdShowRecordData() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDisPlayType() {
        return disPlayType;
    }

    public void setDisPlayType(String disPlayType) {
        this.disPlayType = disPlayType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getCrateTime() {
        return crateTime;
    }

    public void setCrateTime(String crateTime) {
        this.crateTime = crateTime;
    }
}
