/*
 * Unchecked conversion failure. Its ConverVideo constructor builds the message from the input file
 * and the output path plus "." and toType.
 */
package com.elrinix.app.filesys.common.media;

/**
 * 转换错误异常
 */
public class ConvertException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConvertException() {
        super("无法转换");
    }

    public ConvertException(String msg) {
        super(msg);
    }

    public ConvertException(ConverVideo converVideo) {
		super("转换失败:将文件："+converVideo.getInputFile()+"转换为"+converVideo.getOutputFile()+"."+converVideo.toType+"时出现错误！");
	}
}
