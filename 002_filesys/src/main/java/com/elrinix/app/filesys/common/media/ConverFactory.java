/*
 * Lazily created singleton that picks a converter for a video type or file and runs conversions on
 * background threads, at most maxSize at a time. conver queues a job and calls next, which moves
 * one job into convering and starts a thread that runs the job's command. When the process ends or
 * fails, finish frees the slot and calls next again, so the queue drains as slots open. The queue,
 * the running set and maxSize are guarded by the instance monitor.
 */
package com.elrinix.app.filesys.common.media;

import java.io.File;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * @ClassName ConverFactory
 * @Description  创建对象工厂
 */
public final class ConverFactory {
	/**
	 * 单例模式。获得单例对象
	 * @return
	 */
	public static synchronized ConverFactory getInstance(){
		if(converFactory==null)
			converFactory = new ConverFactory();
		return converFactory;
	}
	private static ConverFactory converFactory;
	
 	/**
 	 * 根据文件类型创建convert对象
 	 * @param videoType 文件类型
 	 * @return convert对象
 	 * @throws NoConvertException 没有找到合适的convert类型
 	 */
	public ConverVideo createConver(VideoType videoType) throws NoConvertException{
		// ConverVideo is checked first, so any type it accepts yields a plain ConverVideo.
		if(ConverVideo.ability(videoType))
			return new ConverVideo();
		if(Mencoder.ability(videoType))
			return new Mencoder();
		throw new NoConvertException(videoType);
	}
	
	
	/**
	 * 根据文件创建convert对象
	 * @param inputFile 文件
	 * @return convert对象
	 * @throws NoConvertException 没有找到合适的convert类型
	 */
	public ConverVideo createConver(File inputFile) throws NoConvertException{
		VideoType videoType = null;
		if(inputFile==null)
			throw new NullPointerException("no inputFile");
		// The extension is whatever follows the last dot: clip.part.mp4 gives mp4, hence MP4. A
		// name with no dot or an unknown extension throws NoConvertException(File).
		int lastIndex = inputFile.getName().lastIndexOf(".");
		if(lastIndex!=-1){
			String extension = inputFile.getName().substring(lastIndex+1);
			videoType = VideoType.videoType(extension);
		}
		if(videoType==null)
			throw new NoConvertException(inputFile);
		// A known type can still be refused here; for example, WMV9 is not in ConverVideo.ability.
		ConverVideo converVideo = createConver(videoType);
		converVideo.setInputFile(inputFile);
		return converVideo;
	}
	
	/**
	 * 最大同时转换数量
	 */
	private int maxSize = 1;
	
	public void setMaxConver(int maxSize) {
		if(maxSize<1)
			throw new IllegalArgumentException("只能是大于0的数！");
		this.maxSize = maxSize;
	}
	/**
	 * 转换队列
	 */
	private final Queue<ConverVideo> converQueue = new LinkedList<ConverVideo>();
	/**
	 * 正在转换的
	 */
	private final Set<ConverVideo> convering = new HashSet<ConverVideo>();
	/**
	 * 转换
	 * @param converVideo
	 */
	public synchronized void conver(ConverVideo converVideo) {
		converQueue.offer(converVideo);
		next();
	}
	
	private synchronized void finish(ConverVideo converVideo) {
		// The set matches jobs by ConverVideo.equals, so jobs with the same input and output files
		// count as one entry.
		convering.remove(converVideo);
		next();
	}
	
	private synchronized void next() {
		// At most one job starts per call, and setMaxConver does not call next, so a raised limit
		// takes effect only on later conver or finish calls.
		if(convering.size()<maxSize){
			if(converQueue.isEmpty())
				return;
			final ConverVideo converVideo = converQueue.poll();
			convering.add(converVideo);
			final Thread thread = new Thread("conver video "+converVideo.hashCode()){

				@Override
				public void run() {
					try {
						List<String> commands = converVideo.getCommands();
						ProcessBuilder builder = new ProcessBuilder();
						builder.command(commands);
						// Merging stderr into stdout lets one loop drain all the process output,
						// so the child does not stall on a full pipe.
						builder.redirectErrorStream(true);
						Process process = builder.start();
						InputStream in = process.getInputStream();
						try {
							byte[] bs = new byte[1024];
							int n;
							while((n=in.read(bs))!=-1)
								System.out.println(new String(bs,0,n));
						} finally {
							in.close();
						}
						process.waitFor();
					} catch (Exception e1) {
						// The slot is freed before the exception ends this thread, so queued jobs
						// still run, and the input file is kept.
						finish(converVideo);
						throw new ConvertException(converVideo);
					}
					// Image captures keep their source video; other conversions delete the input
					// after the process has exited.
					if(!(converVideo instanceof VideoImageCapture))
						converVideo.getInputFile().delete();
					finish(converVideo);
				}
				
			};
			thread.start();
		}
	}
}
