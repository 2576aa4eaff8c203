/*
 * Prepares the storage folders at startup and writes bitmaps to PNG files. ini tries the
 * configured root folder; if it still does not exist afterwards, it points both Config paths at
 * the app's external storage folder. It then makes sure the share file exists in the temp folder.
 * Anything that builds paths from Config must run after ini.
 */
package com.green.hill.photo.frame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.andengine.util.FileUtils;
import org.andengine.util.StreamUtils;

public class MyFile {	
	
	public static void ini(Activity mActivity) {
		
		File mFile = new File(Config.PATH_FILE_ROOT);
		if(mFile.isDirectory() == false){
			mFile.mkdirs();
		}		
		
		// Checks again after mkdirs, because mkdirs can fail and leave the folder missing.
		File mRootFile = new File(Config.PATH_FILE_ROOT);	
		if(mRootFile.exists()){
			
		
			File mTmpFile = new File(Config.PATH_FILE_TMP);
			if(mTmpFile.isDirectory() == false){
				mTmpFile.mkdirs();
			}
		}else{
			// Fall back to the app's folder on external storage
			Config.PATH_FILE_ROOT = FileUtils.getAbsolutePathOnExternalStorage(mActivity, "");		
			Config.PATH_FILE_TMP = Config.PATH_FILE_ROOT;
			File fp = new File(Config.PATH_FILE_ROOT);
			if(fp.isDirectory() == false){
				fp.mkdirs();
			}
		}

		// In the fallback case PATH_FILE_TMP equals PATH_FILE_ROOT, so the share file is created
		// in the root folder.
		String pathNewFile = Config.PATH_FILE_TMP + Config.NAME_FILE_SHARE;	
		File f = new File(pathNewFile);
		if(!f.exists()){
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static void saveFile(Bitmap mBitmap, String path){
		FileOutputStream out = null;

		try {
		    out = new FileOutputStream(path);
		        
		    // PNG is lossless, so the quality value of 100 has no effect on the output.
		    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out); 
		    Log.e("","saveFile = " + path);
		} 
		catch (FileNotFoundException e) 
		{
		    Log.e("","Error saving file to: " + path);
		} 
		finally
		{
			// Runs after both a successful write and a failed open.
			StreamUtils.flushCloseStream(out);
		}
		
	}
}
