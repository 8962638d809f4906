package com.elrinix.console.facade.remote;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

public interface IRegisterFacade {
	/**
	 * 获取授权文件
	 * @param unitCode 单位授权码
	 * @return
	 */
	public Map<Integer, byte[]> getLicenseKey(String unitCode);
	/**
	 * 注册关联版本
	 * @param unitCode 单位授权码
	 * @param appIds 
	 * @throws Exception 
	 */
	public void registerApps(String unitCode,List<Long> appIds) throws Exception;

	/**
	 * 单个应用注册
	 * @param unitCode
	 * @param appId
	 * @throws Exception 
	 */
	public void registerApp(String unitCode, Long appId) throws Exception;
	/**
	 * 短信发送
	 * @param recevicePhones
	 * @param text
	 * @param unitName
	 * @param unitCode
	 * @return
	 * @throws Exception 
	 */
	public String sendSms(String recevicePhones, String text,
			String unitName, String unitCode) throws Exception;
	/**
	 * 获取某单位可用短信条数
	 * @param unitCode
	 * @return
	 */
	public int getSmsCount(String unitCode);

	public Map<String, Integer> getSmsSendResult(String receviceTels,
			Timestamp sendTime);
}
