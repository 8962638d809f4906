package com.elrinix.platform.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elrinix.platform.entity.Jctb0201;
import com.elrinix.platform.utilities.EjbInvoke;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * 用户名称缓存
 *
 */
public class UserNameCache {
	
	private static LoadingCache<String, String> cache=null;
	
	private UserNameCache(){}
	
	public static String get(String key) throws ExecutionException{
		if(cache==null){
			cache=CacheBuilder.newBuilder().expireAfterWrite(Constants.CACHE_DURATION, TimeUnit.SECONDS)
				    .maximumSize(Constants.MAXIMUM)
				    .build(new CacheLoader<String, String>() {
				       @Override
					public String load(String key) throws Exception {
						// A missing user falls back to the username itself, and that fallback is
						// cached as the display name. A failed lookup is rethrown and not cached.
						try {
							Jctb0201 user=EjbInvoke.getUserFacade().getUserByUsername(key);
							if(user==null){
								return key;
							}
							return user.getJctb020101();
						} catch (Exception e) {
							throw new Exception(e);
						}
					}
				});
		}
		return cache.get(key);
	}
	
	public static void refreshCache(String key){
		try {
			// Drops the entry rather than refreshing it, so the next get reloads. If get has never
			// run, cache is null and only the message is printed.
			cache.invalidate(key);
		} catch (Exception e) {
			System.err.println(e.getMessage());
		}
	}
}
