/*
 * Caches organization names by id for the whole process. The static initializer builds a Guava
 * loading cache that, on a miss, fetches the organization through the remote facade and keeps its
 * name for one hour after writing, up to 10000 entries. get reads through that cache.
 */
package com.elrinix.platform.web.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elrinix.platform.utilities.EjbInvoke;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 机构名称的缓存
 * </p>
 */
public class OrganNameCache {
	/**
	 * 用于存储机构名称的缓存
	 */
	private static LoadingCache<Long, String> cache = null;

	static {
		if (cache == null) {
			cache = CacheBuilder.newBuilder().expireAfterWrite(3600, TimeUnit.SECONDS).maximumSize(10000)
					.build(new CacheLoader<Long, String>() {
						@Override
						public String load(Long key) throws Exception {
							// Runs only on a miss; a checked exception thrown during loading
							// reaches the caller of get wrapped in ExecutionException, and no
							// entry is stored for that key.
							return EjbInvoke.getOrganizationFacade().getOrganizationById(key).getName();
						}
					});
		}
	}

	/**
	 * 私有、单例
	 */
	private OrganNameCache() {
	}

	/**
	 * <p>
	 * 获取机构名称从缓存
	 * </p>
	 * @param key 机构id
	 * @return
	 * @exception ExecutionException 加载机构名称失败
	 */
	public static String get(Long key) throws ExecutionException {
		return cache.get(key);
	}
}
