/*
 * Provides RSA with 1024-bit keys for license data: private-key encryption in 100-byte blocks and
 * public-key decryption in 128-byte blocks. Helpers generate a key pair into a map and return the
 * encoded keys from it. initKey stores both keys under the PUBLIC_KEY and PRIVATE_KEY map keys,
 * and getPublicKey and getPrivateKey return their encoded bytes. main runs an encrypt and decrypt
 * round trip on a sample LicenseInfo.
 */
package com.elrinix.console.remote;

import com.alibaba.fastjson.JSON;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.ArrayUtils;

//RSA非对称加密
public abstract class RSAUtils {

	public static final String KEY_ALGORITHM = "RSA";
	/**
	 * These two strings are only keys into the map that initKey builds, not key material.
	 */
	public static final String PUBLIC_KEY = "THREE_OA_PUBLIC_KEY_";
	public static final String PRIVATE_KEY = "ELRINIX_PRIVATE_KEY";
	private static final int KEY_SIZE = 1024;

	/**
	 * 使用公钥进行解密
	 * 
	 * @param data
	 *            授权
	 * @param key
	 *            公钥
	 * @return
	 * @throws Exception
	 */
	public static byte[] decryptByPublicKey(byte[] data, byte[] key)
			throws Exception {
		// key must be an X.509-encoded public key, the form that PublicKey.getEncoded returns.
		X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key);
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PublicKey publicKey = keyFactory.generatePublic(x509KeySpec);
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		// 分段解密
		int blockSize = 128;
		StringBuilder text = new StringBuilder();
		// Each block of ciphertext from a 1024-bit key is 128 bytes, so data is walked in 128-byte
		// steps and its length must be a multiple of 128. For example, 384 bytes decrypt as three
		// blocks.
		for (int i = 0; i < data.length; i += blockSize) {
			byte[] subdata = ArrayUtils.subarray(data, i, i + blockSize);
			byte[] dec = cipher.doFinal(subdata);
			// Each decrypted block becomes text in the platform default charset, and the joined
			// text is turned back into bytes with the same charset.
			text.append(new String(dec));
		}
		return text.toString().getBytes();
	}

	/**
	 * 使用私钥进行加密
	 * 
	 * @param data
	 * @param key
	 * @return
	 * @throws Exception
	 */
	public static byte[] encryptByPrivateKey(byte[] data, byte[] key)
			throws Exception {
		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(key);
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
		PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
		Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
		cipher.init(Cipher.ENCRYPT_MODE, privateKey);
		// Under the default PKCS#1 padding a 1024-bit key takes at most 117 bytes per block, so
		// 100-byte chunks fit. For example, 250 bytes encrypt as 100, 100 and 50, giving three
		// 128-byte blocks, 384 bytes in all.
		int blockSize = 100;
		// 分段加密
		byte[] enc = null;
		for (int i = 0; i < data.length; i += blockSize) {
			byte[] subdata = ArrayUtils.subarray(data, i, i + blockSize);
			byte[] doFinal = cipher.doFinal(subdata);
			// addAll treats the starting null as empty, so enc is null only when data is empty.
			enc = ArrayUtils.addAll(enc, doFinal);
		}
		return enc;
	}

	/**
	 * 取得私钥
	 * 
	 * @param keyMap
	 * @return
	 * @throws Exception
	 */
	public static byte[] getPrivateKey(Map<String, Object> keyMap)
			throws Exception {
		// Throws NullPointerException if keyMap has no entry under PRIVATE_KEY.
		Key key = (Key) keyMap.get(PRIVATE_KEY);

		return key.getEncoded();
	}

	/**
	 * 取得公钥
	 * 
	 * @param keyMap
	 * @return
	 * @throws Exception
	 */
	public static byte[] getPublicKey(Map<String, Object> keyMap)
			throws Exception {
		Key key = (Key) keyMap.get(PUBLIC_KEY);

		return key.getEncoded();
	}

	/**
	 * 初始化密钥
	 * 
	 * @return
	 * @throws Exception
	 */
	public static Map<String, Object> initKey() throws Exception {
		KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(KEY_ALGORITHM);
		// This 1024-bit size fixes the 128-byte cipher block that decryptByPublicKey assumes.
		keyPairGen.initialize(KEY_SIZE);
		KeyPair keyPair = keyPairGen.generateKeyPair();

		RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();

		RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();

		Map<String, Object> keyMap = new HashMap<String, Object>(2);

		keyMap.put(PUBLIC_KEY, publicKey);
		keyMap.put(PRIVATE_KEY, privateKey);
		return keyMap;
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> map = initKey();
		System.out.println(Base64.encodeBase64String(RSAUtils.getPublicKey(map)));
		List<UnitApps> unitApps = new ArrayList<>();
		for (int i = 0; i < 200; i++) {
			unitApps.add(new UnitApps(Long.valueOf(i), "131313", 1, new Date()));
		}
		LicenseInfo info = new LicenseInfo("test", 1, "sdjksds受打击了",
				"http://www.da", unitApps);
		String inputStr = info.toString();
		Map<Integer, byte[]> licenseKey = new HashMap<>();
		byte[] data = RSAUtils.encryptByPrivateKey(inputStr.getBytes(),RSAUtils.getPrivateKey(map));
		licenseKey.put(KeyUtil.LICENSE, Base64.encodeBase64(data));
		licenseKey.put(KeyUtil.PUBLIC_KEY, Base64.encodeBase64(RSAUtils.getPublicKey(map)));

		data = RSAUtils.decryptByPublicKey(KeyUtil.getLicense(licenseKey),
				KeyUtil.getPublicKey(licenseKey));
		String ceshi = new String(data);
		System.out.println(ceshi);
		LicenseInfo info2 = JSON.parseObject(ceshi, LicenseInfo.class);
		System.out.println(info2);
	}
}
