/*
 * Runs the database work behind the message module: inbox, outbox, trash and approval listings
 * with their counts, read statistics, and bulk updates and deletes on messages. Most methods build
 * an HQL string piece by piece while adding each bind value to a list in the same order, then bind
 * that list as 1-based positional parameters or hand it to base-class helpers, so text and list
 * must always grow in step. Shared static fragments are correlated subqueries over the outer alias
 * o and fill the MessageView constructor expression. Delete methods remove dependent receiver and
 * reply rows before the message rows they point to.
 */
package com.elrinix.app.pspmsaoa.message.dao.impl;

import com.elrinix.app.pspmsaoa.main.common.constants.OADefaultConfigConstants;
import com.elrinix.app.pspmsaoa.main.common.utilities.OAEjbInvoke;
import com.elrinix.app.pspmsaoa.main.dao.impl.BaseDaoImpl;
import com.elrinix.app.pspmsaoa.message.common.enums.MessageStatus;
import com.elrinix.app.pspmsaoa.message.dao.IMessageInfoDao;
import com.elrinix.app.pspmsaoa.message.entity.MessageAttachFile;
import com.elrinix.app.pspmsaoa.message.entity.MessageInfo;
import com.elrinix.app.pspmsaoa.message.entity.MessageReceiver;
import com.elrinix.app.pspmsaoa.message.entity.MessageReply;
import com.elrinix.app.pspmsaoa.message.entity.MessageSubClassification;
import com.elrinix.app.pspmsaoa.message.vo.MessageCriteria;
import com.elrinix.app.pspmsaoa.message.vo.MessageView;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.utilities.ConverterUtils;
import com.elrinix.platform.utilities.DateUtils;
import com.elrinix.platform.utilities.EjbInvoke;
import com.elrinix.platform.utilities.HqlUtils;
import com.elrinix.platform.utilities.PlatformUtil;
import com.elrinix.platform.utilities.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless EJB registered as "messageInfoDao"; the em used by the queries below comes from
 * BaseDaoImpl.
 */
@Stateless(name = "messageInfoDao")
public class MessageInfoDaoImpl extends BaseDaoImpl implements IMessageInfoDao {

	/**
	 * Supplies the entity name for every HQL string here and the entity type passed to the
	 * inherited count, list, get and delete helpers.
	 */
	protected Class<MessageInfo> entityClass = MessageInfo.class;

	/**
	 * 收件人的个数
	 */
	static final String receiverHql = " select count(id.username) from "
			+ MessageReceiver.class.getSimpleName() + " where "
			+ "id.messageId" + " = o.id ";

	/**
	 * 是否有附件
	 */
	static final String hasAttachFileHql = "(select count(id) from "
			+ MessageAttachFile.class.getSimpleName() + " where "
			+ "messageInfo" + " = o) > 0";

	/**
	 * 是否已阅读
	 */
	static final String isReadHql = "select isRead from "
			+ MessageReceiver.class.getSimpleName() + " where "
			+ "id.messageId" + " = o.id and " + "id.username" + " = ?";

	/**
	 * 是否是新邮件
	 */
	static final String isNewHql = "o.sendDtm >= ? ";

	/**
	 * Like the other static fragments, this is a correlated subquery that only works inside a
	 * query whose main entity is aliased o; isReadHql and isNewHql each carry one positional
	 * placeholder that the caller must bind ahead of any where-clause values.
	 */
	static final String classificationNameHql = " (select name from "
			+ MessageSubClassification.class.getSimpleName() + " where id = o."
			+ "subClassification.id" + ")";

