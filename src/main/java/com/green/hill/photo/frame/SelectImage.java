package com.green.hill.photo.frame;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Frame chooser: shows FragmentImage; a tap returns the frame's position to MainGame.
 */
public class SelectImage extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added only on first creation; after a restore, the fragment manager brings the fragment
		// back by itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new FragmentImage(this)).commit();
		}
	}
}
