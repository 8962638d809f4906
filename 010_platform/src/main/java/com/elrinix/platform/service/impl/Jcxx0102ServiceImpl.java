/*
 * Maintains Jcxx0102 campus records through the common DAO and a dedicated DAO. update checks the
 * two key fields first. If the record is marked default, it clears all defaults and then saves
 * through the base class. init adds one default campus when the DAO counts no rows. hasCampusNum
 * reports whether the DAO counts any row for a given campus number.
 */
package com.elrinix.platform.service.impl;

import com.elrinix.platform.common.constants.StringConstants;
import com.elrinix.platform.common.enums.OrderByType;
import com.elrinix.platform.dao.ICommonDao;
import com.elrinix.platform.dao.IJcxx0102Dao;
import com.elrinix.platform.entity.Jcxx0102;
import com.elrinix.platform.facade.remote.ICommonFacade;
import com.elrinix.platform.service.IJcxx0102Service;
import com.elrinix.platform.utilities.StringUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "jcxx0102Service")
public class Jcxx0102ServiceImpl extends BaseServiceImpl<Jcxx0102> implements
		IJcxx0102Service {
	private static Logger logger = LogManager
			.getLogger(Jcxx0102ServiceImpl.class);
	/**
	 * Static and final; delete, get and getJcxx0102s all use it.
	 */
	protected static final Class<Jcxx0102> entityClass = Jcxx0102.class;
	@EJB
	private ICommonDao commonDao;
	@EJB
	private IJcxx0102Dao jcxx0102Dao;
	@EJB
	private ICommonFacade commonFacade;

	@Override
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass,objkey);
	}

	@Override
	public Jcxx0102 get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass,primaryKey);
	}

	@Override
	public Jcxx0102 update(Jcxx0102 obj) throws Exception {
		if (obj == null)throw new NullPointerException("无效数据！");
		// jcxx010201 must be 1 to 2 characters long and jcxx010202 1 to 30. A number of "123"
		// fails the first check. Every failure is thrown as a NullPointerException with a message.
		if (StringUtils.isEmpty(obj.getJcxx010201()) || obj.getJcxx010201().length() > 2) {
			throw new NullPointerException("校区号填写错误！");
		} else if(StringUtils.isEmpty(obj.getJcxx010202()) || obj.getJcxx010202().length() > 30){
			throw new NullPointerException("校区名称填写错误！");
		}
		// Clearing every default before the save keeps a single default campus. A failed clear is
		// logged and rethrown, so the update does not go ahead.
		if (obj.getIsDefault()) {
			try {
				jcxx0102Dao.cancelAllDefault();
			} catch (Exception e) {
				logger.error(e.getMessage(),e);
				throw e;
			}
		}
		return super.update(obj);
	}

	@Override
	public List<Jcxx0102> getJcxx0102s() {
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		// Rows are sorted by isDefault, then by jcxx010201, both ascending; the null condition
		// adds no filter here.
		orderBy.put("isDefault", OrderByType.ASC.getType());
		orderBy.put("jcxx010201", OrderByType.ASC.getType());
		try {
			return commonDao.getResultList(entityClass, null,orderBy);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		// Reached only when the list query throws.
		return Collections.emptyList();
	}

	@Override
	public boolean hasCampusNum(String campusNum) {
		// A blank number returns false without running a query.
		if (StringUtils.isEmpty(campusNum))
			return false;
		// A failed count is logged and rethrown rather than reported as absent.
		int count = 0;
		try {
			count = jcxx0102Dao.getCountByCampusNum(campusNum);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw new RuntimeException(e);
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	@Override
	public void init() throws Exception {
		int count = 0;
		try {
			// A null campus number is passed here to count all rows. If the count fails, the
			// error is rethrown and no default campus is added.
			count = jcxx0102Dao.getCountByCampusNum(null);
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
			throw e;
		}
		if(count == 0){
			// This record will be the only row, so no default has to be cleared before the add.
			Jcxx0102 jcxx0102 = new Jcxx0102(StringConstants.DEFAULT_CAMPUS_NUMBER, StringConstants.DEFAULT_CAMPUS_NAME);
			jcxx0102.setIsDefault(true);
			add(jcxx0102);
		}
	}
}
