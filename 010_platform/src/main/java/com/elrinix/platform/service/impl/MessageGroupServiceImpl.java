package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.entity.IMessageGroup;
import com.elrinix.platform.entity.IMessageGroupReadUser;
import com.elrinix.platform.entity.Organization;
import com.elrinix.platform.entity.UserOrgRoleRelation;
import com.elrinix.platform.service.IMessageGroupService;
import com.elrinix.platform.vo.PageModel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/**
 * Group (organization) chat messages. A group message counts as unread for a user until there is
 * an IMessageGroupReadUser row (mid, userId) for it; a user's own messages never count as unread.
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "imessageGroupService")
public class MessageGroupServiceImpl extends BaseServiceImpl<IMessageGroup> implements IMessageGroupService {

	@EJB
	private ICommonDao commonDao;
	protected Class<IMessageGroup> entityClass = IMessageGroup.class;
	private static Logger logger = LogManager.getLogger(MessageGroupServiceImpl.class);

	/** "o.send <> ? and not read by ?": binds the username twice. */
	private static final String UNREAD_BY_USER = new StringBuilder("o.send <> ? and not exists (select r.id.mid from ")
			.append(IMessageGroupReadUser.class.getSimpleName())
			.append(" r where r.id.mid = o.id and r.id.userId = ?)").toString();

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	@Override
	public IMessageGroup get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}

	/**
	 * One page of the group's chat history, newest first. Errors are logged and give an empty
	 * page.
	 */
	@Override
	public PageModel getIMessagesRecords(PageModel pageModel, Long orgId) {
		if (pageModel == null) {
			pageModel = new PageModel();
		}
		try {
			String clause = "where o.orgId = ?";
			pageModel.setPageData(commonDao.getResultList(entityClass, clause, pageModel.getOffset(),
					pageModel.getPageSize(), newestFirst(), orgId));
			pageModel.setTotalRecord(commonDao.getResultCount(entityClass, clause, orgId));
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			pageModel.setPageData(Collections.emptyList());
			pageModel.setTotalRecord(0);
		}
		return pageModel;
	}

	/**
	 * The messages of group orgId (an organization id) that username has not read, oldest
	 * first. Errors are logged and give an empty list.
	 */
	@Override
	public List<IMessageGroup> getNoReadIMessages(Long orgId, String username) {
		try {
			LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
			orderBy.put("time", OrderByType.ASC.getType());
			orderBy.put("id", OrderByType.ASC.getType());
			return commonDao.getResultList(entityClass, "where o.orgId = ? and " + UNREAD_BY_USER, orderBy,
					orgId, username, username);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			return Collections.emptyList();
		}
	}

	/**
	 * The groups with messages the user has not read, as organization id to organization name,
	 * the group with the latest unread message first. Only organizations the user belongs to
	 * (through UserOrgRoleRelation) are included. Errors are logged and give an empty map.
	 */
	@Override
	public Map<Long, String> getNoReadIMessages(String username) {
		Map<Long, String> groups = new LinkedHashMap<Long, String>();
		try {
			String hql = new StringBuilder("select o.orgId, g.name from ").append(entityClass.getSimpleName())
					.append(" o, ").append(Organization.class.getSimpleName()).append(" g where g.id = o.orgId and ")
					.append(UNREAD_BY_USER)
					.append(" and o.orgId in (select b.organization.id from ")
					.append(UserOrgRoleRelation.class.getSimpleName())
					.append(" b where b.jctb0201.jctb020120 = ?)")
					.append(" group by o.orgId, g.name order by max(o.time) desc").toString();
			for (Object[] row : commonDao.createQueryReturnArrays(hql, username, username, username)) {
				groups.put((Long) row[0], (String) row[1]);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return groups;
	}

	private static LinkedHashMap<String, String> newestFirst() {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("time", OrderByType.DESC.getType());
		orderBy.put("id", OrderByType.DESC.getType());
		return orderBy;
	}
}