	/**
	 * Inbox listing for the criteria's user: each row is a MessageView that includes whether this
	 * user has read it, whether it is new, and read and total receiver counts.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MessageView> getMessageViewByCriteria(MessageCriteria criteria, int start, int max) throws Exception {
		List<Object> args = new ArrayList<Object>();
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		// LinkedHashMap keeps insertion order, so pinned messages sort first and the newest come
		// first within each group.
		orderBy.put("isTop", OrderByType.DESC.getType());
		orderBy.put("sendDtm", OrderByType.DESC.getType());

		// These two values must come first because isReadHql and isNewHql sit in the select
		// clause, ahead of every where-clause placeholder added by _ForGetMessageView.
		args.add(criteria.getUsername());
		// Cutoff for the "new" flag is now minus MESSAGE_NEW_DAY days; if that constant were 3, a
		// message sent two days ago would satisfy o.sendDtm >= cutoff and show as new.
		args.add(DateUtils.nDaysAfterNowDate(-OADefaultConfigConstants.MESSAGE_NEW_DAY.intValue()));

		// The read count reuses receiverHql with "and isRead = true" appended, and the plain
		// receiverHql gives the total, so the view can show, for example, 2 read out of 5.
		Query query = em
				.createQuery("select distinct new "
						+ MessageView.class.getName()
						+ "(o.id,o.subClassification.id,"
						+ classificationNameHql
						+ ", o.title, o.sendUser, ("
						+ hasAttachFileHql + "),o.isAnonymous, o.isTop,("
						+ isReadHql + ") ,("
						+ isNewHql
						+ ") ,o.sendDtm, ("
						+ receiverHql + " and " + "isRead" + " = " + true + ") , ("
						+ receiverHql + ")) from "
						+ entityClass.getSimpleName()
						+ " as o "
						+ _ForGetMessageView(criteria, args)
						+ buildOrderby(orderBy));

		// start is the zero-based row offset and max the page size.
		query.setMaxResults(max).setFirstResult(start);
		// JPA positional parameters are 1-based, so list index i binds placeholder i + 1.
		for (int i = 0; i < args.size(); i++) {
			query.setParameter(i + 1, args.get(i));
		}
		return query.getResultList();
	}

	/**
	 * Counts with the same where fragment as the listing; the list starts empty here because the
	 * count query has no select-clause placeholders.
	 */
	@Override
	public int getMessageCountByCriteria(MessageCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<Object>();
		// Counting distinct o.id keeps the left join to receivers from counting one message
		// several times.
		return getResultCountDistinct(entityClass, "distinct o.id", _ForGetMessageView(criteria, args), args.toArray());
	}

	/**
	 * Builds the from-tail and where clause for the inbox listing and count, appending one bind
	 * value to args for each placeholder it writes.
	 */
	private String _ForGetMessageView(MessageCriteria criteria, List<Object> args) {
		// Only messages with SENT status qualify; the status code is written into the text, so it
		// adds no entry to args.
		StringBuffer whereHql = new StringBuffer(" left join o.receivers as r "
				+ " where o.status = "
				+ MessageStatus.SENT.getCode());

		// Restricts to messages where the user has a receiver row that is itself SENT, so receiver
		// rows with any other status drop those messages from this user's inbox.
		if (!StringUtils.isEmpty(criteria.getUsername())) {
			whereHql.append(" and id in (select id.messageId from "
					+ MessageReceiver.class.getSimpleName()
					+ " where " + "id.username" + " = ? "
					+ " and " + "status" + " = "
					+ MessageStatus.SENT.getCode()
					+ ")");
			args.add(criteria.getUsername());
		}

		if (!StringUtils.isEmpty(criteria.getTitle())) {
			whereHql.append(" and o.title like ? ");
			// The title is wrapped for a substring match, so "plan" becomes "%plan%".
			args.add("%" + criteria.getTitle() + "%");
		}
		if (!StringUtils.isEmpty(criteria.getUser())) {
			// The sender ids from the user facade are written into the text rather than bound, so
			// this filter adds nothing to args.
			String userIds = EjbInvoke.getUserFacade().getUserIds(
					criteria.getUser());
			whereHql.append(" and o.sendUser in("
					+ userIds + ")" + " ");
		}
		if (criteria.getClassificationId() != null) {
			whereHql.append(" and o.classification.id = ? ");
			args.add(criteria.getClassificationId());
		}
		if (criteria.getSubClassificationId() != null) {
			whereHql.append(" and o.subClassification.id = ? ");
			args.add(criteria.getSubClassificationId());
		}

		// Keeps only messages sent strictly before startDtm.
		if (criteria.getStartDtm() != null) {
			whereHql.append(" and o.sendDtm < ? ");
			args.add(criteria.getStartDtm());
		}

		return whereHql.toString();
	}

