/*
 * Wraps one AbroadBean together with a view type for a multi-type list adapter, which reads
 * getItemType to choose the row layout.
 */
package school.lg.overseas.school.bean.recommend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import school.lg.overseas.school.ui.dicovery.bean.AbroadBean;

public class HomeLiuMultiBean implements MultiItemEntity {

    /**
     * These are the values for type; the constructor does not check them.
     */
    public static final int ITEM_TYPE_L = 1;
    public static final int ITEM_TYPE_P = 2;
    private int type;
    private AbroadBean abroadBeans;

    /**
     * Reads the same field as getType, so a change made with setType changes the layout chosen on
     * the next bind.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public HomeLiuMultiBean(int type, AbroadBean abroadBeans) {
        this.type = type;
        this.abroadBeans = abroadBeans;
    }

    public AbroadBean getAbroadBeans() {
        return abroadBeans;
    }

    public void setAbroadBeans(AbroadBean abroadBeans) {
        this.abroadBeans = abroadBeans;
    }
}
