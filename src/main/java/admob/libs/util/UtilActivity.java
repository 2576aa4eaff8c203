/*
 * Activity helpers: hiding the title bar, which Android requires before content is set, and
 * starting another activity, optionally finishing the current one.
 */
package admob.libs.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

public class UtilActivity {

	public static void requestWindowFeature(Activity mActivity) {
		mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static void nextActivity(Activity mActivity, boolean isFinish, Class<?> mClass) {
		mActivity.startActivity(new Intent(mActivity, mClass));
		// Finishing after the start leaves only the new activity on the back stack.
		if (isFinish) {
			mActivity.finish();
		}
	}
}
