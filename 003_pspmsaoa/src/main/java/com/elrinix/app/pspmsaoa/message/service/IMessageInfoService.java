package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.main.vo.ToDoListView;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.platform.vo.PageModel;

import java.util.List;

/**
 * 模块名称：消息信息
 */
public interface IMessageInfoService extends IBaseService<MessageInfo> {

    /**
     * 根据批量导出条件获取信息
     *
     * @param model
     * @param criteria
     * @return
     */
    PageModel getMessageInfosByCriteria(PageModel model, MessageCriteria criteria);

    /**
     * 获取当前用户的 已发送、草稿、审批、已审批
     *
     * @param criteria
     * @param pageModel
     * @return
     */
    PageModel getDelMessageViewByClassificationId(MessageCriteria criteria, PageModel pageModel);

    /**
     * 获取当前用户的 已发送、草稿、审批、已审批
     *
     * @param criteria
     * @param pageModel
     * @return
     */
    PageModel getOutMessageViewByClassificationId(MessageCriteria criteria, PageModel pageModel);

    /**
     * 设置发送  公告、留言(此处可以实现站内信功能)、新闻
     *
     * @param message
     * @param messageReceivers 接收者属性，如果公告，这里可以为null
     * @param attachFiles
     * @throws Exception
     */
    void sendMessage(MessageInfo message, List<String> messageReceivers, List<MessageAttachFile> attachFiles) throws Exception;

    /**
     * 根据信息标准获取其相应的信息总数
     *
     * @param criteria
     * @return
     */
    int getMessageCountByCriteria(MessageCriteria criteria);

    /**
     * 对有效期已过的“置顶”信息执行本方法（即取消其置顶标志）
     *
     * @throws Exception
     */
    void unTopWhenDue() throws Exception;

    /**
     * 根据条件批量删除信息数据
     *
     * @param criteria  信息条件，由于本操作属于非常重要的操作，所以需要指定分类ID,但单独的发布者是不能删除的
     * @param startDate 开始日期，数据库中时间不小于 它才算
     * @param endDate   结束日期，数据库中时间不大于 它才算
     * @throws Exception
     */
    void deleteByDate(MessageCriteria criteria, String startDate, String endDate) throws Exception;

    /**
     * 根据条件批量移动信息数据至回收站
     *
     * @param criteria  信息条件，由于本操作属于非常重要的操作，所以需要指定分类ID，但单独的发布人是可以删除的
     * @param startDate 开始日期，数据库中的时间不小于 它才算
     * @param endDate   结束日期，数据库中的时间不大于 它才算
     * @throws Exception
     */
    void moveToTrashByDate(MessageCriteria criteria, String startDate, String endDate) throws Exception;

    /**
     * 根据消息主键删除一项消息
     * @param id
     * @throws Exception
     */
    void deleteByMessageId(Long id) throws Exception;

    /**
     * 根据消息主键移至回收站一项消息
     * @param id
     * @throws Exception
     */
    void moveToTrashByMessageId(Long id) throws Exception;

    /**
     * 增加点击率
     * @param id
     */
    void addClickCount(Long id);

    /**
     * 还原一项消息
     * @param id
     * @throws Exception
     */
    void restore(Long id) throws Exception;

    /**
     * 获取审批类消息
     * @param criteria
     * @param pageModel
     * @return
     */
    PageModel getApprovalsByClassificationId(MessageCriteria criteria, PageModel pageModel);

    /**
     * 获取待办信息
     * @return
     */
    List<ToDoListView> getToDoListView();

    /**
     * 读取阅读率
     * @param id
     * @return
     */
    String getReadRate(Long id);

    /**
     * Paged lookup: firstResult is the offset of the first row and maxResults caps how many rows
     * come back. Pair it with getCountByCriteria using the same criteria to size the pages. For
     * example, 45 matches at 20 per page gives 3 pages.
     */
    List<MessageInfo> getByCriteria(MessageCriteria criteria, int firstResult, int maxResults);

    /**
     * Total number of messages matching the criteria, ignoring paging. Pass the same criteria
     * object given to getByCriteria so the count and the pages agree.
     */
    int getCountByCriteria(MessageCriteria criteria);
}
