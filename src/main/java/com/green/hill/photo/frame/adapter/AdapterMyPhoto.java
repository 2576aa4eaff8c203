/*
 * Grid adapter for the saved photos. It reads the paths under Config.PATH_FILE_ROOT once, when it
 * is built. It marks photos for deleting by path in listFileDelete, and MyPhoto reads that list
 * through getListFileDelete and shows its trash button while the list is not empty. Each item is a
 * square a third of the screen wide, decoded at a reduced size.
 */
package com.green.hill.photo.frame.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baselib.myconfig.ConfigScreen;
import com.green.hill.photo.frame.Config;
import com.green.hill.photo.frame.MyPhoto;
import com.green.hill.photo.frame.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved photos; a tap shows one, a long press marks or unmarks it for deleting.
 */
public class AdapterMyPhoto extends BaseAdapter {

	MyPhoto mMyPhoto;
	/**
	 * A snapshot of the folder; files added or removed later appear only in a new adapter.
	 */
	ArrayList<String> listFile = new ArrayList<String>();
	/**
	 * Marks are kept by path, not by position, so they survive view recycling.
	 */
	ArrayList<String> listFileDelete = new ArrayList<String>();
	/**
	 * Side of each square item in pixels.
	 */
	int pWHItem;

	public AdapterMyPhoto(MyPhoto mMyPhoto) {
		this.mMyPhoto = mMyPhoto;
		for (File mFile : new File(Config.PATH_FILE_ROOT).listFiles()) {
			listFile.add(mFile.getAbsolutePath());
		}
		// Three items a row.
		pWHItem = ConfigScreen.SCREENWIDTH / 3;
	}

	@Override
	public int getCount() {
		return listFile.size();
	}

	@Override
	public Object getItem(int position) {
		return listFile.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled views are reused, so the size, image, mark and listeners are all set again
		// below.
		if (convertView == null) {
			convertView = View.inflate(mMyPhoto, R.layout.item_over, null);
		}
		final String path = listFile.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		image.getLayoutParams().width = pWHItem;
		image.getLayoutParams().height = pWHItem;
		// The file is decoded on every bind; nothing is cached.
		image.setImageBitmap(decodeSmall(path));
		final ImageView item_select_over = (ImageView) convertView.findViewById(R.id.item_select_over);
		item_select_over.getLayoutParams().width = pWHItem;
		item_select_over.getLayoutParams().height = pWHItem;
		// The overlay's visibility comes from the marked set, so a recycled view shows the mark of
		// its current path.
		item_select_over.setVisibility(listFileDelete.contains(path) ? View.VISIBLE : View.GONE);

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mMyPhoto.showDialogShowImage(position, path);
			}
		});
		convertView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// remove returns true only when the path was marked, so each long press toggles
				// the mark.
				if (listFileDelete.remove(path)) {
					item_select_over.setVisibility(View.GONE);
				} else {
					listFileDelete.add(path);
					item_select_over.setVisibility(View.VISIBLE);
				}
				// The trash shows only while at least one photo is marked.
				mMyPhoto.setVisiableTrash(listFileDelete.isEmpty() ? View.GONE : View.VISIBLE);
				// Returning true consumes the long press, so the click listener does not also
				// fire.
				return true;
			}
		});
		return convertView;
	}

	/**
	 * Decodes at a power of two that keeps the photo at least the item's size.
	 */
	private Bitmap decodeSmall(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Doubles while both sides, divided again, still reach the item size. With a 1000 x 800
		// photo and items 106 wide: 500 x 400 passes, 250 x 200 passes, and 125 x 100 fails, so
		// the sample size is 4 and the decode gives 250 x 200.
		while (options.outWidth / (options.inSampleSize * 2) >= pWHItem
				&& options.outHeight / (options.inSampleSize * 2) >= pWHItem) {
			options.inSampleSize *= 2;
		}
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Returns the adapter's own list, so a caller's changes also change which items show as
	 * marked.
	 */
	public ArrayList<String> getListFileDelete() {
		return listFileDelete;
	}
}
