/*
 * Holds one process-wide Guava loading cache from string keys to byte arrays, built once in the
 * static initializer with a one-hour idle expiry and at most 10000 entries; getInstance hands out
 * that shared cache.
 */
package com.elrinix.platform.web.cache;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.concurrent.TimeUnit;

public class HeadPicCache {
	private static LoadingCache<String, byte[]> cache = null;

	static {
		if (cache == null) {
			cache = CacheBuilder.newBuilder().expireAfterAccess(3600, TimeUnit.SECONDS).maximumSize(10000)
					.build(new CacheLoader<String, byte[]>() {
						public byte[] load(String key) throws Exception {
							return null;
						}
					});
		}
	}

	private HeadPicCache() {

	}

	public static LoadingCache<String, byte[]> getInstance() {
		return cache;
	}

}
