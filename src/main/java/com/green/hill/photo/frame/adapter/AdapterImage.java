/*
 * Grid adapter for the frame chooser. The count comes from the files in the assets folder thumb,
 * and position p maps to thumbnail p + 1 under Config.FOLDER_FRAME_THUMB. Each bound view loads
 * its image from assets, and a tap finishes SelectImage with the position.
 */
package com.green.hill.photo.frame.adapter;

import admob.libs.util.UtilLib;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.green.hill.photo.frame.Config;
import com.green.hill.photo.frame.R;
import com.green.hill.photo.frame.SelectImage;

import java.io.IOException;

/**
 * Frame thumbnails, one per file in assets thumb/; a tap returns its position to the caller.
 */
public class AdapterImage extends BaseAdapter {

	SelectImage mSelectImage;
	/**
	 * Stays 0 when listing the assets fails, which leaves the grid empty.
	 */
	int count = 0;

	public AdapterImage(SelectImage mSelectImage) {
		this.mSelectImage = mSelectImage;
		try {
			// Only the number of files is used, so the thumbnails must be named 1.png, 2.png and
			// so on with no gaps.
			count = mSelectImage.getAssets().list("thumb").length;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Positions start at 0 and file numbers at 1, so position 1 gives the thumbnail ending in
		// 2.png.
		return Config.FOLDER_FRAME_THUMB + (position + 1) + ".png";
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views get a new image and a new listener below, so a reused view never
			// keeps an old position.
			convertView = View.inflate(mSelectImage, R.layout.item_more, null);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		image.setImageDrawable(UtilLib.getDrawableFromAssets(mSelectImage, (String) getItem(position)));
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mIntent = new Intent();
				// The position is sent as a String, not an int.
				mIntent.putExtra("position", String.valueOf(position));
				mSelectImage.setResult(Activity.RESULT_OK, mIntent);
				mSelectImage.finish();
			}
		});
		return convertView;
	}
}
