package com.elrinix.elearning.common.enums;

/**
 * 视频格式. toString() gives the lower-case file extension, as the stream URLs and the format checks use it.
 */
public enum VideoType {

	SWF,
	MP4;

	@Override
	public String toString() {
		return name().toLowerCase();
	}

}
