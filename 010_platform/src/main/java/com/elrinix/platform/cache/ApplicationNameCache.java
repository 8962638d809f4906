package com.elrinix.platform.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elrinix.platform.entity.Application;
import com.elrinix.platform.utilities.EjbInvoke;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 应用名称缓存
 *
 */
public class ApplicationNameCache {

	/**
	 * Stays null until the first get builds it, so refreshCache only works after get has run.
	 */
	private static LoadingCache<Long, String> cache=null;
	
	private ApplicationNameCache(){}
	
	public static String get(Long key) throws ExecutionException{
		if(cache==null){
			cache=CacheBuilder.newBuilder().expireAfterWrite(Constants.CACHE_DURATION, TimeUnit.SECONDS)
				    .maximumSize(Constants.MAXIMUM)
				    .build(new CacheLoader<Long, String>() {
				       @Override
					public String load(Long key) throws Exception {
						// A missing application yields an empty name, and that empty name is
						// cached until expiry or refresh; a lookup failure is thrown and not cached.
						try {
							Application app=EjbInvoke.getApplicationFacade().get(key);
							if(app==null){
								return "";
							}
							return app.getName();
						} catch (Exception e) {
							throw new Exception(e);
						}
					}
				});
		}
		return cache.get(key);
	}
	
	public static void refreshCache(Long key){
		try {
			// get builds the cache and loads the key before the refresh; any failure here is
			// swallowed.
			if(get(key)!=null){
				cache.refresh(key);
			}
		} catch (Exception e) {
			//ignore
		}
	}
}
