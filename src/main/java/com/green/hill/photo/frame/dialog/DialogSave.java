/*
 * A message dialog with one OK button that only closes it.
 */
package com.green.hill.photo.frame.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.green.hill.photo.frame.MainGame;

/**
 * Tells that the picture was saved, and where.
 */
public class DialogSave extends AlertDialog {

	public DialogSave(MainGame mMainGame, String path) {
		super(mMainGame);
		setMessage("Saved to " + path);
		// A null listener means OK only dismisses the dialog.
		setButton(BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
	}
}
