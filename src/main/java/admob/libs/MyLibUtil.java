/*
 * Static Android helpers for ads, a single loading dialog and hops between threads. Banners are
 * built on demand and added to a layout only while the shared isAdmob flag is on and a network is
 * up. The interstitial is one shared instance: iniAdmobFullBanner creates it and starts its load,
 * and the show methods display it only once it has loaded. showLoading and hideLoading share one
 * static dialog and touch it only on the main thread, through runOnMainThread. doBackGround,
 * handlerDoWork and handlerDelay each post work to the main looper; doBackGround first runs a task
 * on a new thread.
 */
package admob.libs;

import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;
import admob.libs.myinterface.IHandlerDelay;
import admob.libs.util.UtilLib;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyLibUtil {

	/**
	 * Only addAdmobBanner checks this flag; the interstitial methods ignore it.
	 */
	static boolean isAdmob = false;
	/**
	 * Each iniAdmobFullBanner call replaces this instance and starts a fresh load, so a show right
	 * after a new init finds it not yet loaded.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Read and written only inside runnables passed to runOnMainThread, so every access happens on
	 * the main thread.
	 */
	static ProgressDialog mProgressDialog;

	/**
	 * Receives the interstitial's listener events one for one; the failure's error code is
	 * dropped.
	 */
	public interface IAdmob {
		void onAdOpened();

		void onAdLoaded();

		void onAdLeftApplication();

		void onAdFailedToLoad();

		void onAdClosed();
	}

	public static void setAdmob(boolean isAdmob) {
		MyLibUtil.isAdmob = isAdmob;
	}

	public static boolean isAdmob() {
		return isAdmob;
	}

	public static void iniAdmobFullBanner(Activity mActivity, String adUnitId) {
		interstitial = new InterstitialAd(mActivity);
		interstitial.setAdUnitId(adUnitId);
		// The load starts here, but the ad can be shown only after the load finishes.
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public static void showAdMobFullBanner() {
		// Does nothing when iniAdmobFullBanner has not run yet or the ad is still loading.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Expects iniAdmobFullBanner to have run. Each call replaces the previous listener, so only
	 * the latest IAdmob hears events.
	 */
	public static void showAdMobFullBanner(final IAdmob mIAdmob) {
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				mIAdmob.onAdOpened();
			}

			@Override
			public void onAdLoaded() {
				mIAdmob.onAdLoaded();
			}

			@Override
			public void onAdLeftApplication() {
				mIAdmob.onAdLeftApplication();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				mIAdmob.onAdFailedToLoad();
			}

			@Override
			public void onAdClosed() {
				mIAdmob.onAdClosed();
			}
		});
		showAdMobFullBanner();
	}

	public static void showAdMobFullBannerDelay(long delayMillis) {
		// The loaded check runs when the delay ends, so a load that completes during the delay
		// still shows.
		handlerDelay(new IHandlerDelay() {
			@Override
			public void doWork() {
				showAdMobFullBanner();
			}
		}, delayMillis);
	}

	public static void addAdmobBanner(Activity mActivity, int layoutId, String adUnitId) {
		// The view with layoutId must be a ViewGroup in the activity's content, and events go to
		// an empty listener.
		addAdmobBanner(mActivity, (ViewGroup) mActivity.findViewById(layoutId), new AdListener(), adUnitId);
	}

	/**
	 * With ads on and a network, a banner is added to the layout and loaded.
	 */
	public static void addAdmobBanner(Context mContext, ViewGroup layout, AdListener mAdListener, String adUnitId) {
		if (!isAdmob || !UtilLib.haveNetworkConnection(mContext)) {
			return;
		}
		AdView mAdView = new AdView(mContext);
		mAdView.setAdSize(AdSize.BANNER);
		mAdView.setAdUnitId(adUnitId);
		mAdView.setAdListener(mAdListener);
		// The view is added to the layout before its load starts, so it takes its place while
		// empty.
		layout.addView(mAdView);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * One modal dialog at a time; shown at once on the main thread, posted there from any other.
	 */
	public static void showLoading(final Activity mActivity) {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				// A second call while the dialog is up keeps the existing dialog and does not
				// stack another.
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					return;
				}
				mProgressDialog = new ProgressDialog(mActivity);
				mProgressDialog.setMessage("Loading...");
				mProgressDialog.setCancelable(false);
				mProgressDialog.show();
			}
		});
	}

	public static void hideLoading() {
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
					// Clearing the field lets the next showLoading build a new dialog for whatever
					// activity it is given.
					mProgressDialog = null;
				}
			}
		});
	}

	/**
	 * onDoBackGround runs off the main thread, then onComplelted on it.
	 */
	public static void doBackGround(final IDoBackGround mIDoBackGround) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If this throws, the thread ends and onComplelted is never posted.
				mIDoBackGround.onDoBackGround(false);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						mIDoBackGround.onComplelted();
					}
				});
			}
		}).start();
	}

	/**
	 * Always posted to the main looper, even from the main thread, so the work runs after the
	 * caller returns.
	 */
	public static void handlerDoWork(final IHandler mIHandler) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mIHandler.doWork();
			}
		});
	}

	public static void handlerDelay(final IHandlerDelay mIHandlerDelay, long delayMillis) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				mIHandlerDelay.doWork();
			}
		}, delayMillis);
	}

	private static void runOnMainThread(Runnable mRunnable) {
		// On the main thread the runnable runs at once, so showLoading called there returns with
		// the dialog already shown.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			mRunnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(mRunnable);
		}
	}
}
