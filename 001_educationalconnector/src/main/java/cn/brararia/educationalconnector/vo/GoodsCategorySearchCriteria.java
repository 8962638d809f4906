/*
 * Filter bean taken by getGoodsCategoryCount, carrying one nullable pid.
 */
package cn.brararia.educationalconnector.vo;

public class GoodsCategorySearchCriteria {
    private Short pid;

    public Short getPid() {
        return pid;
    }

    public void setPid(Short pid) {
        this.pid = pid;
    }
}
