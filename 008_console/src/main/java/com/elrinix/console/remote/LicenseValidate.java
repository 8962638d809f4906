/*
 * Obtains, verifies and keeps the unit's license in static state. refreshLicense asks the remote
 * register facade for the license map and writes a remote result to the working-directory files;
 * without one, it reads those files back. It then RSA-decrypts the Base64 license with the
 * accompanying public key, parses the JSON into LicenseInfo and checks its unit code and URL.
 * Success fills appDueMap from the license's app entries, while a decode failure or mismatch
 * clears it, so isAppBeDue and getAppDueDay reflect the last refresh that got license data.
 * registerApp and registerApps forward to the same remote facade and let its exceptions propagate.
 */
package com.elrinix.console.remote;

import com.alibaba.fastjson.JSON;
import com.elrinix.console.facade.remote.IRegisterFacade;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

/**
 * 授权工具类
 */
public class LicenseValidate {
	// 授权信息实体类
	private static LicenseInfo licenseInfo = null;
	// 应用过期时间
	private static Map<Long, Date> appDueMap = null;

	/**
	 * 判定应用是否到期
	 * 
	 * @param appId
	 *            应用id
	 * @return true - 已到期 ;false - 未到期
	 */
	public static boolean isAppBeDue(Long appId) {
		// A null or empty map, as before any successful refresh, counts every app as expired. Once
		// the map has entries, an app absent from it gets a null date and counts as not expired. A
		// limitTime of yesterday returns true, one of tomorrow false.
		if (null != appDueMap && !appDueMap.isEmpty()) {
			Date date = appDueMap.get(appId);
			if (null != date && date.before(new Date())) {
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * 获取应用到期时间
	 * 
	 * @param appId
	 *            应用id
	 * @return 到期时间
	 */
	public static Date getAppDueDay(Long appId) {
		if (null != appDueMap) {
			return appDueMap.get(appId);
		} else {
			return null;
		}
	}

	/**
	 * 更新授权文件
	 * @param unitCode 单位授权码
	 * @param systemCode 系统授权码
	 * @return 授权对象
	 */
	public static LicenseInfo refreshLicense(String unitCode, String systemCode) {
		if (null == unitCode || null == systemCode) {
			return null;
		}
		// Remote errors are caught inside and turned into null, so the file fallback below also
		// covers an unreachable registrar.
		Map<Integer, byte[]> licenseKey = getLicenseInfoFromRemote(unitCode);//获取远程授权数据
		// 若远程未获取到数据则取本地授权数据
		if (null == licenseKey) {
			licenseKey = getLicenseInfoFromFile();
		} else {//远程获取后生成授权文件
			// Fresh remote bytes overwrite the local files, so a later refresh without the
			// registrar can still read them.
			genernateLicenseFile(licenseKey);
		}
		// 本地也未找到授权数据，授权解析失败
		if (null == licenseKey) {
			// Returning here leaves licenseInfo and appDueMap as the previous refresh left them.
			return null;
		}
		//解析授权
		licenseInfo = decodeLicenseInfo(licenseKey);
		
		if (null == licenseInfo) {
			setBeDue();
			return null;
		}
		// 判断单位code及标识是否相同
		if (!unitCode.equals(licenseInfo.getUnitCode())
				|| !systemCode.equals(licenseInfo.getUrl())) {
			// licenseInfo keeps the mismatched decoded license here; only appDueMap is cleared.
			setBeDue();
			return null;
		} else {
			// 获取应用过期时间
			setAppDueMap();
			return licenseInfo;
		}
	}

	public static void setBeDue() {
		appDueMap = null;
	}

	/**
	 * 判断是否是本单位的授权
	 * @param unitCode 单位授权码
	 * @param systemCode 系统授权码
	 * @return true - 是本单位授权;false - 非本单位授权
	 */
	public static boolean isMyLicense(String unitCode, String systemCode) {
		// Blank or whitespace-only codes are rejected here, which refreshLicense on its own does
		// not do.
		if (null == unitCode || "".equals(unitCode.trim())
				|| null == systemCode || "".equals(systemCode.trim())) {
			return false;
		}
		try {
			refreshLicense(unitCode, systemCode);
			if (null == licenseInfo) {
				return false;
			} else {
				// refreshLicense can leave a mismatched license in licenseInfo, so the codes are
				// compared again rather than relying on a non-null value.
				if (!unitCode.equals(licenseInfo.getUnitCode())
						|| !systemCode.equals(licenseInfo.getUrl())) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * 设置应用到期时间
	 */
	private static void setAppDueMap() {
		if (null != licenseInfo) {
			// A new map replaces the old one on each call; when two entries share an appId, the
			// later limitTime wins.
			appDueMap = new HashMap<>();
			List<UnitApps> unitApps = licenseInfo.getUnitApps();
			if (null != unitApps) {
				for (UnitApps app : unitApps) {
					appDueMap.put(app.getAppId(), app.getLimitTime());
				}
			}
		}
	}

	/**
	 * 解析授权文件
	 * @param licenseKey 授权数据
	 * @return 授权实体类
	 */
	private static LicenseInfo decodeLicenseInfo(Map<Integer, byte[]> licenseKey) {
		if(null == licenseKey){
			return null;
		}
		try {
			// Both map entries are Base64 text, decoded to raw bytes before the public key
			// decrypts the license in 128-byte blocks.
			byte[] data = RSAUtils
					.decryptByPublicKey(
							Base64.decodeBase64(KeyUtil.getLicense(licenseKey)),
							Base64.decodeBase64(KeyUtil
									.getPublicKey(licenseKey)));
			String dataStr = new String(data, Charset.forName("UTF-8"));

			System.out.println(dataStr);
			// Any failure from here on, such as a null unitName or a piece that is not hex, is
			// caught below and yields null.
			LicenseInfo info = JSON.parseObject(dataStr, LicenseInfo.class);
			info.setUnitName(unicode2String(info.getUnitName().replaceAll("\\\\", "\\\\")));
			return info;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	//unicode转换
	private static String unicode2String(String unicodeStr) {
		StringBuffer sb = new StringBuffer();
		String str[] = unicodeStr.split("\\\\u");
		for (int i = 1; i < str.length; i++) {
			sb.append((char) Integer.parseInt(str[i], 16));
		}
		return sb.toString();
	}

	/**
	 * 远程获取授权文件
	 * @param unitCode 单位授权码
	 * @return 授权数据
	 */
	private static Map<Integer, byte[]> getLicenseInfoFromRemote(String unitCode) {
		try {
			return getRegisterFacade().getLicenseKey(unitCode);
		} catch (Exception e) {
			System.out.println("==============================");
			System.err.println("注册机连接失败:" + e.getMessage());
			System.out.println("可能原因有以下几点：");
			System.out.println("1、检查注册机域名及端口是否映射正确。");
			System.out.println("2、检查注册服务器应用用户是否添加（与产品用户不同）。");
			System.out.println("3、防火墙是否配置正确。");
			System.out.println("==============================");
			return null;
		}

	}

	/**
	 * 从本地获取授权文件
	 * @return 本地授权数据
	 */
	private static Map<Integer, byte[]> getLicenseInfoFromFile() {
		byte[] license = getBytes(Utils.getLicenseFile());
		byte[] key = getBytes(Utils.getLicenseKeyFile());
		// Only the license file has to exist. A missing key file leaves a null public-key entry,
		// which makes decodeLicenseInfo fail and return null.
		if (null != license) {
			Map<Integer, byte[]> licenseKey = new HashMap<>();
			licenseKey.put(KeyUtil.LICENSE, license);
			licenseKey.put(KeyUtil.PUBLIC_KEY, key);
			return licenseKey;
		}
		return null;
	}

	/**
	 * 刷新授权文件
	 * @param licenseKey 授权数据
	 */
	public static void genernateLicenseFile(Map<Integer, byte[]> licenseKey) {
		if(null == licenseKey){
			return;
		}
		getFile(KeyUtil.getLicense(licenseKey), Utils.getLicenseFile());
		getFile(KeyUtil.getPublicKey(licenseKey), Utils.getLicenseKeyFile());
		
	}

	/**
	 * 获取授权文件绝对路径
	 * @return String
	 */
	public static String getLicenseFilePath() {
		return Utils.getLicenseFile();
	}

	/**
	 * 获取文件名称
	 * @return String
	 */
	public static String getLicenseFileName() {
		return Constants.LICENSE_FILE_NAME;
	}

	/**
	 * 获取公钥文件绝对路径
	 * @return String
	 */
	public static String getLicenseKeyFilePath() {
		return Utils.getLicenseKeyFile();
	}

	/**
	 * 获取公钥文件名称
	 * @return String
	 */
	public static String getLicenseKeyFileName() {
		return Constants.LICENSE_KEY_FILE;
	}

	/**
	 * 获取授权信息
	 * @return LicenseInfo
	 */
	public static LicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	/**
	 * 注册应用版本信息
	 * @param unitCode unitCode 单位授权码
	 * @param appId appid
	 * @return true - 注册成功
	 * @throws Exception 
	 */
	public static boolean registerApps(String unitCode, List<Long> appId) throws Exception {
		// Null arguments return false without a remote call; remote failures are thrown rather
		// than reported as false.
		if (null == unitCode || null == appId) {
			return false;
		}
		IRegisterFacade registerFacade = getRegisterFacade();
		registerFacade.registerApps(unitCode,appId);
		return true;
	}

	/**
	 * 注册指定版本
	 * @param unitCode 单位授权码
	 * @param appId appid
	 * @return  true - 注册成功
	 * @throws Exception 
	 */
	public static boolean registerApp(String unitCode, Long appId) throws Exception {
		if (null == unitCode || null == appId) {
			return false;
		}
		IRegisterFacade registerFacade = getRegisterFacade();
		registerFacade.registerApp(unitCode,appId);
		return true;
	}
	/**
	 * 读取文件内容
	 * @param path
	 * @return 文件未找到或读取失败时返回null
	 */
	public static byte[] getBytes(String path) {
		// Stays null when the file is missing or unreadable, which getLicenseInfoFromFile treats
		// as having no local license.
		byte[] bytes = null;
		try {
			File file = new File(path);
			FileInputStream fis = new FileInputStream(file);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
			byte[] b = new byte[1000];
			int n;
			// The last read can return fewer than 1000 bytes, so only the first n bytes of the
			// buffer are copied each time.
			while ((n = fis.read(b)) != -1) {
				bos.write(b, 0, n);
			}
			fis.close();
			bos.close();
			bytes = bos.toByteArray();
		} catch (FileNotFoundException e) {
			System.err.println("注册文件未找到！");
		} catch (IOException e) {
			e.printStackTrace();

		}
		return bytes;
	}
	/**
	 * 将数据写入文件
	 * @param b
	 * @param path
	 */
	public static void getFile(byte[] b, String path) {
		BufferedOutputStream stream = null;
		FileOutputStream fstream = null;
		try {
			File file = new File(path);
			// Whichever branch runs, the FileOutputStream below opens the path as a fresh file and
			// writes all of b.
			if (!file.exists()) {
				file.createNewFile();
			} else {
				file.delete();
			}
			fstream = new FileOutputStream(file);
			stream = new BufferedOutputStream(fstream);
			stream.write(b);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fstream != null) {
				try {
					fstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
	/**
	 * 获取注册机远程bean接口
	 * @return
	 * @throws Exception
	 */
	public static IRegisterFacade getRegisterFacade() throws Exception {
		// Always uses the fixed host and port from Constants, so every caller here shares one
		// cached proxy.
		return ConsoleRemoteEjbInvoke.getRegisterFacade(Constants.LICENSE_URL,
				Constants.LICENSE_PORT);
	}
}
