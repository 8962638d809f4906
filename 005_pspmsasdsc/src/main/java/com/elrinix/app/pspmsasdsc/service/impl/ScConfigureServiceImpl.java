/*
 * Stateless EJB for ScConfigure settings, each keyed by a string code and grouped by a type string
 * with a sort order. getConfiguresByType and getConfigureCountByType read one group, and
 * initConfigure writes defaults. initConfigure fills four enum-driven groups key by key, then four
 * fixed-value groups that are seeded only when their type has no rows at all, then the
 * ScSettingOther switches. Existing rows are never overwritten, so running it again leaves saved
 * values unchanged.
 */
package com.elrinix.app.pspmsasdsc.service.impl;

import com.elrinix.app.pspmsasdsc.common.enums.SCSettingBfbdd;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingFzdd;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXnzp;
import com.elrinix.app.pspmsasdsc.common.enums.SCSettingXqzp;
import com.elrinix.app.pspmsasdsc.common.enums.ScSettingOther;
import com.elrinix.app.pspmsasdsc.dao.ICommonDao;
import com.elrinix.app.pspmsasdsc.dao.IScConfigureDao;
import com.elrinix.app.pspmsasdsc.entity.ScConfigure;
import com.elrinix.app.pspmsasdsc.service.IScConfigureService;
import com.elrinix.platform.common.enums.YesOrNo;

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