	@Override
	public void unTopWhenDue() throws Exception {
		// Clears the pin flag on every pinned message whose topExpireDtm is at or before the
		// current date, in one update statement.
		String hql = "update " + entityClass.getSimpleName() + " set " + "isTop" + " = " + false + " where " + "isTop" + " = " + true + " and " + "topExpireDtm" + " <= ? " ;
		this.createQueryWithoutReturn(hql, DateUtils.getCurrentDate());
	}

	/**
	 * Permanently removes the current user's DELETED messages in a classification, sent within
	 * startDate..endDate inclusive, together with their receivers, replies and attachments.
	 */
	@Override
	public void deleteByDate(MessageCriteria criteria, Date startDate,
							 Date endDate) throws Exception {

		// Order matches the placeholders: the two date bounds, classification, status, sender,
		// then the optional subclassification.
		List<Object> objs = new ArrayList<>();
		objs.add(startDate);
		objs.add(endDate);
		objs.add(criteria.getClassificationId());
		objs.add(MessageStatus.DELETED.getCode());
		objs.add(PlatformUtil.getCurrentUsername());
		String delHql = "";
		// The same fragment and the same bind array serve all four statements, because each has
		// identical placeholders in identical order.
		if(!StringUtils.isNull(criteria.getSubClassificationId())){
			delHql += " and subClassification.id = ?";
			objs.add(criteria.getSubClassificationId());
		}

		// Receivers, replies and attachments go first. Their subqueries select ids from MessageInfo, so
		// deleting the messages first would leave these statements matching nothing.
		this.createQueryWithoutReturn("delete " + MessageReceiver.class.getSimpleName()
				+ " " + "where " + "id.messageId" + " in "
				+ "(select " + "id" + " from "
				+ entityClass.getSimpleName() + " where "
				+ "sendDtm" + " >= ? and "
				+ "sendDtm" + " <= ? and "
				+ "classification.id" + " = ? and " + "status" + " = ? and " + "sendUser" + " = ?  "
				+ delHql
				+ ")",
				objs.toArray() );
		this.createQueryWithoutReturn("delete " + MessageReply.class.getSimpleName()
				+ " " + "where " + "messageInfo.id" + " in "
				+ "(select " + "id" + " from "
				+ entityClass.getSimpleName() + " where "
				+ "sendDtm" + " >= ? and "
				+ "sendDtm" + " <= ? and "
				+ "classification.id" + " = ? and " + "status" + " = ? and " + "sendUser" + " = ? "
				+ delHql + ")",
				objs.toArray() );
		this.createQueryWithoutReturn("delete " + MessageAttachFile.class.getSimpleName()
				+ " " + "where " + "messageInfo.id" + " in "
				+ "(select " + "id" + " from "
				+ entityClass.getSimpleName() + " where "
				+ "sendDtm" + " >= ? and "
				+ "sendDtm" + " <= ? and "
				+ "classification.id" + " = ? and " + "status" + " = ? and " + "sendUser" + " = ? "
				+ delHql + ")",
				objs.toArray() );
		// The message rows go last, once nothing else still needs the subquery to find them.
		String hql = "delete " + entityClass.getSimpleName() + " where "
				+ "sendDtm" + " >= ? and "
				+ "sendDtm" + " <= ? and "
				+ "classification.id" + " = ? and " + "status" + " = ? and " + "sendUser" + " = ? "
				+ delHql;
		this.createQueryWithoutReturn(hql, objs.toArray());
	}

