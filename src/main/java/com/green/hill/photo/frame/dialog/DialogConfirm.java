package com.green.hill.photo.frame.dialog;

import com.green.hill.photo.frame.MainGame;

import libs.dialogmoreappoffline.ershipst.DialogMoreAppViewPage;

/**
 * Asked on leaving the editor with unsaved work: Exit finishes it, Cancel dismisses.
 */
public class DialogConfirm extends DialogMoreAppViewPage {

	public DialogConfirm(MainGame mMainGame) {
		super(mMainGame);
		// Only the message differs; the Exit and Cancel buttons come from the parent.
		setMessage("Your photo is not saved. Exit anyway?");
	}
}
