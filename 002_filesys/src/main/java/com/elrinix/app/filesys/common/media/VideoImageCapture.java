/*
 * ConverVideo variant whose command grabs a single JPEG frame from a video, using the same
 * input-path and option handling as its parent. The command ends with the output path plus .jpg,
 * so /temp/abc.avi gives /temp/abc.jpg. ConverFactory keeps the source file after a capture.
 */
package com.elrinix.app.filesys.common.media;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ClassName VideoImageCapture
 * @Description 视频图像捕获工具
 */
public class VideoImageCapture extends ConverVideo{
	{
		// This initializer runs after the ConverVideo constructor, so these options follow the
		// inherited defaults in the command.
		options.put("-vcodec", "mjpeg");
		options.put("-ss", 2);//从指定的时间开始输出流， 也就是抓取第2秒的视图片
		options.put("-t", "0.01");//获取时间从第2秒算起的0.01秒时的截图，如果加了该参数，那么表示截取从第2秒算起的0.01秒内的所有图片，显然这0.01秒内只有1帧图片。
		// -y is already a key, so it keeps its earlier position and stays a bare flag.
		options.put("-y", null);
	}
	public VideoImageCapture() {
		
	}
	/**
	 * 创建一个convert。输入文件由该方法指定，输出文件则由系统按照输入文件的路径和名字创建，比如：\temp\abc.avi在同目录下创建\temp\abc.jpg
	 * @param inputFile
	 * 			输入文件
	 */
	public VideoImageCapture(File inputFile) {
		this();
		setInputFile(inputFile);
	}
	/**
	 * @param inputFile 输入文件
	 * @param outputFile 输出文件。
	 */
	public VideoImageCapture(File inputFile, File outputFile) {
		this();
		this.outputFile = outputFile;
		setInputFile(inputFile);
	}
	public final String suffix = ".jpg";
	@Override
	List<String> getCommands() {
		if(!getInputFile().exists())
			throw new ConvertException(this);
    	List<String> command = new ArrayList<String>();
    	try {
    		command.add(this.getClass().getResource(plugInName).toURI().getPath());
    	} catch (URISyntaxException e) {
    		throw new IllegalStateException(e);
    	}
        command.add("-i");
        command.add(getInputFile().getPath());
        for (Map.Entry<String, Object> opt : options.entrySet()) {
			command.add(opt.getKey());
			if(opt.getValue()!=null)
				command.add(opt.getValue().toString());
		}
        // The suffix replaces the parent's "." plus toType ending.
        command.add(outputFile.getPath()+suffix);
        return command;
	}
}
