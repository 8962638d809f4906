package com.elrinix.app.pspmsaoa.main.facade.remote;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.enums.NavigationBarType;
import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.platform.entity.Application;

import java.util.List;
import java.util.Map;

/**
 * These methods take the NavigationBarType and ChangeSortType enums, while the matching service
 * methods take Integer values. generateSort takes pid before type, unlike the other lookups that
 * take type first.
 */
public interface INavigationBarCustomFacade extends IBaseFacade<NavigationBarCustom> {

    /**
     * 根据类型获取除开根结点的，所有顶级导航条，并包括包括导航条下的导航的信息
     *
     * @param type 导航条类型，包括系统导航条，用户自定义导航条等
     * @return 返回指定类型的导航条和其对应的子节点
     */
    List<NavigationBarCustom> getTopNavigationBarsByType(NavigationBarType type);

    /**
     * 根据类型和父节点编号，获取所有状态的导航条和导航，配置导航条时使用。
     *
     * @param type 导航条类型
     * @param pid  父节点编号
     * @return 返回所有状态下的导航条列表
     */
    List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(NavigationBarType type, Long pid);

    /**
     * 根据父节点编号，获取父节点下所有状态的导航列表。
     *
     * @param pid 父节点编号
     * @return 返回子地点列表。
     */
    List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid);

    /**
     * @return 系统默认导航条，除了开根节点
     */
    Map<Long, List<NavigationBarCustom>> getSubNavigationBarMap();

    /**
     * 更改排序
     *
     * @param id
     * @param sort
     */
    void changeSort(Long id, ChangeSortType sort) throws Exception;

    /**
     * 生成排序码
     *
     * @param type 导航条类型
     * @param pid  父类编号
     * @return 生成排序
     */
    Integer generateSort(Long pid, NavigationBarType type);

    /**
     * 根据模块编号获取图标文件
     *
     * @param wfAppId 模块编号
     * @return 图标文件字节数组
     */
    byte[] getBarIcon(Long wfAppId);

    /**
     * 初始化流程配置预置的菜单
     *
     * @param applicationList 流程列表
     */
    void initNavigation(List<Application> applicationList);

}
