package com.green.hill.photo.frame.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.green.hill.photo.frame.MainGame;

/**
 * Asked on leaving the editor with unsaved work.
 */
public class DialogConfirm extends AlertDialog {

	public DialogConfirm(final MainGame mMainGame) {
		super(mMainGame);
		setMessage("Your photo is not saved. Exit anyway?");
		setButton(BUTTON_POSITIVE, "Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mMainGame.finish();
			}
		});
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
	}
}
