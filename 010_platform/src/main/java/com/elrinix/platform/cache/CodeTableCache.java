/*
 * Caches code-table rows per code type with Guava, loading each list through the code-table facade
 * on first request and keeping it for a year after it is written. The cache is built on the first
 * get. refreshCache goes through get, so the cache and the entry exist before Guava reloads that
 * key, and it swallows any failure.
 */
package com.elrinix.platform.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elrinix.platform.entity.CodeTable;
import com.elrinix.platform.utilities.EjbInvoke;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 字典表数据缓存
 *
 */
public class CodeTableCache {

	private static LoadingCache<String, List<CodeTable>> cache=null;
	
	private CodeTableCache(){}
	
	public static List<CodeTable> get(String key){
		if(cache==null){
			cache=CacheBuilder.newBuilder().expireAfterWrite(Constants.CACHE_DURATION, TimeUnit.SECONDS)
				    .maximumSize(Constants.MAXIMUM)
				    .build(new CacheLoader<String, List<CodeTable>>() {
				       @Override
					public List<CodeTable> load(String key) throws Exception {
						return EjbInvoke.getCodeTableFacade().getCodeTablesByCodeType(key);
					}
				});
		}
		try {
			return cache.get(key);
		} catch (ExecutionException e) {
			e.printStackTrace();
			// Guava does not cache a failed load, so callers get this empty list and the next get
			// retries.
			return Collections.emptyList();
		}
	}
	
	public static void refreshCache(String key){
		try {
			if(get(key)!=null){
				cache.refresh(key);
			}
		} catch (Exception e) {
			//ignore
		}
	}
}
