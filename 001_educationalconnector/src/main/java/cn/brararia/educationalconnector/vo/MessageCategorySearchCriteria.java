/*
 * Mutable filter bean holding a category id to exclude, a parent id and an all-category flag. Each
 * is a nullable wrapper, so the Boolean flag can be true, false or unset.
 */
package cn.brararia.educationalconnector.vo;

public class MessageCategorySearchCriteria {

    private Integer excludeCategoryId;

    private Integer pid;

    private Boolean allCategory;

    public Boolean getAllCategory() {
        return allCategory;
    }

    public void setAllCategory(Boolean allCategory) {
        this.allCategory = allCategory;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getExcludeCategoryId() {
        return excludeCategoryId;
    }

    public void setExcludeCategoryId(Integer excludeCategoryId) {
        this.excludeCategoryId = excludeCategoryId;
    }
}
