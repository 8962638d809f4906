package com.elrinix.platform.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 描述： 分页模型
 * <p>A page is asked for either by row offset or by page number (currentIndex, from 1); Spring
 * binds both from request parameters. An offset that was set wins; otherwise the offset is
 * derived as (currentIndex - 1) * pageSize, whatever order the two were set in. Services read
 * getOffset() and getPageSize() as firstResult and maxResults, then fill pageData and
 * totalRecord.
 */
public class PageModel implements Serializable {
    /**
     * Kept fixed so serialized page models stay readable while fields keep their names and types.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 默认每页记录数
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * 起始记录（从0开始）; null until set, then derived from currentIndex.
     */
    private Integer offset;

    /**
     * 当前页（从1开始）; null until set, then derived from offset.
     */
    private Integer currentIndex;

    /**
     * 每页记录数; Integer.MAX_VALUE means all rows.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 当前页数据; raw so that lists of any element type can be set and cast back.
     */
    @SuppressWarnings("rawtypes")
    private List pageData;

    public PageModel() {
    }

    /**
     * A first page of pageSize rows; null keeps the default size.
     */
    public PageModel(Integer pageSize) {
        if (pageSize != null) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Row offset of the page: the offset that was set, else (currentIndex - 1) * pageSize,
     * capped at Integer.MAX_VALUE; 0 when neither was set.
     */
    public int getOffset() {
        if (offset != null) {
            return offset;
        }
        if (currentIndex != null) {
            long derived = (long) (currentIndex - 1) * pageSize;
            return (int) Math.min(derived, Integer.MAX_VALUE);
        }
        return 0;
    }

    /**
     * A negative offset counts as 0.
     */
    public void setOffset(int offset) {
        this.offset = Math.max(offset, 0);
    }

    /**
     * Page number from 1: the one that was set, else offset / pageSize + 1; 1 when neither was
     * set.
     */
    public int getCurrentIndex() {
        if (currentIndex != null) {
            return currentIndex;
        }
        if (offset != null && pageSize > 0) {
            return offset / pageSize + 1;
        }
        return 1;
    }

    /**
     * A page number below 1 counts as 1.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = Math.max(currentIndex, 1);
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    @SuppressWarnings("rawtypes")
    public List getPageData() {
        return pageData;
    }

    @SuppressWarnings("rawtypes")
    public void setPageData(List pageData) {
        this.pageData = pageData;
    }
}
