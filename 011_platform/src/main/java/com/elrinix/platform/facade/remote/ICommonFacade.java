/*
 * Declares platform-wide helpers that sit outside the generic CRUD contract. These cover the local
 * unit name and code, host domains and remote ports as plain strings, and code-table maps by type.
 * They also cover initialization status, batch add and update of mixed entity lists, and the
 * parent-body handshake queries.
 */
package com.elrinix.platform.facade.remote;

import java.util.HashMap;
import java.util.List;

public interface ICommonFacade {

	/** 获取单位信息 **/
	public String getLocalUnitName() ;

	public String getLocalUnitCode() ;

	/** 获取平台主机域名 **/
	public String getPlatformDomain() ;
	
	/** 获取父主机域名**/
	public String getParentBodyDomain();
	
	public String getParentBodyDomainWithoutHttpAndPort();
	
	public String getParentBodyDomainWithoutHttp();
	
	public String getParentBodyRemotePort();
	
	public String getPlatformRemotePort();

	/**
	 * 根据类型获取系统码表
	 */
	public HashMap<String, String> getCodeTableMap(String xType) throws Exception;

	// 是否初始化结束
	public boolean initComplete() ;

	// 更新同步过来的实例
	public void batchUpdate(List<?> entitys) throws Exception;
	
	// 更新不报出错误
	public String batchUpdateCatchErrors(List<?> entitys);

	/**
	 * Declares Exception on failure, unlike batchUpdateCatchErrors, which returns a String
	 * instead.
	 */
	public void batchAdd(List<?> entitys) throws Exception;
	
	//判断是否有父机构
	public boolean hasParentBody();
	//同意与父机构握手
	public boolean agreeHandshake();
	// 获取父机构握手选择的结果
	public String getAgreeHandshakeType();
	
	
}
