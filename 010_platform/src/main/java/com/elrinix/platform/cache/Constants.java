/*
 * Expiry in seconds (31536000 is 365 days) and entry cap for package caches.
 */
package com.elrinix.platform.cache;

class Constants {

	public static final long CACHE_DURATION=31536000;
	public static final long MAXIMUM=315360000;
}
