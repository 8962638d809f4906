/*
 * Zxjz0101 facade providing paged listing, paged search by StaffSearchCriteria, and a count of
 * criteria matches.
 */
package com.elrinix.platform.facade.remote;

import com.elrinix.platform.entity.Zxjz0101;
import com.elrinix.platform.vo.PageModel;
import com.elrinix.platform.vo.StaffSearchCriteria;

public interface IZxjz0101Facade extends IBaseFacade<Zxjz0101> {


    PageModel getZxjz0101s(PageModel pageModel);

    PageModel getZxjz0101sByCriteria(PageModel pageModel, StaffSearchCriteria staffSearchCriteria);

    /**
     * Takes the same criteria type as the paged search but returns a plain int count.
     */
    int getZxjz0101Count(StaffSearchCriteria staffSearchCriteria);
}
