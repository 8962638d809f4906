package com.elrinix.app.pspmsaoa.main.service;

import com.elrinix.app.pspmsaoa.main.entity.SelectOptions;

import java.util.List;

/**
 * SelectOptions Service
 */
public interface ISelectOptionsService extends IBaseService<SelectOptions> {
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
