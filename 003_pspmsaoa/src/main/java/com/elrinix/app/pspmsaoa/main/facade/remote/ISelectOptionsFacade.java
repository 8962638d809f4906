package com.elrinix.app.pspmsaoa.main.facade.remote;

import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.util.List;

/**
 * Same two lookups as ISelectOptionsService, both keyed by a Long type.
 */
public interface ISelectOptionsFacade extends IBaseFacade<SelectOptions> {
    /**
     * 根据类型，获取下拉，用于申请单下拉
     *
     * @param type 下拉类型
     * @return 所有下拉
     */
    List<SelectOptions> getSelectOptionsByType(Long type);

    /**
     * 根据类型，获取当前类型的最大排序码
     *
     * @param type 下拉类型
     * @return 求最大值
     */
    Integer getMaxSelectSortByType(Long type);
}
