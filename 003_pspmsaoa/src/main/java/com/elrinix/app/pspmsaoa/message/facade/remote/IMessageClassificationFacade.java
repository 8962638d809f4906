package com.elrinix.app.pspmsaoa.message.facade.remote;

import com.elrinix.app.pspmsaoa.main.facade.remote.IBaseFacade;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;

import java.util.List;

/**
 * Only getClassificationsByUser takes a user name. Per their docs, getClassificationsForMe,
 * hasClassification, sendPower and approvalPower act for the current logged-in user, and it is not
 * passed in.
 */
public interface IMessageClassificationFacade extends
		IBaseFacade<MessageClassification> {

	/**
	 * 获取运行管理员创建的分组
	 * 
	 * @return
	 */
	public List<MessageClassification> getClassifications();

	/**
	 * 获取个人可见的消息分组信息(含添加子分组権限字段)
	 * 
	 * @param username
	 * @return
	 */
	public List<MessageClassification> getClassificationsByUser(String username);

	/**
	 * 获取当前用户可见的分类
	 * 
	 * @return
	 */
	public List<MessageClassification> getClassificationsForMe();

	/**
	 * 判断当前用户是否存在【留言管理--》列表】权限
	 * 
	 * @return
	 */
	public boolean hasClassification();

	/**
	 * 获取默认分类排序值
	 * 
	 * @return
	 */
	public int getDefaultClassificationSort();

	/**
	 * 调整分类顺序(上移)
	 * 
	 * @param classificationId
	 */
	public void changeSortToUp(Long classificationId) throws Exception;

	/**
	 * 调整分类顺序(下移)
	 * 
	 * 
	 * @param classificationId
	 */
	public void changeSortToDown(Long classificationId) throws Exception;

	/**
	 * 加载资源时自动检查创建默认留言分组
	 */
	public void initClassification();

	/**
	 * 判断当前登录用户是否有发送该分类本地权限
	 * 
	 * @param classId
	 * @return
	 */
	public boolean sendPower(Long classId);

	/**
	 * 判断当前登录用户是否有审批该分类本地权限
	 * 
	 * @param classId
	 * @return
	 */
	public boolean approvalPower(Long classId);

}
