/*
 * Mutable filter bean with one nullable storage status, exposed through a plain getter and setter.
 */
package cn.brararia.educationalconnector.vo;

public class FileStorageSearchCriteria {
    private Integer storageStatus;

    public Integer getStorageStatus() {
        return storageStatus;
    }

    public void setStorageStatus(Integer storageStatus) {
        this.storageStatus = storageStatus;
    }
}
