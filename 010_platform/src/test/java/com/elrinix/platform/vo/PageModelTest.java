package com.elrinix.platform.vo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Paging rules: services pass getOffset() as firstResult, and Spring binds currentIndex, offset
 * and pageSize from request parameters in no fixed order.
 */
public class PageModelTest {

    @Test
    public void offsetIsDerivedFromCurrentIndexWhateverTheSetOrder() {
        PageModel indexFirst = new PageModel();
        indexFirst.setCurrentIndex(3);
        indexFirst.setPageSize(20);
        assertEquals(40, indexFirst.getOffset());

        PageModel sizeFirst = new PageModel(20);
        sizeFirst.setCurrentIndex(3);
        assertEquals(40, sizeFirst.getOffset());
    }

    /**
     * DAOs that page by offset set it directly; it wins, and the page number follows from it.
     */
    @Test
    public void setOffsetWinsAndGivesTheCurrentIndex() {
        PageModel pageModel = new PageModel();
        pageModel.setCurrentIndex(5);
        pageModel.setOffset(30);
        assertEquals(30, pageModel.getOffset());

        PageModel byOffset = new PageModel(10);
        byOffset.setOffset(30);
        assertEquals(4, byOffset.getCurrentIndex());
    }

    /**
     * With nothing set the first page is read; bad page numbers do not give a negative offset.
     */
    @Test
    public void firstPageWhenUnsetOrOutOfRange() {
        assertEquals(0, new PageModel().getOffset());
        PageModel pageModel = new PageModel();
        pageModel.setCurrentIndex(0);
        assertEquals(0, pageModel.getOffset());
    }

    /**
     * Integer.MAX_VALUE as page size means "all rows"; a later page must not overflow.
     */
    @Test
    public void allRowsPageSizeDoesNotOverflow() {
        PageModel pageModel = new PageModel(Integer.MAX_VALUE);
        pageModel.setCurrentIndex(2);
        assertEquals(Integer.MAX_VALUE, pageModel.getOffset());
    }
}
