package com.elrinix.console.remote;

//常量
class Constants {
	//服务器地址
	static final String LICENSE_URL = "license.example";
	//远程端口
	static final String LICENSE_PORT = "4447";
	//license文件名
	static final String LICENSE_FILE_NAME ="ELRINIX.bin";
	//公钥文件名
	static final String LICENSE_KEY_FILE ="ELRINIX.keystore";
}
