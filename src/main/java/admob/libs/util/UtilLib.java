/*
 * Static Android helpers: a network check, toasts, asset images, bitmap scaling, sharing an image
 * file with text, and opening store pages with a web fallback.
 */
package admob.libs.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UtilLib {

	public static boolean haveNetworkConnection(Context mContext) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		// No active network gives null, which counts as no connection.
		return mNetworkInfo != null && mNetworkInfo.isConnected();
	}

	public static void showToast(Context mContext, String text) {
		Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Null when the asset is missing or is no image.
	 */
	public static Drawable getDrawableFromAssets(Context mContext, String path) {
		try {
			InputStream mInputStream = mContext.getAssets().open(path);
			try {
				// The finally block closes the stream even when decoding fails; an IOException
				// from open or close ends in null.
				return Drawable.createFromStream(mInputStream, null);
			} finally {
				mInputStream.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Height comes first, as the callers pass it.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		// For example, getResizedBitmap(bm, 100, 200) returns a bitmap 200 wide and 100 high,
		// filtered while scaling.
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	public static void shareImageAndText(Activity mActivity, String pathImage, String subject, String text) {
		Intent mIntent = new Intent(Intent.ACTION_SEND);
		// The type is always image/png, whatever the file actually holds.
		mIntent.setType("image/png");
		// The path becomes a file Uri; the receiving app must be able to read that file.
		mIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathImage)));
		mIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		mIntent.putExtra(Intent.EXTRA_TEXT, text);
		mActivity.startActivity(Intent.createChooser(mIntent, "Share"));
	}

	public static void showDetailApp(Activity mActivity, String packageName) {
		// The app link and the web link both open the details page of packageName.
		openStore(mActivity, "details?id=" + packageName, "apps/details?id=" + packageName);
	}

	public static void nextMyListAppOnGooglePlay(Activity mActivity, String developer) {
		// Both schemes use the same search path, which lists the developer's apps.
		openStore(mActivity, "search?q=pub:" + developer, "search?q=pub:" + developer);
	}

	/**
	 * The store app's page, or the web store's when no app takes it.
	 */
	private static void openStore(Activity mActivity, String marketPath, String webPath) {
		try {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + marketPath)));
		} catch (ActivityNotFoundException e) {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/" + webPath)));
		}
	}
}
