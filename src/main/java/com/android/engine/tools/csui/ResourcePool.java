/*
 * Caches bitmaps by file name for one CSUI. A bitmap is loaded from assets the first time it is
 * requested, using the layout's root directory plus the name. getImage returns the cached copy
 * when there is one. releaseAll recycles and removes every entry, after which images load again on
 * demand.
 */
package com.android.engine.tools.csui;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

//////////////////////////ToShort//////////////////////////////////////////////////////////////////////////////

public class ResourcePool {
	protected Hashtable<String, Bitmap> imageHashTable = null;
	protected CSUI csui = null;
	protected ResourcePool(CSUI _csui){
		imageHashTable = new Hashtable<String, Bitmap>();
		csui = _csui;
	}
	
	protected Bitmap getImage(String imgFileName){
		Bitmap targetImage = null;
		// A null name, or the literal string "null" as written in the JSON, returns null without
		// touching assets.
		if(!(imgFileName ==null || imgFileName.equals("null"))){
			targetImage = imageHashTable.get(imgFileName);
			if(targetImage == null){
				targetImage = loadBitmap(csui.rootDir+imgFileName, csui.mainActivity);
				// Hashtable不接受null值
				if(targetImage != null){
					imageHashTable.put(imgFileName, targetImage);
				}
			}
		}
		return targetImage;
	}
	
	private static Bitmap loadBitmap(String imgFileName, Activity mainActivity){
		Bitmap img = null;
		if(imgFileName!=null){
			try {
				AssetManager am = mainActivity.getAssets(); //需要找到访问Asset的类来进行操作
				InputStream is = am.open(imgFileName);
				img = BitmapFactory.decodeStream(is);
				is.close();
			} catch (Exception e) {
				Log.i("TARG", "CREATE IMAGE ERROR" + imgFileName);
			}
		}
		return img;
	}
	
	protected void releaseAll(){
		Enumeration<String> e = imageHashTable.keys();
		while(e.hasMoreElements()){
			String key = e.nextElement();
			// After recycle, any bitmap a caller still holds from getImage can no longer be drawn.
			imageHashTable.get(key).recycle();
			imageHashTable.remove(key);
		}
	}
}
