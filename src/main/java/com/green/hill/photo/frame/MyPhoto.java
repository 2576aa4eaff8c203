/*
 * The saved-photos screen: it hosts FragmentMyPhoto in R.id.container under a top bar that holds
 * back and trash buttons. The trash button starts hidden, and setVisiableTrash lets other code
 * show it. Confirming a delete removes the files in the fragment adapter's delete list on a
 * background task. The fragment is then replaced with a new one so the grid is rebuilt; refresh
 * does the same swap without deleting anything. showDialogShowImage opens a single image in a
 * dialog.
 */
package com.green.hill.photo.frame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilActivity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baselib.myconfig.ConfigScreen;
import com.green.hill.photo.frame.dialog.DialogConfirmDelete;
import com.green.hill.photo.frame.dialog.DialogShowImage;
import com.green.hill.photo.frame.myinterface.IButtonClick;
import com.green.hill.photo.frame.myinterface.IDialogDelete;

import java.io.File;
import java.util.ArrayList;

public class MyPhoto extends Activity implements View.OnClickListener{

	LinearLayout layoutListMenuLeft;
	ImageView image_trash;
	FragmentMyPhoto mFragmentMyPhoto;
	TextView txtTitleTopLayerMain;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		MyLibUtil.setAdmob(true);
		super.onCreate(savedInstanceState);
		UtilActivity.requestWindowFeature(this);
		setContentView(R.layout.activity_myphoto);
		
		RelativeLayout layoutTop = (RelativeLayout) findViewById(R.id.layoutTop);
		final int layoutTop_W = ConfigScreen.SCREENWIDTH;
		// The bar height keeps a 720:80 ratio to the screen width: 720 gives 80, and 1080 gives
		// 120.
		final int layoutTop_H = layoutTop_W*80/720;
		layoutTop.getLayoutParams().width = layoutTop_W;
		layoutTop.getLayoutParams().height = layoutTop_H;
		
		
		// Added only on first creation; after restore the system recreates the fragment, and
		// mFragmentMyPhoto then points to that one.
		if (savedInstanceState == null) {
			// The constructor stores this activity directly; onAttach would set it anyway.
			mFragmentMyPhoto = new FragmentMyPhoto(this);
			getFragmentManager().beginTransaction()
					.add(R.id.container, mFragmentMyPhoto).commit();
		} else {
			// Without this lookup, mFragmentMyPhoto would stay null after recreation, and the
			// trash dialog would fail when it reads the adapter.
			mFragmentMyPhoto = (FragmentMyPhoto) getFragmentManager().findFragmentById(R.id.container);
		}
		
		ImageView btn_back = (ImageView) findViewById(R.id.btn_back);
		setButtonClick(btn_back, new IButtonClick() {
			
			@Override
			public void onUpButtonClick() {
				onBackPressed();			
			}
		});
		// Buttons are 9/10 of the bar height, using integer division: a 120 px bar gives 120/10*9
		// = 108, and an 80 px bar gives 72.
		final int btn_back_WH = layoutTop_H/10*9;
		btn_back.getLayoutParams().width = btn_back_WH;
		btn_back.getLayoutParams().height = btn_back_WH;
		
		image_trash = (ImageView) findViewById(R.id.image_trash);
		setVisiableTrash(View.GONE);
		image_trash.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {					
				DialogConfirmDelete mDialogConfirmDelete = new DialogConfirmDelete(MyPhoto.this, new IDialogDelete() {									
					
					@Override
					public void OnYesClick() {
						
						// Reads the list from the adapter of the current fragment, which exists
						// only once that fragment's view has been created.
						deleteListFile(mFragmentMyPhoto.getmAdapterMyPhoto().getListFileDelete());
						
					}
					
					@Override
					public void OnNoClieck() {
											
					}
				});
				mDialogConfirmDelete.setTitleAndMessage("Delete", "Do you want delete all image?");
				mDialogConfirmDelete.show();
			}
		});
		image_trash.getLayoutParams().width = btn_back_WH;
		image_trash.getLayoutParams().height = btn_back_WH;
		
		MyLibUtil.addAdmobBanner(MyPhoto.this, R.id.layoutAdmob, Config.keyAdmob);

	}
	
	/**
	 * Same press, slide-out and release handling as MyMenu.setButtonClick; the callback runs only
	 * on a release inside the view's bounds.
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu mMenu) {
		
		getMenuInflater().inflate(R.menu.list_item_myphoto, mMenu);
		return true;
	}	
	
	
	/**
	 * Takes one of the View visibility constants, such as View.GONE.
	 */
	public void setVisiableTrash(int visiable){
		image_trash.setVisibility(visiable);
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Shows the loading indicator and deletes the listed paths on a background task, skipping any
	 * that no longer exist. When the task completes, it hides the trash button, swaps in a new
	 * fragment and hides the loading indicator.
	 */
	public void deleteListFile(final ArrayList<String> listFileDelete){
		
		MyLibUtil.showLoading(this);
		MyLibUtil.doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				for(String linkFile : listFileDelete){
					File mFile = new File(linkFile);
					if(mFile.exists()){
						mFile.delete();
					}
				}
				
			}
			
			@Override
			public void onComplelted() {
				setVisiableTrash(View.GONE);
				// A new fragment takes the old one's place in the container.
				mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
				getFragmentManager().beginTransaction()
						.replace(R.id.container, mFragmentMyPhoto).commit();
				MyLibUtil.hideLoading();
			}
		});	
	}
	
	/**
	 * Rebuilds the grid by the same fragment swap, without deleting any files or changing the
	 * trash button.
	 */
	public void refresh(){
		// Same as the post-delete rebuild: the new fragment replaces the old one.
		mFragmentMyPhoto = new FragmentMyPhoto(MyPhoto.this);
		getFragmentManager().beginTransaction()
				.replace(R.id.container, mFragmentMyPhoto).commit();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		
		}
	}

	
	/**
	 * Passes the grid position and the image path to DialogShowImage.
	 */
	public void showDialogShowImage(int position, String pathImageSave) {
		DialogShowImage mDialogShowImage = new DialogShowImage(MyPhoto.this, position, pathImageSave);
		mDialogShowImage.show();
	}
	
	
}
