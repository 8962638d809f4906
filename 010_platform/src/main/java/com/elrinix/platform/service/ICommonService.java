package com.elrinix.platform.service;

import java.util.HashMap;
import java.util.List;

/**
 * 用来放置一些不属于具体实现类的方法，比如初始化等等
 */
public interface ICommonService {
	//初始化相关的方法
	/**
	 * 获取数据字典
	 * @param codeType
	 * @return
	 * @throws Exception
	 */
	public HashMap<String,String> getCodeTableMap(String codeType) throws Exception;
	/**
	 * 是否初始化完成
	 */
	public boolean initComplete();
	/**
	 * 获取初始化步骤
	 */
	public String getInitStep();
	
	/**
	 * Declares Exception, whereas batchUpdateCatchErrors returns its errors as a String.
	 */
	public void batchUpdate(List<?> vos) throws Exception;
	/**
	 * 批量更新，却又有错则记录下来
	 * @param vos
	 * @return 返回记录错误的字符串
	 */
	public String batchUpdateCatchErrors(List<?> vos);
	
	/**
	 * Accepts a list of any element type.
	 */
	public void batchAdd(List<?> vos) throws Exception;
}