	/**
	 * 按日期移至回收站
	 */
	@Override
	public void moveToTrashByDate(MessageCriteria criteria, Date startDate,
			Date endDate) throws Exception {
		// The new status is bound first because the set clause comes before the where clause;
		// unlike deleteByDate, rows match whatever their current status.
		List<Object> objs = new ArrayList<>();
		objs.add(MessageStatus.DELETED.getCode());
		objs.add(startDate);
		objs.add(endDate);
		objs.add(criteria.getClassificationId());
		objs.add(PlatformUtil.getCurrentUsername());
		String delHql = "";
		if(!StringUtils.isNull(criteria.getSubClassificationId())){
			delHql += " and subClassification.id = ?";
			objs.add(criteria.getSubClassificationId());
		}
		String hql = "update " + entityClass.getSimpleName() + " set "
				+ "status" + " = ? where "
				+ "sendDtm" + " >= ? and "
				+ "sendDtm" + " <= ? and "
				+ "classification.id" + " = ? and " + "sendUser" + " = ? "
				+ delHql;
		this.createQueryWithoutReturn(hql, objs.toArray() );
	}

	/**
	 * Trash listing: messages the current user sent and marked DELETED, plus messages whose
	 * receiver row for this user is DELETED, both within the classification and optional
	 * subclassification.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MessageView> getDelMessageViewByClassificationId(
			MessageCriteria criteria, int offset, int pageSize) {
		List<Object> objs = new ArrayList<>();
		// This username binds isReadHql in the select clause; the next three values serve the
		// sender branch of the where clause.
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(criteria.getClassificationId());
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.DELETED.getCode());
		String str1 = "";
		if(criteria.getSubClassificationId() != null){
			str1 += " and o.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}
		// Second group binds the receiver-branch subquery: user, DELETED status, classification,
		// then the optional subclassification.
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.DELETED.getCode());
		objs.add(criteria.getClassificationId());
		String str2 = "";
		if(criteria.getSubClassificationId() != null){
			str2 += " and r.messageInfo.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}

		String hql = "";
		if(!StringUtils.isEmpty(criteria.getTitle())){
			hql += " and o.title like ?";
			objs.add("%"+criteria.getTitle()+"%");
		}
		if (!StringUtils.isEmpty(criteria.getUser())) {
			String userIds = EjbInvoke.getUserFacade().getUserIds(
					criteria.getUser());
			hql += " and o.sendUser in("
					+ userIds + ")" + " ";
		}

		// The two branches are joined with "or", and the optional title and sender filters apply
		// to the combined result.
		Query query = em.createQuery("select distinct new "
				+ MessageView.class.getName()
				+ "(o.id,o.subClassification.id, "
				+ classificationNameHql + " ,o.title, o.sendUser, ("
				+ hasAttachFileHql + "),("
				+ isReadHql + ") ,o.sendDtm, ("
				+ receiverHql + " and " + "isRead" + " = " + true + ") ,("
				+ receiverHql + ")) from  "
				+ entityClass.getSimpleName() + " as o  "
				+ "where ((o." + "classification.id" + " = ? "
				+ "and o." + "sendUser" + " = ? "
				+ "and o." + "status" + " = ? "
				+ str1 + ") or o.id in (select r.id.messageId from " + MessageReceiver.class.getSimpleName()
				+ " as r where r." + "id.username" + " = ? " + "and r." + "status" + " = ? "
				+ "and r." + "messageInfo.classification.id" + " = ?  "
				 + str2 + "))"
				+ hql);
		query.setFirstResult(offset).setMaxResults(pageSize);
		for (int i = 0; i < objs.size(); i++) {
			query.setParameter(i + 1, objs.get(i));
		}
		return query.getResultList();
	}

	/**
	 * Count for the trash listing, with the same two branches and filters.
	 */
	@Override
	public int getDelMessageViewCountByClassificationId(MessageCriteria criteria) {
		List<Object> objs = new ArrayList<>();
		// No isRead value is bound here because the count has no select-clause subquery, so the
		// first placeholder is the classification.
		objs.add(criteria.getClassificationId());
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.DELETED.getCode());
		String str1 = "";
		if(criteria.getSubClassificationId() != null){
			str1 += " and o.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.DELETED.getCode());
		objs.add(criteria.getClassificationId());
		String str2 = "";
		if(criteria.getSubClassificationId() != null){
			str2 += " and r.messageInfo.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}
		String hql = "";
		if(!StringUtils.isEmpty(criteria.getTitle())){
			hql += " and o.title like ?";
			objs.add("%"+criteria.getTitle()+"%");
		}
		if (!StringUtils.isEmpty(criteria.getUser())) {
			String userIds = EjbInvoke.getUserFacade().getUserIds(
					criteria.getUser());
			hql += " and o.sendUser in("
					+ userIds + ")" + " ";
		}
		// count(distinct o) stops the left join to receivers from counting one message once per
		// receiver.
		Query query = em.createQuery("select count(distinct o) from "
				+ entityClass.getSimpleName() + " as o left join o."
				+ "receivers" + " as r " + "where ((o." + "classification.id" + " = ? "
				+ "and o." + "sendUser" + " = ? "
				+ "and o." + "status" + " = ? "
				+ str1 + ") or o.id in (select r.id.messageId from " + MessageReceiver.class.getSimpleName()
				+ " as r where r." + "id.username" + " = ? " + "and r." + "status" + " = ? "
				+ "and r." + "messageInfo.classification.id" + " = ? "
				+ str2 + "))"
				+ hql);
		for (int i = 0; i < objs.size(); i++) {
			query.setParameter(i + 1, objs.get(i));
		}
		// The count result is turned into an int by way of its string form.
		return ConverterUtils.convertToInteger(query.getSingleResult().toString());
	}

	@Override
	public void addClickCount(Long messageId) throws Exception {
		// Increments the counter inside one update statement, without loading the entity.
		String hql = "update " + entityClass.getSimpleName() + " set " + "clickCount" + " = " + "clickCount" + "+1 where " + "id" + " = ? ";
		this.createQueryWithoutReturn(hql, messageId);
	}

	/**
	 * Outbox listing: the current user's messages in a classification that are SENT or
	 * WAIT_REVIEW, newest first.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MessageView> getOutMessageViewByClassificationId(
			MessageCriteria criteria, int offset, int pageSize) throws Exception {
		List<Object> objs = new ArrayList<>();
		objs.add(criteria.getClassificationId());
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.SENT.getCode());
		// Both status codes fill the "status = ? or status = ?" pair.
		objs.add(MessageStatus.WAIT_REVIEW.getCode());
		String titleHql = "";
		// Title is added before subclassification here because titleHql comes before str1 in the
		// query text.
		if(!StringUtils.isEmpty(criteria.getTitle())){
			titleHql += " and o.title like ?";
			objs.add("%"+criteria.getTitle()+"%");
		}
		String str1 = "";
		if(criteria.getSubClassificationId() != null){
			str1 += " and o.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}
		Query query = em.createQuery("select distinct new "
				+ MessageView.class.getName()
				+ "(o.id,o.subClassification.id,"
				+ classificationNameHql + ", o.title, o.sendUser, ("
				+ hasAttachFileHql + ") ,o.sendDtm, ("
				+ receiverHql + " and " + "isRead" + " = " + true + ") , ("
				+ receiverHql + ")) from  "
				+ entityClass.getSimpleName() + " as o  where o."
				+ "classification.id" + " = ? "
				+ "and o." + "sendUser" + " = ? "
				+ "and (o." + "status" + " = ? or o."
				+ "status" + " = ?) "
				+ titleHql + " " + str1 + " order by o." + "sendDtm" + " " + OrderByType.DESC);
		query.setFirstResult(offset).setMaxResults(pageSize);
		for (int i = 0; i < objs.size(); i++) {
			query.setParameter(i + 1, objs.get(i));
		}
		return query.getResultList();
	}

	/**
	 * Count for the outbox listing, with the same placeholders in the same order.
	 */
	@Override
	public int getOutMessageViewCountByClassificationId(MessageCriteria criteria)
			throws Exception {
		List<Object> objs = new ArrayList<>();
		objs.add(criteria.getClassificationId());
		objs.add(PlatformUtil.getCurrentUsername());
		objs.add(MessageStatus.SENT.getCode());
		objs.add(MessageStatus.WAIT_REVIEW.getCode());
		String titleHql = "";
		if(!StringUtils.isEmpty(criteria.getTitle())){
			titleHql += " and o.title like ?";
			objs.add("%"+criteria.getTitle()+"%");
		}
		String str1 = "";
		if(criteria.getSubClassificationId() != null){
			str1 += " and o.subClassification.id = ? ";
			objs.add(criteria.getSubClassificationId());
		}
		Query query = em.createQuery("select count(distinct o) from  "
				+ entityClass.getSimpleName() + " as o  where o."
				+ "classification.id" + " = ? "
				+ "and o." + "sendUser" + " = ? "
				+ "and (o." + "status" + " = ? or o."
				+ "status" + " = ?) "
				+ titleHql + " " + str1);
		for (int i = 0; i < objs.size(); i++) {
			query.setParameter(i + 1, objs.get(i));
		}
		return ConverterUtils.convertToInteger(query.getSingleResult().toString());
	}

	/**
	 * Loads the message and branches on its status: a DELETED message is removed outright with its
	 * receivers and replies; otherwise only the current user's receiver row is dropped, so the
	 * message disappears just for that user.
	 */
	@Override
	public void deleteByMessageId(Long messageId) throws Exception {
		MessageInfo messageInfo = this.get(entityClass, messageId);
		if (messageInfo.getStatus() == MessageStatus.DELETED.getCode()) {
			this.createQueryWithoutReturn("delete " + MessageReceiver.class.getSimpleName()
					+ " " + "where " + "id.messageId" + " = ?",
					messageId);
			this.createQueryWithoutReturn("delete " + MessageReply.class.getSimpleName()
					+ " " + "where " + "messageInfo.id" + " = ?",
					messageId);
			delete(entityClass, messageId);
		}else {
			// Only the one receiver row for this message and the current user is deleted; the
			// message and other users' rows are kept.
			this.createQueryWithoutReturn("delete " + MessageReceiver.class.getSimpleName()
					+ " " + "where " + "id.messageId" + " = ? and "
					+ "id.username" + " = ?",
					messageId, PlatformUtil.getCurrentUsername());
		}

	}

	@Override
	public void moveToTrashByMessageId(Long messageId) throws Exception {
		// Moves a single message to trash by setting its status; its receiver rows are not
		// changed.
		String hql = "update " + entityClass.getSimpleName() + " set " + "status" + " = ? where " + "id" + " = ? ";
		this.createQueryWithoutReturn(hql, MessageStatus.DELETED.getCode(), messageId);
	}

	/**
	 * Pending-approval listing; it returns an empty list unless the classification facade grants
	 * approval power for the criteria's classification.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MessageView> getApprovalsByClassificationId(
			MessageCriteria criteria, int offset, int pageSize) {
		if(OAEjbInvoke.getMessageClassificationFacade().approvalPower(criteria.getClassificationId())){
			List<Object> args = new ArrayList<Object>();
			// WAIT_REVIEW is bound first because "o.status = ?" comes before the fragment from
			// _ForSearchMessageView.
			args.add(MessageStatus.WAIT_REVIEW.getCode());
			Query query = em.createQuery("select distinct new "
					+ MessageView.class.getName() + "(o.id,o.subClassification.id, "
					+ classificationNameHql + " ,o.title, o.sendUser, ("
					+ hasAttachFileHql + "),o.isAnonymous ,o.sendDtm) from "
					+ entityClass.getSimpleName()
					+ " as o where "
					+ "  o." + "status" + " = ? "
					+ _ForSearchMessageView(criteria, args)
					+ " order by o." + "sendDtm" + " " + OrderByType.DESC);
			query.setFirstResult(offset).setMaxResults(pageSize);
			for (int i = 0; i < args.size(); i++) {
				query.setParameter(i + 1, args.get(i));
			}
			return query.getResultList();
		}
		return Collections.emptyList();
	}

	/**
	 * Count for the approval listing; it returns 0 under the same approval-power check.
	 */
	@Override
	public int getApprovalCountByClassificationId(MessageCriteria criteria) {
		if(OAEjbInvoke.getMessageClassificationFacade().approvalPower(criteria.getClassificationId())){
			List<Object> args = new ArrayList<>();
			args.add(MessageStatus.WAIT_REVIEW.getCode());
			String hql = _ForSearchMessageView(criteria, args);
			return this.getResultCount(entityClass
					, new StringBuilder(" where  o.status = ?")
							.append(hql).toString(),
					args.toArray());
		}
		return 0;
	}

	/**
	 * Appends the optional title, sender and classification filters to an existing where clause,
	 * each starting with "and", with bind values added in the same order.
	 */
	private String _ForSearchMessageView(MessageCriteria criteria, List<Object> args) {
		StringBuffer whereHql = new StringBuffer();

		if (!StringUtils.isEmpty(criteria.getTitle())) {
			whereHql.append(" and o.title like ? ");
			args.add("%" + criteria.getTitle() + "%");
		}
		if (!StringUtils.isEmpty(criteria.getUser())) {
			String userIds = EjbInvoke.getUserFacade().getUserIds(
					criteria.getUser());
			whereHql.append(" and o.sendUser in("
					+ userIds + ")" + " ");
		}

		if (criteria.getClassificationId() != null) {
			whereHql.append(" and o.classification.id = ? ");
			args.add(criteria.getClassificationId());
		}
		return whereHql.toString();
	}

	/**
	 * Counts SENT messages in a classification where the given user's receiver row is still
	 * unread.
	 */
	@Override
	public int getUnreadCountByClassificationId(Long classificationId,
			String username) throws Exception {
		String hql = " where classification.id = ?"
				+ " and id in (select id.messageId"
				+ " from " + MessageReceiver.class.getSimpleName()
				+ " where " + "id.username" + " = ?"
				+ " and " + "isRead" + " = " + false + ")"
				+ " and " + "status" + " = " + MessageStatus.SENT.getCode();
		return this.getResultCount(entityClass, hql, classificationId, username);
	}

	/**
	 * Share of a message's receivers who have read it, found with two counts; 3 read out of 4
	 * receivers gives 0.75.
	 */
	@Override
	public Double getReadRate(Long messageId) throws Exception {
		String readedStr = " select count(id.username) from " + MessageReceiver.class.getSimpleName() + " where " + "id.messageId" + " = ? " + " and " + "isRead" + " = " + true;
		Query query1 = em.createQuery(readedStr);
		query1.setParameter(1, messageId);
		Double readed = Double.valueOf(query1.getSingleResult().toString());

		String readStr = " select count(id.username) from " + MessageReceiver.class.getSimpleName() + " where " + "id.messageId" + " = ? ";
		Query query2 = em.createQuery(readStr);
		query2.setParameter(1, messageId);
		Double read = Double.valueOf(query2.getSingleResult().toString());

		// With no receivers the rate is 0.0 rather than 0/0, which for doubles would be NaN.
		if (read == 0) return 0.0;
		else return readed / read;
	}

	/**
	 * Removes every message in a classification with its receiver and reply rows; the dependent
	 * rows go first because their subqueries find message ids through the messages still present.
	 */
	@Override
	public void delMessageInfoByClassificationId(Long classificationId) throws Exception
	{
		this.createQueryWithoutReturn("delete " + MessageReceiver.class.getSimpleName() + " "
				+ "where " + "id.messageId" + " in (select "
				+ "id" + " from " + entityClass.getSimpleName() + "  "
				+ "where " + "classification.id" + " = ?)",
				classificationId);
		this.createQueryWithoutReturn("delete " + MessageReply.class.getSimpleName() + " "
				+ "where " + "messageInfo.id" + " in (select "
				+ "id" + " from " + entityClass.getSimpleName() + "  "
				+ "where " + "classification.id" + " = ?)",
				classificationId);
		this.createQueryWithoutReturn("delete from " + entityClass.getSimpleName()
				+ " where " + "classification.id" + " = ?",
				classificationId);
	}

	/**
	 * Same cascade as the classification delete, keyed on subclassification.
	 */
	@Override
	public void delMessageInfoBySubClassificationId(Long subClassificationId) throws Exception
	{
		this.createQueryWithoutReturn("delete " + MessageReceiver.class.getSimpleName() + " "
				+ "where " + "id.messageId" + " in (select "
				+ "id" + " from " + entityClass.getSimpleName() + "  "
				+ "where " + "subClassification.id" + " = ?)",
				subClassificationId);
		this.createQueryWithoutReturn("delete " + MessageReply.class.getSimpleName() + " "
				+ "where " + "messageInfo.id" + " in (select "
				+ "id" + " from " + entityClass.getSimpleName() + "  "
				+ "where " + "subClassification.id" + " = ?)",
				subClassificationId);
		this.createQueryWithoutReturn("delete from " + entityClass.getSimpleName()
				+ " where " + "subClassification.id" + " = ?",
				subClassificationId);
	}

	/**
	 * Generic message listing filtered by _ForCriteria and ordered newest first by sendDtm.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<MessageInfo> getByCriteria(MessageCriteria criteria, int offset,
			int pageSize) throws Exception {
		List<Object> args = new ArrayList<>();
		return this.getResultList(entityClass, _ForCriteria(criteria, args),
				offset, pageSize, HqlUtils.createOrderBy("sendDtm", OrderByType.DESC), args.toArray());
	}

	@Override
	public int getCountByCriteria(MessageCriteria criteria) throws Exception {
		List<Object> args = new ArrayList<>();
		return this.getResultCount(entityClass, _ForCriteria(criteria, args), args.toArray());
	}

	/**
	 * Builds the where clause for getByCriteria and getCountByCriteria; null criteria yields an
	 * empty string, so every message matches.
	 */
	private String _ForCriteria(MessageCriteria criteria, List<Object> args) {
		if(criteria == null) return "";
		// "1=1" lets every later filter start with "and" whichever filters are present.
		StringBuffer whereHql = new StringBuffer(" where 1=1 ");

		// The read-state filter needs both isRead and username; with either one missing it is
		// skipped.
		if(criteria.getIsRead() != null && !StringUtils.isEmpty(criteria.getUsername())){
			whereHql.append(" and id in (select id.messageId"
					+ " from " + MessageReceiver.class.getSimpleName() + " where "
					+ "isRead" + " = ? and "
					+ "id.username" + " = ? )");
			args.add(criteria.getIsRead());
			args.add(criteria.getUsername());
		}

		if(criteria.getSubClassificationId() != null){
			whereHql.append(" and o.subClassification.id = ? ");
			args.add(criteria.getSubClassificationId());
		}

		if (!StringUtils.isEmpty(criteria.getTitle())) {
			whereHql.append(" and o.title like ? ");
			args.add("%" + criteria.getTitle() + "%");
		}

		if (!StringUtils.isEmpty(criteria.getUser())) {
			String userIds = EjbInvoke.getUserFacade().getUserIds(criteria.getUser());
			whereHql.append(" and o.sendUser in("
					+ userIds + ")" + " ");
		}

		// The same username also limits results to messages that user sent, so setting username
		// together with isRead matches the user's own messages that the same user holds in that
		// read state.
		if (!StringUtils.isEmpty(criteria.getUsername())) {
			whereHql.append(" and o.sendUser = ? ");
			args.add(criteria.getUsername());
		}

		if(criteria.getMessageStatus() != null){
			whereHql.append(" and o.status = ? ");
			args.add(criteria.getMessageStatus().getCode());
		}

		// Unlike the inbox fragment, this keeps messages sent at or after startDtm.
		if(criteria.getStartDtm() != null){
			whereHql.append(" and o.sendDtm >= ? ");
			args.add(criteria.getStartDtm());
		}
		return whereHql.toString();
	}

}
