/*
 * The start screen activity. onCreate sets up ads, reads the screen size and prepares storage
 * through MyFile.ini, then sizes the buttons and wires them. It also builds the more-apps icon row
 * once the layout is measured, and hides a loading overlay after three seconds before showing an
 * interstitial. The buttons open the game, the saved-photos screen (after an interstitial when one
 * is loaded), the developer's store list and this app's store page. Back shows a more-apps dialog
 * instead of leaving.
 */
package com.green.hill.photo.frame;

import admob.libs.MyLibActivity;
import admob.libs.MyLibUtil;
import admob.libs.myinterface.IHandler;
import admob.libs.myinterface.IHandlerDelay;
import admob.libs.util.UtilActivity;
import admob.libs.util.UtilLib;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baselib.myconfig.ConfigScreen;
import com.green.hill.photo.frame.myinterface.IButtonClick;

import java.io.File;

import libs.dialogmoreappoffline.ershipst.DialogMoreAppViewPage;

public class MyMenu extends MyLibActivity {
	
	ImageView btnStart, btnGallery, btnMore, btnRate;
	
	DialogMoreAppViewPage mDialogMoreAppViewPage;
	
	int pWHbg;
	
	/**
	 * Parallel to package_app: tapping icon[i] opens the store page of package_app[i], so both
	 * arrays must keep the same length and order.
	 */
	int[]icon = {
			R.drawable.icon1,
			R.drawable.icon2,
			R.drawable.icon3,
			R.drawable.icon4,
			R.drawable.icon5,
			R.drawable.icon6,
	};	
	
	String[]package_app = {
			"com.lovephoto.weddingphoto",
			"com.photocollage.photoframe.newframe",
			"com.beautiful.photo.frames",
			"com.loveframe.lovecollage.love",
			"com.cuteframe.cutecollage.cute",
			"com.loveframe.lovecollage",
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		MyLibUtil.setAdmob(true);
		UtilActivity.requestWindowFeature(this);
		super.onCreate(savedInstanceState);	
		// Must run before resizeButton, which reads ConfigScreen.SCREENWIDTH.
		ConfigScreen.ini(this);
		// Must run before nextMyPhoto, which lists Config.PATH_FILE_ROOT.
		MyFile.ini(this);			
		setContentView(R.layout.activity_menu);		
		
		btnStart = (ImageView) findViewById(R.id.btn_start);
		btnGallery = (ImageView) findViewById(R.id.btn_gallery);
		btnMore = (ImageView) findViewById(R.id.btn_more);
		btnRate = (ImageView) findViewById(R.id.btn_rate);
		
		resizeButton();
		
		handlerButtonClick();
		
		addListMoreApp();
		
		mDialogMoreAppViewPage = new DialogMoreAppViewPage(this);
		
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFullBanner);
		
		MyLibUtil.addAdmobBanner(this, R.id.AdMob, Config.keyAdmob);
		
