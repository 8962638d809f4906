package com.elrinix.app.pspmsaoa.main.service;

import com.elrinix.app.pspmsaoa.main.entity.NavigationBarCustom;
import com.elrinix.platform.entity.Application;

import java.util.List;
import java.util.Map;

/**
 * NavigationBarCustom Service
 *
 */
public interface INavigationBarCustomService extends IBaseService<NavigationBarCustom> {
    /**
     * 根据类型获取除开根结点的，所有顶级导航条，并包括包括导航条下的导航的信息
     *
     * @param type 导航条类型，包括系统导航条，用户自定义导航条等
     * @return 返回指定类型的导航条和其对应的子节点
     */
    List<NavigationBarCustom> getTopNavigationBarsByType(Integer type);

    /**
     * 根据类型和父节点编号，获取所有状态的导航条和导航，配置导航条时使用。
     *
     * @param type 导航条类型
     * @param pid  父节点编号
     * @return 返回所有状态下的导航条列表
     */
    List<NavigationBarCustom> getAllStatusNavigationBarsByTypeAndPid(Integer type, Long pid);

    /**
     * 根据父节点编号，获取父节点下所有状态的导航列表。
     *
     * @param pid 父节点编号
     * @return 返回子地点列表。
     */
    List<NavigationBarCustom> getSubNavigationBarsByPid(Long pid);

    /**
     * @return 返回所有二级导航条，父类为key，子类为 list
     */
    Map<Long, List<NavigationBarCustom>> getSubNavigationBarMap();

    /**
     * 更改排序
     *
     * @param id   修改数据编号
     * @param sort 用于修改排序的值
     */
    void changeSort(Long id, Integer sort) throws Exception;

    /**
     * 生成排序码
     *
     * @param type 导航条类型
     * @param pid  父类编号
     * @return 生成排序
     */
    Integer generateSort(Long pid, Integer type);

    /**
     * 根据模块编号获取图标文件
     *
     * @param wfAppId 模块编号
     * @return 图标文件字节数组
     */
    byte[] getBarIcon(Long wfAppId);

    /**
     * 初始化已发布流程的菜单
     *
     * @param applicationList 已发布流程集合
     */
    void initNavigation(List<Application> applicationList);
}
