/*
 * Describes one entry of a school detail list and implements MultiItemEntity, so a multi-type
 * adapter picks the layout from getItemType, which returns an itemType set from outside. Besides
 * id, names, system and tuition, it nests a list of MajorBean, one TeacherBean and two CaseBean
 * lists. One class can therefore stand for any section, with only the fields that section needs
 * filled.
 */
package school.lg.overseas.school.bean.school;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

// Gson data bean (stand-in written from its callers).
public class SchoolDetailBean implements MultiItemEntity {
    /**
     * itemType has no initializer and reads 0 until setItemType runs, so callers must set it
     * before the entry reaches the adapter.
     */
    private int itemType;
    private String id;
    private String name;
    private String cnName;
    private String system;
    private String tuition;
    private List<MajorBean> hotMajor;
    private TeacherBean teacher;
    /**
     * relateArticle and relateCases share the CaseBean type, and only the field an entry sits in
     * tells the two apart.
     */
    private List<CaseBean> relateArticle;
    private List<CaseBean> relateCases;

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

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getTuition() {
        return tuition;
    }

    public void setTuition(String tuition) {
        this.tuition = tuition;
    }

    public List<MajorBean> getHotMajor() {
        return hotMajor;
    }

    public void setHotMajor(List<MajorBean> hotMajor) {
        this.hotMajor = hotMajor;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public List<CaseBean> getRelateArticle() {
        return relateArticle;
    }

    public void setRelateArticle(List<CaseBean> relateArticle) {
        this.relateArticle = relateArticle;
    }

    public List<CaseBean> getRelateCases() {
        return relateCases;
    }

    public void setRelateCases(List<CaseBean> relateCases) {
        this.relateCases = relateCases;
    }

    // The section of the school detail list this entry is shown as (SchoolDetailAdapter types 1-6).
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
