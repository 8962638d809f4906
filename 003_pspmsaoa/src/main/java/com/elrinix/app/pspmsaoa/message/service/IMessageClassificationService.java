package com.elrinix.app.pspmsaoa.message.service;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.service.IBaseService;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;

import java.util.List;

/**
 * 模块名称：消息分类
 */
public interface IMessageClassificationService extends IBaseService<MessageClassification> {

	/**
	 * 获取所有的 信息分类
	 * @return
	 */
	List<MessageClassification> getClassifications();

	/**
	 * 根据用户名获取所有管理员可以进入的板块
	 * @param username
	 * @return
	 */
	List<MessageClassification> getClassificationsByUser(String username);

	/**
	 * 判断是否已定义信息分类<br>
	 * 如果已有分类，则返回true; 反之，则返回false
	 * @return
	 */
	boolean hasClassification();

	/**
	 * 获取新定义默认的 信息分类排序
	 * @return
	 */
	int getDefaultClassificationSort();

	/**
	 * 更改信息排序
	 * @param id
	 * @param type
	 * @throws Exception
	 */
	void changeSort(Long id, ChangeSortType type) throws Exception;

	/**
	 * 初始化信息分类
	 */
	void initClassification();

	/**
	 * 判断当前用户是否 能发布当前类别的信息<br>
	 * 公共留言 和 管理员留言类别 的      默认发布权限由系统设置
	 * @param classiId
	 * @param username
	 * @return
	 */
	boolean sendPower(Long classiId, String username);

	/**
	 * 判断当前用户是否 能发布当前类别的信息
	 * @param id
	 * @return
	 */
	boolean sendPower(Long id);

	/**
	 * 判断当前用户是否 能审批那个当前类别的信息
	 * @return
	 */
	boolean approvalPower(Long id);

	/**
	 * 判断当前用户是否 能审批那个当前类别的信息
	 * @return
	 */
	boolean approvalPower(Long id, String username);

}
