/*
 * Yes/No confirmation for MyPhoto; each button forwards to the IDialogDelete callback, and the
 * caller sets the wording through setTitleAndMessage.
 */
package com.green.hill.photo.frame.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.green.hill.photo.frame.MyPhoto;
import com.green.hill.photo.frame.myinterface.IDialogDelete;

public class DialogConfirmDelete extends AlertDialog {

	public DialogConfirmDelete(MyPhoto mMyPhoto, final IDialogDelete mIDialogDelete) {
		super(mMyPhoto);
		// The dialog closes after either button, once the callback has run.
		setButton(BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mIDialogDelete.OnYesClick();
			}
		});
		setButton(BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mIDialogDelete.OnNoClieck();
			}
		});
	}

	/**
	 * No text is set in the constructor, so call this before show.
	 */
	public void setTitleAndMessage(String title, String message) {
		setTitle(title);
		setMessage(message);
	}
}
