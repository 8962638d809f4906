package com.elrinix.app.pspmsaoa.repair.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.repair.entity.RepairClassification;

import java.util.List;

/**
 * Data access for RepairClassification rows, a tree linked by pid whose siblings are ordered by
 * sort. Type is an integer RepairType code in most methods but a String in getMaxRCSortByType.
 * getBySort returns the nearest sibling in the move direction, or null when none exists.
 */
public interface IRepairClassificationDao extends IBaseDao {

    /**
     * 根据名称和类型查询数目
     *
     * @param type
     * @param name
     * @return
     * @throws Exception
     */
    int getCountByTypeAndName(Integer type, String name) throws Exception;

    /**
     * 查询分类树下申报分类的最大的序号
     *
     * @param cid
     *         父级分类ID
     * @param type
     *         数据类型
     * @return
     * @throws Exception
     */
    Long getMaxRCSortByType(Long cid, String type) throws Exception;

    /**
     * 根据父节点的id，查找对应的数据的数目。
     *
     * @param id
     * @return
     * @throws Exception
     */
    int getCountByPid(Long id) throws Exception;

    /**
     * 根据类型的父ID查询所有的分类信息
     *
     * @param type
     *         数据类型
     * @param pid
     *         父级节点ID
     * @return
     * @throws Exception
     */
    List<RepairClassification> getClassificationByTypeAndPid(Integer type, Long pid) throws Exception;

    /**
     * 根据类型的父ID查询分类信息的数目
     *
     * @param type
     *         数据类型
     * @param pid
     *         父级节点ID
     * @return
     * @throws Exception
     */
    int getClassificationCountByTypeAndPid(Integer type, Long pid) throws Exception;

    /**
     * 根据平级分类中相邻的序号查询相邻的分类对象
     *
     * @param classiId
     *         平级分类中的数据ID
     * @param pid
     *         平级的分类父ID
     * @param sort
     *         平级分类中的数据的序号
     * @param changeType
     *         平级的分类改变的类型
     * @return
     * @throws Exception
     */
    RepairClassification getBySort(Long classiId, Long pid, Integer sort, Integer changeType) throws Exception;

}
