/*
 * A dialog for MyPhoto that shows one saved photo with Delete and Close buttons.
 */
package com.green.hill.photo.frame.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.green.hill.photo.frame.MyPhoto;

import java.io.File;

/**
 * One saved photo, large; Delete removes its file and rebuilds the list.
 */
public class DialogShowImage extends AlertDialog {

	public DialogShowImage(final MyPhoto mMyPhoto, int position, final String path) {
		super(mMyPhoto);
		ImageView mImageView = new ImageView(mMyPhoto);
		mImageView.setAdjustViewBounds(true);
		// The full file is decoded with no sampling, so a large photo costs its full size in
		// memory.
		mImageView.setImageBitmap(BitmapFactory.decodeFile(path));
		setView(mImageView);
		setButton(BUTTON_POSITIVE, "Delete", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The result of delete is not checked; refresh runs either way.
				new File(path).delete();
				mMyPhoto.refresh();
			}
		});
		// Close only dismisses.
		setButton(BUTTON_NEGATIVE, "Close", (DialogInterface.OnClickListener) null);
	}
}
