/*
 * A support-library fragment that shows a grid of images whose adapter is built on a background
 * task while a loading indicator is shown. The host activity must be a SelectImage, because both
 * the constructor and onAttach cast it and keep it as the context and as the adapter's source.
 * onCreateView inflates the layout, starts the background build of AdapterImage, and on completion
 * sets the adapter on the grid and hides the loading indicator.
 */
package com.green.hill.photo.frame;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.green.hill.photo.frame.adapter.AdapterImage;

public class FragmentImage extends Fragment{

	Context mContext ;
	GridView gridView;
	AdapterImage mAdapterImage;
	
	SelectImage mSelectImage;
	public FragmentImage(Context ctx) {		
		mContext = ctx;
		// Throws ClassCastException if the context is not a SelectImage.
		mSelectImage =  (SelectImage) ctx;
	}
	/**
	 * For the system, which rebuilds the fragment with this constructor; onAttach then gives it
	 * its activity.
	 */
	public FragmentImage() {
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mContext = activity;
		mSelectImage = (SelectImage) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_image, null);	
		gridView = (GridView) v.findViewById(R.id.gridView);
		MyLibUtil.showLoading(mSelectImage);
		MyLibUtil.doBackGround(new IDoBackGround() {
			
			@Override
			public void onDoBackGround(boolean isCancelled) {
				mAdapterImage = new AdapterImage(mSelectImage);							
			}
			
			@Override
			public void onComplelted() {
				gridView.setAdapter(mAdapterImage);	
				MyLibUtil.hideLoading();	
			}
		});			
		return v;		
	}	
	
}