/**
 * <p>Title: 设置service实现</p>
 * <p>Description: 设置service实现</p>
 *
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name = "scConfigureService")
public class ScConfigureServiceImpl extends BaseServiceImpl<ScConfigure> implements
		IScConfigureService {

	/**
	 * Used only by getConfiguresByType; failed lookups inside initConfigure go to standard error
	 * through printStackTrace instead.
	 */
	private static Logger logger = LogManager
			.getLogger(ScConfigureServiceImpl.class);

	/** 设置对应的实体类. */
	protected static final Class<ScConfigure> entityClass = ScConfigure.class;

	/** 公用Dao层. */
	@EJB
	private ICommonDao commonDao;

	@EJB
	private IScConfigureDao scConfigureDao;
	
	/**
	 * 删除.
	 * 
	 * @see IBaseService#delete(Object)
	 */
	public void delete(Object objkey) throws Exception {
		commonDao.delete(entityClass, objkey);
	}

	/**
	 * 获取.
	 * 
	 * @see IBaseService#get(Object)
	 */
	public ScConfigure get(Object primaryKey) throws Exception {
		return commonDao.get(entityClass, primaryKey);
	}
	
	
	@Override
	public List<ScConfigure> getConfiguresByType(String type) {
		// The group comes back ascending by the sort field; the LinkedHashMap keeps order-by
		// entries in insertion order.
		LinkedHashMap<String, String> orderBy = new LinkedHashMap<String, String>();
		orderBy.put("sort", "asc");
		try {
			return commonDao.getResultList(ScConfigure.class, " where type = ?", orderBy, type);
		} catch (Exception e) {
			logger.error("Failed to load configures of type " + type, e);
			// Rethrown unchecked so the interface method needs no throws clause; in this
			// container-managed bean that also rolls back the transaction.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * 初始设置参数
	 * 
	 * @throws Exception 
	 */
	public void initConfigure() throws Exception {
		{
			// Each enum constant's code is the primary key, and its description, type, value and
			// sort fill a new row; the next three blocks repeat this for SCSettingXqzp,
			// SCSettingBfbdd and SCSettingFzdd.
			SCSettingXnzp[] items = SCSettingXnzp.values();
			for (SCSettingXnzp item : items) {
				
				ScConfigure configure = null;
				try {
					// A lookup that throws is only printed and leaves configure null, so an insert
					// is then attempted for that key.
					configure = get(item.getCode());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey(item.getCode());
					configure.setName(item.getDescription());
					configure.setType(item.getType());
					configure.setValue(item.getValue());
					configure.setSort(item.getSort());
					// Exceptions from add are not caught, so one failed insert ends initConfigure
					// before the later groups are reached.
					add(configure);
				}
			}
		}

		{
			SCSettingXqzp[] items = SCSettingXqzp.values();
			for (SCSettingXqzp item : items) {
				
				ScConfigure configure = null;
				try {
					configure = get(item.getCode());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey(item.getCode());
					configure.setName(item.getDescription());
					configure.setType(item.getType());
					configure.setValue(item.getValue());
					configure.setSort(item.getSort());
					add(configure);
				}
			}
		}

		{
			SCSettingBfbdd[] items = SCSettingBfbdd.values();
			for (SCSettingBfbdd item : items) {
				
				ScConfigure configure = null;
				try {
					configure = get(item.getCode());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey(item.getCode());
					configure.setName(item.getDescription());
					configure.setType(item.getType());
					configure.setValue(item.getValue());
					configure.setSort(item.getSort());
					add(configure);
				}
			}
		}
		
		{
			SCSettingFzdd[] items = SCSettingFzdd.values();
			for (SCSettingFzdd item : items) {
				
				ScConfigure configure = null;
				try {
					configure = get(item.getCode());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey(item.getCode());
					configure.setName(item.getDescription());
					configure.setType(item.getType());
					configure.setValue(item.getValue());
					configure.setSort(item.getSort());
					add(configure);
				}
			}
		}
		
		// If even one row of type qjf_150 exists the whole block is skipped, so a set with some
		// rows missing is not refilled; inside, each key is still checked before insert.
		int qj150Count = commonDao.getResultCount(ScConfigure.class,
				" where type = ?", "qjf_150");
		if(qj150Count == 0){
			// The key is the type prefix plus the value, e.g. "130" gives key qj150130 with name
			// and value 130.
			String qj150s[] = { "150", "130", "100", "80", "60" };
			int sort = 0;
			for (String qj : qj150s) {				
				ScConfigure configure = null;
				try {
					configure = get("qj150" + qj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey("qj150" + qj);
					configure.setName(qj);
					configure.setType("qjf_150");
					configure.setValue(qj);
					configure.setSort(sort);
					add(configure);
				}
				// sort advances for every entry, existing or new, so it equals the array index:
				// 150 gets 0, 100 gets 2, 60 gets 4.
				sort++;
			}
		}
		
		int qj100Count = commonDao.getResultCount(ScConfigure.class,
				" where type = ?", "qjf_100");
		if(qj100Count == 0){
			// Same scheme with six values: qj10090 gets sort 1 and qj10050 gets sort 5.
			String qj100s[] = { "100", "90", "80", "70", "60","50"};
			int sort = 0;
			for (String qj : qj100s) {				
				ScConfigure configure = null;
				try {
					configure = get("qj100" + qj);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey("qj100" + qj);
					configure.setName(qj);
					configure.setType("qjf_100");
					configure.setValue(qj);
					configure.setSort(sort);
					add(configure);
				}
				sort++;
			}
		}
		
		int qbfbCount = commonDao.getResultCount(ScConfigure.class,
				" where type = ?", "qbfb");
		if(qbfbCount == 0){
			// Keys run qbfb5 to qbfb30 with sort 0 to 4; the hbfb block below builds the same five
			// values under its own prefix and type.
			String qbfbs[] = { "5", "10", "15", "20", "30"};
			int sort = 0;
			for (String qbfb : qbfbs) {				
				ScConfigure configure = null;
				try {
					configure = get("qbfb" + qbfb);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey("qbfb" + qbfb);
					configure.setValue(qbfb);
					configure.setName(qbfb);
					configure.setSort(sort);
					configure.setType("qbfb");
					add(configure);
				}
				sort++;
			}
		}
		
		int hbfbCount = commonDao.getResultCount(ScConfigure.class,
				" where type = ?", "hbfb");
		if(hbfbCount == 0){
			String hbfbs[] = { "5", "10", "15", "20", "30"};
			int sort = 0;
			for (String hbfb : hbfbs) {				
				ScConfigure configure = null;
				try {
					configure = get("hbfb" + hbfb);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (configure == null) {
					configure = new ScConfigure();
					configure.setKey("hbfb" + hbfb);
					configure.setValue(hbfb);
					configure.setName(hbfb);
					configure.setSort(sort);
					configure.setType("hbfb");
					add(configure);
				}
				sort++;
			}
		}
		
		// Unlike the enum blocks above, the stored value here is not taken from the enum.
		ScSettingOther[] others = ScSettingOther.values();
		for (ScSettingOther other : others) {
			ScConfigure configure = null;
			try {
				configure = get(other.getCode());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (configure == null) {
				configure = new ScConfigure();
				configure.setKey(other.getCode());
				configure.setName(other.getDescription());
				configure.setType(other.getType());
				// Each new row starts as the NO code of YesOrNo converted to a string; existing
				// rows keep their value.
				configure.setValue(YesOrNo.NO.getCode().toString());
				configure.setSort(other.getSort());
				add(configure);
			}
		}

	}
	
	@Override
	public int getConfigureCountByType(String type) {
		// Runs the same type filter as getConfiguresByType, and query failures propagate instead
		// of yielding 0.
		return commonDao.getResultCount(entityClass, " where type = ?", type);
	}
}
