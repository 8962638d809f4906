/*
 * Stateless EJB that stores and queries labour info values, where each row is keyed by username,
 * year-month and column id. Single-row get and delete go through commonDao, while queries and bulk
 * deletes go through laborageInfoDao. update checks the key fields before handing the row to the
 * base class, and batchUpdateCatchErrors calls update once per row and gathers every failure into
 * one text report. Paging runs the query twice: once for the page slice and once unpaged to count
 * distinct username and year-month pairs.
 */
package com.elrinix.app.pspmsaoa.laborage.service.impl;

import com.elrinix.app.pspmsaoa.laborage.dao.ILaborageInfoDao;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfo;
import com.elrinix.app.pspmsaoa.laborage.entity.LaborageInfoId;
import com.elrinix.app.pspmsaoa.laborage.service.ILaborageInfoService;
import com.elrinix.app.pspmsaoa.laborage.vo.LaborageSearchCriteria;
import com.elrinix.app.pspmsaoa.main.dao.ICommonDao;
import com.elrinix.app.pspmsaoa.main.service.impl.BaseServiceImpl;
import com.elrinix.platform.vo.PageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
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
 * 劳务信息服务接口实现
 */
@TransactionManagement(TransactionManagementType.CONTAINER)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
@Stateless(name="laborageInfoService")
public class LaborageInfoServiceImpl extends BaseServiceImpl<LaborageInfo> implements ILaborageInfoService{
	
	/**日志记录*/
	private static Logger logger = LogManager.getLogger(LaborageInfoServiceImpl.class);
	
	/**
	 * Passed to commonDao and laborageInfoDao so that the generic calls resolve the LaborageInfo
	 * mapping.
	 */
	protected final static Class<LaborageInfo> entityClass = LaborageInfo.class;
	
	@EJB
	private ICommonDao commonDao;
	
	@EJB
	private ILaborageInfoDao laborageInfoDao;


	@Override
    public void delete(Object objkey) throws Exception {
        commonDao.delete(entityClass, objkey);
    }

    @Override
    public LaborageInfo get(Object primaryKey) throws Exception  {
        return commonDao.get(entityClass, primaryKey);
    }
    
    @Override
    public LaborageInfo update(LaborageInfo obj) throws Exception {
       if (obj != null) {
           LaborageInfoId id = obj.getId();
           // A null id or username fails here with a NullPointerException, not the message
           // exception; names up to 20 characters pass.
           if (id.getUsername().length() > 20) {
               throw new Exception("用户名错误！");
           }
           
           // The year-month must be exactly 7 characters long; its content is not checked.
           if (id.getYearMonth().length() != 7) {
               throw new Exception("日期格式错误！");
           }
           // A null value is allowed, and a value of exactly 50 characters still passes.
           if (obj.getValue() != null && obj.getValue().length() > 50) {
               throw new Exception("值输入过长，应小于50个字符！");
           }
       }
       
       // A null obj skips every check and goes straight to the base update.
       return super.update(obj);
    }

	@SuppressWarnings("unchecked")
	@Override
	public PageModel getLaborageInfoByCriteria(PageModel pageModel,
			LaborageSearchCriteria criteria) {
		try {
			List<LaborageInfo> laborageInfos = new ArrayList<LaborageInfo>();
			// Fetches only the rows for the current page, using the model's offset and page size.
			laborageInfos = laborageInfoDao.getLaborageInfoByCriteria(criteria,
					pageModel.getOffset(), pageModel.getPageSize());
			pageModel.setPageData(laborageInfos);
			
			//按用户名和年月去重统计总记录数
			List<LaborageInfo> laborageInfo1s = new ArrayList<LaborageInfo>();
			// Reruns the same criteria without paging so that the total counts logical records,
			// not rows. Rows that differ only by column collapse into one key, so one user-month
			// with 3 columns gives 3 rows but a total of 1.
			laborageInfo1s = laborageInfoDao.getLaborageInfoByCriteria(criteria);
			List<String> s1 = new ArrayList<String>();
			for (LaborageInfo laborageInfo : laborageInfo1s) {
				s1.add(laborageInfo.getId().getUsername()+laborageInfo.getId().getYearMonth());
			}
			HashSet<String> h = new HashSet<String>(s1);
			pageModel.setTotalRecord(h.size());
			return pageModel;
		} catch (Exception e) {
			// On failure the model is returned as it stands, which may already hold page data
			// while the total is left unchanged.
			logger.error(e.getMessage(), e);
		}
		return pageModel;
	}

	
	@Override
	public Map<String, String> getValueMapByCriteria(
			LaborageSearchCriteria criteria) {
		// Starts as an empty list so that a failed query yields an empty map instead of null.
		List<LaborageInfo> laborages = Collections.emptyList();
		try{
			laborages = laborageInfoDao.getLaborageInfoByCriteria(criteria);
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		Map<String, String> valueMap = new HashMap<String, String>();
		for(LaborageInfo laborageInfo:laborages){
			// The key joins username, year-month and column id with no separator. If the same key
			// appears again, the later row's value replaces the earlier one.
			valueMap.put(laborageInfo.getId().getUsername()+laborageInfo.getId().getYearMonth()+laborageInfo.getId().getColumnId().toString(),
					laborageInfo.getValue());
		}
		return valueMap;
	}

	
	
	
	@Override
	@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
	public String batchUpdateCatchErrors(List<LaborageInfo> laborages) {
	    // Each failed row adds "username, yearMonth, columnName, value,错误原因：message" followed by a
	    // <br/>.
	    StringBuffer buf = new StringBuffer();
	    // A null or empty batch returns an empty string, the same result as a batch with no
	    // failures.
	    if (laborages == null || laborages.isEmpty()) {
	        return "";
        }
	    for(int i = 0; i < laborages.size(); i++){
	        LaborageInfo object = laborages.get(i);
	        try {
                // Each row is saved separately, so a failing row does not stop the rows after it.
                update(object);
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                buf.append(object.getId().getUsername()).append(", ")
                .append(object.getId().getYearMonth()).append(", ")
                .append(object.getColumn().getName()).append(", ")
                .append(object.getValue()).append(",错误原因：")
                .append(e.getMessage());
                buf.append("<br/>");
            }
	    }
	    // This removes a single ASCII comma only when it is the last character of the text.
	    if (buf.length() > 0 && buf.charAt(buf.length() - 1) == ',') {
            buf.deleteCharAt(buf.length() - 1);
        }
	    // An empty result means every row passed update.
	    return buf.toString();
    }
	
	
	
	@Override
	public int deleteByYearMonth(String yearMonth) throws Exception {
	    List<Object> args = new ArrayList<Object>();
	    args.add(yearMonth);
	    // HQL condition with a single positional parameter, shared by the count and the delete.
	    String hql = "where o.id.yearMonth = ?";
	    // Counts distinct usernames for the month before deleting; this count is the value
	    // returned to the caller.
	    int count = laborageInfoDao.getResultCountDistinct(entityClass, "DISTINCT id.username", hql, args.toArray());
	    if (count > 0) {
	        // The delete runs only when something matched, binding yearMonth directly as its
	        // parameter.
	        laborageInfoDao.batchDelete(entityClass, hql, yearMonth);
	        return count;
        }
	    // When no rows match the month, no delete is issued.
	    return 0;
	}

}
