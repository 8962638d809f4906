/*
 * Builds the license and public-key file paths by appending a slash and the file name from
 * Constants to the JVM's user.dir.
 */
package com.elrinix.console.remote;

class Utils {
	//获取授权文件路径
	static String getLicenseFile(){
		return new StringBuilder().append(System.getProperty("user.dir")).append("/").append(Constants.LICENSE_FILE_NAME).toString();
	}
	//获取公钥文件路径
	static String getLicenseKeyFile(){
		return new StringBuilder().append(System.getProperty("user.dir")).append("/").append(Constants.LICENSE_KEY_FILE).toString();
		
	}
}
