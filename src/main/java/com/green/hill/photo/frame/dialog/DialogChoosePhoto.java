/*
 * The Gallery button asks MainGame to pick a file and the Camera button asks it to take a picture;
 * each passes its own request code, which comes back with that activity's result.
 */
package com.green.hill.photo.frame.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.green.hill.photo.frame.MainGame;

/**
 * Where the photo comes from: the gallery or the camera.
 */
public class DialogChoosePhoto extends AlertDialog {

	/**
	 * AlertDialog closes itself after either button's listener runs.
	 */
	public DialogChoosePhoto(final MainGame mMainGame) {
		super(mMainGame);
		setMessage("Choose a photo");
		setButton(BUTTON_POSITIVE, "Gallery", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mMainGame.pickFile(MainGame.requestCodeChooseFile);
			}
		});
		setButton(BUTTON_NEGATIVE, "Camera", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mMainGame.pickCamera(MainGame.requestCodeChooseCamera);
			}
		});
	}
}
