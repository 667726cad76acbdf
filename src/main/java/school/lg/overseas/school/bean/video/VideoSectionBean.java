/*
 * Section rows for a grouped recycler adapter: a header row carries only its title text, while a
 * content row carries a whole list of HomeVideoBean.
 */
package school.lg.overseas.school.bean.video;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import school.lg.overseas.school.bean.newhome.HomeVideoBean;

public class VideoSectionBean extends SectionEntity<List<HomeVideoBean>> {
    public VideoSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }



    public VideoSectionBean(List<HomeVideoBean> classBeans) {
        super(classBeans);
    }
}
