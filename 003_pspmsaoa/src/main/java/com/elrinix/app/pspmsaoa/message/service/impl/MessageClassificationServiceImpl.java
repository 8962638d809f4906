/*
 * Manages message classifications (boards). It lists them in sort order, counts them, reorders
 * them by swapping sort values with a neighbour, seeds a default set, and decides whether a user
 * may publish to or review a board. Deleting a board cascades: its messages go first, then each of
 * its sub-classifications through the sub-classification service, then the board row itself. Both
 * permission checks search comma-separated username and role-ID strings stored on the board for
 * ",value,", so a stored list must begin and end with a comma. The one-argument permission methods
 * take the username of the current platform user and delegate to the two-argument forms.
 */
package com.elrinix.app.pspmsaoa.message.service.impl;

import com.elrinix.app.pspmsaoa.main.common.enums.ChangeSortType;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.app.pspmsaoa.message.dao.IMessageClassificationDao;
import com.elrinix.app.pspmsaoa.message.dao.IMessageInfoDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageClassification;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.app.pspmsaoa.message.service.IMessageClassificationService;
import com.elrinix.app.pspmsaoa.message.service.IMessageSubClassificationService;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.entity.Role;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * 模块名称：消息分类 
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "messageClassificationService")
public class MessageClassificationServiceImpl extends
		BaseServiceImpl<MessageClassification> implements
		IMessageClassificationService {
	
    private static Logger logger = LogManager.getLogger(MessageClassificationServiceImpl.class);

	protected static final Class<MessageClassification> entityClass = MessageClassification.class;
	
	@EJB
	private ICommonDao commonDao;
	@EJB
	private IMessageClassificationDao messageClassificationDao;
	@EJB
	private IMessageInfoDao messageInfoDao;
	@EJB
	private IMessageSubClassificationService messageSubClassificationService;
	
	@Override
	public void delete(Object objkey) throws Exception {
		// The key must be a Long, or this cast throws ClassCastException before anything is
		// deleted.
		messageInfoDao.delMessageInfoByClassificationId((Long)objkey);
		// 删除该类别下的所有子类
		List<MessageSubClassification> lists = messageSubClassificationService.getSubClassificationByClassificationIdAndPid((Long)objkey, null);
		for(MessageSubClassification messageSubClassification:lists){
			messageSubClassificationService.delete(messageSubClassification.getId());
		}
		commonDao.delete(entityClass, objkey);
		
	}

	@Override
	public MessageClassification get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	@Override
	public List<MessageClassification> getClassifications() {
		try {
			// An empty condition selects every board, ordered by sort ascending; on error the
			// failure is logged and an immutable empty list is returned.
			return commonDao.getResultList(entityClass, "", HqlUtils.createOrderBy("sort", OrderByType.ASC));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return Collections.emptyList();
	}

	@Override
	public List<MessageClassification> getClassificationsByUser(String username) {
		// Keeps the sort order of getClassifications and filters it through sendPower, which
		// reloads the user and the board for each entry.
		List<MessageClassification> classifications = getClassifications();
		List<MessageClassification> newClassifications = new ArrayList<>();
		for(MessageClassification messageClassification:classifications){
			if (this.sendPower(messageClassification.getId(), username)){
				newClassifications.add(messageClassification);
			}
		}
		return newClassifications;
	}
	
	@Override
	public boolean hasClassification() {
		if(commonDao.getResultCount(entityClass, "")>0){
			return true;
		}
		return false;
	}

	@Override
	public int getDefaultClassificationSort() {
		// The next sort is the row count plus one; after initClassification has seeded sorts 0 to
		// 6, the count is 7 and a new board gets 8.
		int count = commonDao.getResultCount(entityClass, "");
		return count+1;
	}

	@Override
	public void changeSort(Long id, ChangeSortType type) throws Exception {
		// Both arguments are required; a missing one, or an ID whose board no longer exists,
		// raises NullPointerException with a message.
		if (id == null || type == null) {
			throw new NullPointerException("参数为空！");
		}
		MessageClassification classification = get(id);
		if (classification == null) {
			throw new NullPointerException("该数据已不存在！");
		}
		int oldSort = classification.getSort();
		// The DAO is asked for the board next to oldSort in the direction of the type code. If one
		// is found with a different sort, the two values are swapped: for example, board A with
		// sort 2 moving up to a neighbour with sort 1 ends with A at 1 and the neighbour at 2, and
		// both are updated.
		MessageClassification targetClassi = messageClassificationDao.getBySort(id, oldSort, type.getCode());
		if (targetClassi != null && oldSort != targetClassi.getSort()) {
			// 与对应的类别交换排序
			classification.setSort(targetClassi.getSort());
			targetClassi.setSort(oldSort);
			update(targetClassi);
		} else {
			// With no usable neighbour the sort just moves by one: UP gives oldSort - 1, any other
			// type gives oldSort + 1.
			if (ChangeSortType.UP.getCode().equals(type.getCode())) {
				classification.setSort(oldSort - 1);
			} else {
				classification.setSort(oldSort + 1);
			}
		}
		// Runs in both branches, so the moved board is always saved.
		update(classification);
	}

	@Override
	public void initClassification() {
		// Seeds seven boards with sorts 0 to 6 through the facade rather than this bean. The first
		// exception is logged and skips every add after it.
		MessageClassification classification = null;
		try {
			classification = new MessageClassification("内部新闻", 0);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("内部通知", 1);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("校长荐读", 2);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("教师荐读", 3);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("公共留言", 4,
					false, false, true, false, true, true, true);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("个人留言", 5, 
					false, true, true, true, false, false, true);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
			
			classification = new MessageClassification("学科论坛", 6, 
					false, false, true, false, true, true, true);
			OAEjbInvoke.getMessageClassificationFacade().add(classification);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean sendPower(Long id, String username) {
		// An unknown user is refused before the board is read.
		Jctb0201 jctb0201 = EjbInvoke.getUserFacade().getUserByUsernameLazyAll(username);
		if(jctb0201==null){
			return false;
		}
		MessageClassification classification = null;
		try {
			// A failed load is logged and leaves classification null, which ends in false.
			classification = get(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (classification != null) {
			String usernames = classification.getPublishUsesrnames();
			String roleIds = classification.getPublishRoleIds();
			// A board with neither publishers nor publishing roles set is open to any existing
			// user.
			if (StringUtils.isEmpty(usernames) && StringUtils.isEmpty(roleIds)) {
				return true;
			}
			// The name is wrapped in commas so that only whole entries match: ",u1,u2," matches
			// u2, but "u2,u1," would not.
			if(!StringUtils.isEmpty(usernames) && (-1 != usernames.indexOf(","+username+","))){
				return true;
			}
			// Direct roles are checked first, then the roles held through organisation relations;
			// relations without a role are skipped.
			if (!StringUtils.isEmpty(roleIds)) {
				if (jctb0201.getRoles() != null) {
					for (Role r : jctb0201.getRoles()) {
						if (-1 != roleIds.indexOf("," + r.getId() + ",")) {
							return true;
						}
					}
				}
				if (jctb0201.getUserOrgRoles() != null) {
					for (UserOrgRoleRelation uoRelation : (List<UserOrgRoleRelation>)jctb0201.getUserOrgRoles()) {
						if (uoRelation.getRole() == null) {
							continue;
						}
						if (-1 != roleIds.indexOf("," + uoRelation.getRole().getId() + ",")) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean sendPower(Long classiId) {
		// The username comes from the current platform user.
		String username = PlatformUtil.getCurrentUsername();
		return sendPower(classiId, username);
	}

	@Override
	public boolean approvalPower(Long classiId) {
		String username = PlatformUtil.getCurrentUsername();
		return approvalPower(classiId, username);
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean approvalPower(Long id, String username) {
		// Unlike sendPower, a missing user is not refused here: the explicit reviewer names are
		// matched first, and roles are checked only when the user exists.
		Jctb0201 jctb0201 = EjbInvoke.getUserFacade().getUserByUsernameLazyAll(username);
		MessageClassification classification = null;
		try {
			classification = get(id);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		if (classification != null) {
			String usernames = classification.getReviewUsernames();
			if (!StringUtils.isEmpty(usernames) && (-1 != usernames.indexOf("," + username + ","))) {
				return true;
			}
			String roleIds = classification.getReviewRoleIds();
			if (!StringUtils.isEmpty(roleIds) && jctb0201 != null) {
				for (Role r : jctb0201.getRoles()) {
					if (-1 != roleIds.indexOf("," + r.getId() + ",")) {
						return true;
					}
				}
				for (UserOrgRoleRelation uoRelation : (List<UserOrgRoleRelation>)jctb0201.getUserOrgRoles()) {
					if (uoRelation.getRole() == null) {
						continue;
					}
					if (-1 != roleIds.indexOf("," + uoRelation.getRole().getId() + ",")) {
						return true;
					}
				}
			}
			// Reached only after name and role matching have failed; a board with no reviewers or
			// reviewer roles set lets anyone review, even an unknown user.
			if (StringUtils.isEmpty(usernames) && StringUtils.isEmpty(roleIds)) {
				return true;
			}
		}
		return false;
	}

}
