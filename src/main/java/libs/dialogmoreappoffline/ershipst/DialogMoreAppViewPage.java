/*
 * A confirmation dialog bound to one activity; subclasses such as DialogConfirm keep the buttons
 * and call setMessage after super to change only the text.
 */
package libs.dialogmoreappoffline.ershipst;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The leaving dialog: Exit finishes the activity, Cancel dismisses.
 */
public class DialogMoreAppViewPage extends AlertDialog {

	public DialogMoreAppViewPage(final Activity mActivity) {
		super(mActivity);
		setMessage("Do you want to exit?");
		setButton(BUTTON_POSITIVE, "Exit", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mActivity.finish();
			}
		});
		// A null listener, so Cancel only dismisses and the activity stays.
		setButton(BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);
	}
}
