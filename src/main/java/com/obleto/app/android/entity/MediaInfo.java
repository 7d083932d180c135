/*
 * Holds one media entry: its path, whether it is an image, whether it is remote, and whether it is
 * the placeholder "add" entry; the constructors chain down to the three-argument form.
 */
package com.obleto.app.android.entity;

public class MediaInfo {

	private String mediaPath;
	private boolean isImageType;
	private boolean isAddImageType;
	private boolean isRemote = false;
	
	/**
	 * Only this constructor sets the add flag, and it leaves mediaPath null; new
	 * MediaInfo("a.jpg") instead gives a local image entry with the flag cleared.
	 */
	public MediaInfo() {
		isAddImageType = true;
	}
	
	public MediaInfo(String mediaPath) {
		this(mediaPath, true);
	}
	
	public MediaInfo(String mediaPath,boolean isImageType) {
		this(mediaPath, isImageType, false);
	}
	
	public MediaInfo(String mediaPath,boolean isImageType,boolean isRemote) {
		this.mediaPath = mediaPath;
		this.isImageType = isImageType;
		this.isAddImageType = false;
		this.isRemote = isRemote;
	}
	

	
	public boolean isAddImageType() {
		return isAddImageType;
	}


	public String getMediaPath() {
		return mediaPath;
	}

	public void setMediaPath(String mediaPath) {
		this.mediaPath = mediaPath;
	}

	public boolean isImageType() {
		return isImageType;
	}


	/**
	 * 是否是远程图片，普通本地添加进来的图片值为false
	 */
	public boolean isRemote() {
		return isRemote;
	}
	
	/**
	 * 是否是远程图片，普通本地添加进来的图片值为false
	 */
	public void setRemote(boolean isRemote) {
		this.isRemote = isRemote;
	}
	
	
}
