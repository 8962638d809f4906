package com.elrinix.app.pspmsaoa.sms.dao;

import com.elrinix.app.pspmsaoa.main.dao.IBaseDao;
import com.elrinix.app.pspmsaoa.sms.entity.SmsRecord;
import com.elrinix.app.pspmsaoa.sms.vo.SmsCriteria;

import java.util.List;

/**
 * Data access for SMS records. The count method applies the same filters as the paged list, so a
 * total matches its pages for equal criteria.
 */
public interface ISmsRecordDao extends IBaseDao {

	/**
	 * 分页获取短信记录
	 * 
	 * @param smsCriteria
	 *            查询条件
	 * @param offsetRows
	 *            分页起始记录
	 * @param pageSize
	 *            每页条数
	 * @return
	 */
	List<SmsRecord> getSmsRecordsByCriteria(SmsCriteria smsCriteria,
			int offsetRows, int pageSize) throws Exception;

	/**
	 * 获取短信记录数量
	 * 
	 * @param smsCriteria
	 *            查询条件
	 * @return
	 */
	int getSmsRecordCountByCriteria(SmsCriteria smsCriteria) throws Exception;

	/**
	 * 更新状态
	 * 
	 * @param sessionId
	 * @param vStatus
	 */
	void updateSendResult(String sessionId, String vStatus) throws Exception;
}
