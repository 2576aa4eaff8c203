/*
 * Holds the app's shared static settings: ad unit keys, storage folder paths, file names, a
 * developer name and asset folder prefixes.
 */
package com.green.hill.photo.frame;

public class Config {
	public static String keyAdmob = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String keyAdmobFullBanner = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	/**
	 * Not final: MyFile.ini rewrites this and PATH_FILE_TMP when this folder cannot be created.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/Picture_GreenHillPhotoFrame/";
	public static String PATH_FILE_TMP = "mnt/sdcard/PhotoLOG/";
	public static String NAME_FILE_SHARE = "PhotoShare.png";
	public static String NAME_FILE_CAMERA = "PhotoCamera.jpg";
	public static String NAME_PHOTO_SAVE = "Photo";
	public static String DEVELOPER = "SampleDeveloper";
	public static String FOLDER_FRAME = "frame/frame";
	public static String FOLDER_FRAME_THUMB = "thumb/frame";
}
