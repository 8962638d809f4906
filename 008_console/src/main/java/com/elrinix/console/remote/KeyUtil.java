package com.elrinix.console.remote;

import java.util.Map;

public class KeyUtil {
	public static final Integer LICENSE = 0;// 授权码索引值
	public static final Integer PUBLIC_KEY = 1;// 公钥索引值

	/**
	 * 获取授权码
	 * @param licenseKey  授权数据
	 * @return 授权码
	 */
	public static byte[] getLicense(Map<Integer, byte[]> licenseKey) {
		if(null == licenseKey){
			return null;
		}
		return licenseKey.get(LICENSE);
	}

	/**
	 * 获取加密公钥
	 * @param licenseKey 授权数据
	 * @return 公钥
	 */
	public static byte[] getPublicKey(Map<Integer, byte[]> licenseKey) {
		if(null == licenseKey){
			return null;
		}
		return licenseKey.get(PUBLIC_KEY);
	}
}
