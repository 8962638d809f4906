/*
 * Checked exception from ConverFactory.createConver when a file lacks a known extension or a type
 * has no converter.
 */
package com.elrinix.app.filesys.common.media;

import java.io.File;

/**
 * @ClassName NoConvertException
 * @Description 找不到适合的转码工具
 */
public class NoConvertException extends Exception{

	private static final long serialVersionUID = 2L;
	public NoConvertException(File file) {
		super("不能转换文件:"+file+"，没有找到该格式的解码器！");
	}
	public NoConvertException(VideoType videoType) {
		super("没有找到格式为"+videoType+"的解码器！");
	}

}
