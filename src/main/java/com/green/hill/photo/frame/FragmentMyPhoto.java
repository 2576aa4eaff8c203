/*
 * A framework fragment that fills a grid with an AdapterMyPhoto built for the MyPhoto activity,
 * and exposes that adapter so the activity can read its delete list. The host must be MyPhoto,
 * since onAttach casts it. The adapter is created only in onCreateView, so getmAdapterMyPhoto
 * returns null until the view exists.
 */
package com.green.hill.photo.frame;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.green.hill.photo.frame.adapter.AdapterMyPhoto;

public class FragmentMyPhoto extends Fragment implements View.OnClickListener{
	
	GridView gridView;	
	
	MyPhoto mMyPhoto;
	AdapterMyPhoto mAdapterMyPhoto;
	
	public FragmentMyPhoto(MyPhoto ctx) {		
		mMyPhoto = ctx;
	}
	/**
	 * For the system, which rebuilds the fragment with this constructor; onAttach then gives it
	 * its activity.
	 */
	public FragmentMyPhoto() {
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mMyPhoto = (MyPhoto) activity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reuses the same grid layout as FragmentImage.
		View v = inflater.inflate(R.layout.fragment_image, null);
		
		gridView = (GridView) v.findViewById(R.id.gridView);		
		mAdapterMyPhoto = new AdapterMyPhoto(mMyPhoto);
		gridView.setAdapter(mAdapterMyPhoto);	
		
		return v;
		
	}	
	@Override
	public void onClick(View v) {
		
	}
	public AdapterMyPhoto getmAdapterMyPhoto() {
		return mAdapterMyPhoto;
	}
	public void setmAdapterMyPhoto(AdapterMyPhoto mAdapterMyPhoto) {
		this.mAdapterMyPhoto = mAdapterMyPhoto;
	}
	
	
}
