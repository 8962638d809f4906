/*
 * Holds ffmpeg options in insertion order together with the input and output paths, and turns them
 * into the command list that ConverFactory runs. If no output is given, it is the input path
 * without its extension, and the command appends "." plus toType, so /temp/abc.avi becomes
 * /temp/abc.flv. ability lists the source types accepted, and equals and hashCode let
 * ConverFactory find a running job.
 */
package com.elrinix.app.filesys.common.media;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName ConverVideo
 * @Description 媒体转码工具 使用程序人物用该类或者子类实现转换，并根据实际情况修改参数配置
 */
public class ConverVideo {
	/**
	 * getCommands resolves this name as a class resource relative to the runtime class's package.
	 */
	static final String plugInName = "ffmpeg.exe";
	/**
	 * These defaults lead the option list in this order. A null value emits the flag alone, as
	 * with -y.
	 */
	public ConverVideo() {
		options.put("-ab", 64);//[kb/s]音频转码为64kb/s比特率
		options.put("-ac", 2);//双声道
		options.put("-ar", 22050);//音频采样率为22050Hz
		options.put("-qscale", 6);//视频质量。数值越小效果越好。
		options.put("-r",24);//帧率。指定视频的帧速率
		options.put("-y", null);//如果输出文件已存在，覆盖该文件
	}
	/**
	 * 创建一个convert。输入文件由该方法指定，输出文件则由系统按照输入文件的路径和名字创建，比如：\temp\abc.avi\temp\abc在同目录下创建\temp\abc.flv
	 * @param inputFile
	 * 			输入文件
	 */
	public ConverVideo(File inputFile) {
		this();
		setInputFile(inputFile);
	}
	/**
	 * @param inputFile 输入文件
	 * @param outputFile 输出文件。
	 * 				<div>方法会讲修改后缀为".flv"</div>
	 */
	public ConverVideo(File inputFile, File outputFile) {
		this();
		// This is set before setInputFile so no default output is derived. getCommands appends
		// .flv to the path as given, so /tmp/out gives /tmp/out.flv, while /tmp/out.avi gives
		// /tmp/out.avi.flv.
		this.outputFile = outputFile;
		setInputFile(inputFile);
	}
	/**
	 * Field initializers run before the constructor body, so the map exists when the defaults are
	 * put.
	 */
	protected  LinkedHashMap<String, Object> options = new LinkedHashMap<String, Object>();
	/**
	 * 目标类型
	 */
	public final VideoType toType = VideoType.FLV;
	
	/**
	 * Only the -s option written by setSize reaches the command; these fields are just stored.
	 */
	protected int width = 0;
	protected int height = 0;
	
	/**
	 * 输入路径
	 */
	protected File inputFile;
	/**
	 * 输出路径
	 */
	protected File outputFile;
	
	/**
	 * 添加视频转码参数
	 * @param name
	 * @param value
	 */
	public void addOption(String name, String value){
		// Re-adding an existing name replaces its value but keeps its original place in the
		// command.
		options.put(name, value);
	}
	public void removeOption(String name){
		options.remove(name);
	}
	public File getInputFile() {
		return inputFile;
	}

	public void setInputFile(File inputFile) {
		if(inputFile==null)
			throw new NullPointerException("必须指定要转换的文件");
		this.inputFile = inputFile;
		// The output is derived only while none is set, so a later setInputFile keeps the first
		// output path.
		if(outputFile==null){
			int lastIndex = inputFile.getPath().lastIndexOf(".");
			this.outputFile = new File(lastIndex < 0 ? inputFile.getPath() : inputFile.getPath().substring(0,lastIndex));
		}
	}

	public File getOutputFile() {
		return outputFile;
	}

	public void setOutputFile(File outputFile) {
		if(outputFile==null)
			throw new NullPointerException();
		this.outputFile = outputFile;
	}
	
	/**
	 * Returns the live map, so changes made through it show up in the next getCommands.
	 */
	LinkedHashMap<String, Object> getOptions() {
		return options;
	}

	/**
	 * 设置转换后的视频大小
	 * 
	 * @param width
	 *            宽
	 * @param height
	 *            高
	 */
	public void setSize(int width,int height){
		this.width = width;
		this.height = height;
		// For example, setSize(320,240) adds -s 320x240 after the default options.
		options.put("-s", width+"x"+height);
	}
	/**
	 *生成命令列表
	 * @return
	 */
	List<String> getCommands(){
		// A missing input fails here with ConvertException, before any process is started.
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
        // With the defaults, this yields -ab 64 -ac 2 -ar 22050 -qscale 6 -r 24 -y.
        for (Map.Entry<String, Object> opt : options.entrySet()) {
			command.add(opt.getKey());
			if(opt.getValue()!=null)
				command.add(opt.getValue().toString());
		}
        // VideoType.toString gives the lowercase "flv".
        command.add(outputFile.getPath()+"."+toType);
        return command;
	}

	/**
	 * 能否转化该类型文件
	 * @param videoType 文件
	 * @return
	 */
	static boolean ability(VideoType videoType) {
		// Null or any unlisted type, such as WMV9, returns false.
		if(VideoType.FLV.equals(videoType))
			return true;
		if(VideoType.ASX.equals(videoType))
			return true;
		if(VideoType.ASF.equals(videoType))
			return true;
		if(VideoType.MPG.equals(videoType))
			return true;
		if(VideoType.WMV.equals(videoType))
			return true;
		if(VideoType._3GP.equals(videoType))
			return true;
		if(VideoType.MP4.equals(videoType))
			return true;
		if(VideoType.MOV.equals(videoType))
			return true;
		if(VideoType.AVI.equals(videoType))
			return true;
		if(VideoType.RM.equals(videoType))
			return true;
		if(VideoType.RMVB.equals(videoType))
			return true;
		return false;
	}
	
	
	
	/**
	 * Options are left out of both methods. Changing the files of a job while it is running would
	 * stop ConverFactory's set from finding it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((inputFile == null) ? 0 : inputFile.hashCode());
		result = prime * result + ((outputFile == null) ? 0 : outputFile.hashCode());
		result = prime * result + ((toType == null) ? 0 : toType.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ConverVideo other = (ConverVideo) obj;
		if (inputFile == null) {
			if (other.inputFile != null)
				return false;
		} else if (!inputFile.equals(other.inputFile))
			return false;
		if (outputFile == null) {
			if (other.outputFile != null)
				return false;
		} else if (!outputFile.equals(other.outputFile))
			return false;
		if (toType == null) {
			if (other.toType != null)
				return false;
		} else if (!toType.equals(other.toType))
			return false;
		return true;
	}
}
