/*
 * Describes one section of a multi-type list: type picks the layout through getItemType, and the
 * payload sits in whichever of the goods, practice or video lists that section uses, along with an
 * optional title.
 */
package school.lg.overseas.school.bean.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultiBean implements MultiItemEntity {

    /**
     * These are the layout types this section can report through getItemType.
     */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SERVICE = 2;
    public static final int TYPE_WORK = 3;

    /**
     * There is no constructor, so this starts at 0, which matches none of the constants, until
     * setType is called.
     */
    private int type;
    private List<HomeGoodsBean> goodsBeans;
    private String title;
    /**
     * Uses the nested PracticeBean type from HomBaseBean.
     */
    private List<HomBaseBean.PracticeBean> practiceBeans;
    private List<VideoMultiBean> videoData;

    @Override
    public int getItemType() {
        return type;
    }

    public List<VideoMultiBean> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<VideoMultiBean> videoData) {
        this.videoData = videoData;
    }

    public List<HomBaseBean.PracticeBean> getPracticeBeans() {
        return practiceBeans;
    }

    public void setPracticeBeans(List<HomBaseBean.PracticeBean> practiceBeans) {
        this.practiceBeans = practiceBeans;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HomeGoodsBean> getGoodsBeans() {
        return goodsBeans;
    }

    public void setGoodsBeans(List<HomeGoodsBean> goodsBeans) {
        this.goodsBeans = goodsBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
