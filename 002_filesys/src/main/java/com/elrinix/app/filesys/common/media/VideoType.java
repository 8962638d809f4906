/*
 * Recognized video extensions. toString gives the lowercase extension, with _3GP mapped to "3gp",
 * and videoType matches a string case-insensitively or returns null. isVideo applies that match to
 * the part after a file name's last dot.
 */
package com.elrinix.app.filesys.common.media;

/**
 * @ClassName VideoType
 * @Description 视频格式
 */
public enum VideoType {
		/**
		 * 常见视频类型
		 * 
		 */
	  ASX,ASF,MPG,WMV,_3GP("3GP"),MP4,MOV,AVI,FLV,WMV9,RM,RMVB;
	  
	  VideoType(String extension){
		  this.extension=extension;
	  }
	  VideoType(){
		  
	  }
	  private String extension;
	  
	  @Override
	public String toString() {
		// The constant's name is cached on first use when no explicit extension was given.
		if(extension==null)
			extension = super.toString();
		return extension.toLowerCase();
	}
	public static VideoType videoType(String extension){
		for(VideoType videoType:values()){
			// For example, "MP4" matches MP4 and "3gp" matches _3GP.
			if(extension.equalsIgnoreCase(videoType.toString()))
				return videoType;
		}
		return null;
	}
    /**
     * 判读某个文件是否是视频文件
     * @param fileName路径
     * @return
     */
	public static boolean isVideo(String fileName){
		if(fileName==null)
			return false;
		int lastIndex = fileName.lastIndexOf(".");
		if(lastIndex==-1)//少后缀
			return false;
			if(videoType(fileName.substring(lastIndex+1))==null)//未知格式
				return false;
		return true;
	}
}