		// The overlay swallows taps on the menu until the delayed task hides it.
		final LinearLayout loading = (LinearLayout) findViewById(R.id.loading);
		loading.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Consumes clicks while the loading overlay is shown
				
			}
		});
		
		// After 3000 ms, hides the overlay and shows the interstitial.
		MyLibUtil.handlerDelay(new IHandlerDelay() {
			
			@Override
			public void doWork() {
				loading.setVisibility(View.GONE);
				MyLibUtil.showAdMobFullBanner();				
			}
		}, 3000);
		
	}	
	
	public void resizeButton() {
		
		// Each button is two sixths of the screen width, using integer division: on a 1080 px
		// screen, 1080/6*2 = 360, and the height is 360*120/309 = 139, which keeps a 309:120 image
		// ratio.
		int buttonW = ConfigScreen.SCREENWIDTH/6*2;
		int buttonH = buttonW*120/309;
		
		btnStart.getLayoutParams().width = buttonW;
		btnStart.getLayoutParams().height = buttonH;
		
		btnGallery.getLayoutParams().width = buttonW;
		btnGallery.getLayoutParams().height = buttonH;
		
		btnMore.getLayoutParams().width = buttonW;
		btnMore.getLayoutParams().height = buttonH;
		
		btnRate.getLayoutParams().width = buttonW;
		btnRate.getLayoutParams().height = buttonH;		
		
		ImageView title_more = (ImageView) findViewById(R.id.title_more);
		// The title is a third of the width: 1080 gives 360 wide and 360*73/338 = 77 high, which
		// keeps a 338:73 ratio.
		int title_moreW = ConfigScreen.SCREENWIDTH/3;
		int title_moreH = title_moreW *73/338; 
		title_more.getLayoutParams().width = title_moreW;
		title_more.getLayoutParams().height = title_moreH;
		
	}
	
	public void handlerButtonClick(){
		// Callbacks fire only when the finger is released inside the button; see setButtonClick.
		setButtonClick(btnStart, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				UtilActivity.nextActivity(MyMenu.this, false, MainGame.class);				
			}
		});
		
		setButtonClick(btnGallery, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				nextMyPhoto();
				
			}
		});
		
		setButtonClick(btnMore, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				UtilLib.nextMyListAppOnGooglePlay(MyMenu.this, Config.DEVELOPER);			
			}
		});
		
		setButtonClick(btnRate, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				UtilLib.showDetailApp(MyMenu.this, getPackageName());			
			}
		});
	}
	
	/**
	 * On press, dims the view and stores its bounds in parent coordinates. Each later event turns
	 * the view-relative touch point into parent coordinates and tests it against those bounds. For
	 * example, a view at left 100, top 200 with a touch at (10, 5) gives (110, 205). A release
	 * inside restores full alpha and calls the callback. Leaving the bounds restores alpha and
	 * rotation and returns false.
	 */
	public void setButtonClick(final View view, final IButtonClick mIButtonClick) {
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == Constant.ACTION_DOWN) {					
					view.setAlpha(0.7f);
					rect = new Rect(v.getLeft(), v.getTop(),
							v.getRight(), v.getBottom());
				} else {
					if(rect.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
						if(event.getAction() == Constant.ACTION_UP) {
							view.setAlpha(1f);
							if(mIButtonClick != null) {
								mIButtonClick.onUpButtonClick();
							}							
						}
						// Returning true keeps the following events of the gesture coming to this
						// listener.
						return true;
					} else {						
						view.setAlpha(1f);
						view.setRotation(0);
						return false;
					}
				}	
				return true;
			}
		});
	}
	
	public void addListMoreApp(){
		final LinearLayout listMoreApp = (LinearLayout) findViewById(R.id.layoutListMore);
		
		// The row has no width before layout, so the icons are built in the first global layout
		// pass. The listener is then removed so they are added only once.
		listMoreApp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				
				// Each icon is 8/10 of the row width, using integer division: a 500 px row gives
				// 500/10*8 = 400.
				pWHbg = listMoreApp.getWidth()/10*8;
				for (int i = 0; i < icon.length; i++) {						
	 
					final View mView = View.inflate(MyMenu.this, R.layout.item_more, null);
					final ImageView img_icon = (ImageView) mView.findViewById(R.id.image);
					img_icon.getLayoutParams().width = pWHbg;
					img_icon.getLayoutParams().height = pWHbg;
					img_icon.setImageResource(icon[i]);

					// A final copy of i, so each listener opens its own package.
					final int iconIndex = i;
					setButtonClick(mView, new IButtonClick() {							
						@Override
						public void onUpButtonClick() {
							UtilLib.showDetailApp(MyMenu.this, package_app[iconIndex]);
						}
					});					
					// The view is added in a posted task, which runs after the current layout
					// callback instead of changing the hierarchy during it.
					listMoreApp.post(new Runnable() {						
						@Override
						public void run() {
							listMoreApp.addView(mView);
						}
					});					
				}
				
				// removeOnGlobalLayoutListener exists only from API 16; older versions need the
				// deprecated name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					listMoreApp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					listMoreApp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}	
			}
		});	
		
		
	}
	
	public void nextMyPhoto(){
		File mFile = new File(Config.PATH_FILE_ROOT);
		// When PATH_FILE_TMP equals PATH_FILE_ROOT, the share file made by MyFile.ini sits here,
		// so the folder is never empty.
		if(mFile.listFiles().length == 0){
			UtilLib.showToast(MyMenu.this, "My Photo is empty!");
		}else{
			MyLibUtil.handlerDoWork(new IHandler() {
				
				@Override
				public void doWork() {
					// If an interstitial is ready, MyPhoto opens only when the ad is closed;
					// otherwise it opens at once.
					if(MyLibUtil.interstitial.isLoaded()){
						
						MyLibUtil.showAdMobFullBanner(new MyLibUtil.IAdmob() {
							
							@Override
							public void onAdOpened() {
								
							}
							
							@Override
							public void onAdLoaded() {
								
							}
							
							@Override
							public void onAdLeftApplication() {
								
							}
							
							@Override
							public void onAdFailedToLoad() {
								
							}
							
							@Override
							public void onAdClosed() {
								
								Intent mIntent =  new Intent(MyMenu.this, MyPhoto.class);
								MyMenu.this.startActivity(mIntent);								
							}
						});
						
					}else{
						
						Intent mIntent =  new Intent(MyMenu.this, MyPhoto.class);
						MyMenu.this.startActivity(mIntent);						
						
					}
				}
			});
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back opens the more-apps dialog instead of finishing the activity.
		mDialogMoreAppViewPage.show();		
	}
	
}
