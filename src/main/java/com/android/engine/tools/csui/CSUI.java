/*
 * Loads a Cocos Studio JSON layout from the app assets, builds a tree of UI elements under one
 * root panel, and passes painting and touch events to that tree. The constructor reads the file as
 * ANSI text, parses it, reads the design size, and builds the root panel from "widgetTree".
 * Elements keep a reference back to this object and read its design height, offsets, root
 * directory and resource pool. If parsing fails, rootPanel stays null: painting and touching then
 * do nothing, while the finders need a root panel.
 */
package com.android.engine.tools.csui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CSUI {
	protected Activity mainActivity; 
	protected CSUII csuii = null;
	
	protected ResourcePool resourcePool = null;
	/**
	 * Directory of the layout file, ending in "/", which ResourcePool puts in front of image
	 * names.
	 */
	protected String rootDir;
	
	protected JSONObject joRoot;
	protected JSONObject joWidgetTree;
	protected UIE_Panel rootPanel;
	
	public int designHeight;
	public int designWidth;
	
	/**
	 * Added to each element's position when it is painted and when it is hit-tested, so setting it
	 * moves the whole layout.
	 */
	public float xOffset;
	public float yOffset;
	
	/**
	 * Order matters here. mainActivity must be set before loadAnsi uses it, and designHeight must
	 * be read before the root panel is built, because each element flips its y against it.
	 */
	public CSUI(String cocosStudioJsonFile,CSUII _csuii, Activity _mainActivity){
		resourcePool = new ResourcePool(this);
		csuii = _csuii;
		mainActivity = _mainActivity;
		xOffset = 0;
		yOffset = 0;
		
		rootDir = getDir(cocosStudioJsonFile);
		String message = loadAnsi(cocosStudioJsonFile);
		try {
			joRoot = new JSONObject(message);
			// A missing "designHeight" or "designWidth" throws inside this try, so the whole
			// layout is dropped and joRoot becomes null.
			designHeight = joRoot.getInt("designHeight");
			designWidth = joRoot.getInt("designWidth");
		} catch (JSONException e) {
			joRoot = null;
			System.out.println("joRoot创建失败");
			e.printStackTrace();
		}
		if(joRoot != null){
			try {
				joWidgetTree= joRoot.getJSONObject("widgetTree");
			} catch (JSONException e) {
				joWidgetTree = null;
				e.printStackTrace();
			}
		}
		
		if(joWidgetTree != null){
			rootPanel = new UIE_Panel(joWidgetTree, this);
		}
	}
	protected String loadAnsi(String path) {
		String message = "";
		InputStream is;
		try {
			is = mainActivity.getResources().getAssets().open(path);//打开asset下的文件，可放defaultXML
			// Returns "" when the asset cannot be read, which the JSON reader then refuses.
			int length = is.available();
			byte[] buffer = new byte[length];
			is.read(buffer); 
			is.close();
			message = EncodingUtils.getString(buffer, "ansi");  //按ansi进行读取
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
        return message;
	}
	
	public void paint(Canvas canvas, Paint paint){
		if(rootPanel != null){
			rootPanel.onPaint(canvas, paint);
		}
	}
	
	/**
	 * The offset stays in place after this call, so later plain paint() calls and touch hit tests
	 * use it too.
	 */
	public void paint(Canvas canvas, Paint paint, float x, float y){
		xOffset = x;
		yOffset = y;
		paint(canvas, paint);
	}
	
	public boolean onTouch(MotionEvent event){
		if(rootPanel != null){
			return rootPanel.onTouch(event);
		}
		return false;
	}
	
	/**
	 * Divides by the scale to turn screen pixels into design units: a touch at x 960 with scaleX 2
	 * is tested at 480. The location is put back afterwards, so the caller's event is unchanged.
	 */
	public boolean onTouch(MotionEvent event, float scaleX, float scaleY){	
		float oriX = event.getX();
		float oriY = event.getY();
		event.setLocation(oriX/scaleX, oriY/scaleY);
		boolean handled = onTouch(event);
		event.setLocation(oriX, oriY);
		return handled;
	}
	
	/**
	 * Recycles and empties the bitmap cache. Images requested after this are loaded from assets
	 * again.
	 */
	public void releaseRes(){
		resourcePool.releaseAll();
	}
	
	///////////////////////////Finder/////////////////
	public UIE_Button getButton(String name){
		// The finders cast whatever findChild returns. An unknown name gives null, and a name that
		// belongs to another element type throws ClassCastException.
		return (UIE_Button)rootPanel.findChild(name);
	}
	public UIE_ImageView getImageView(String name){
		return (UIE_ImageView)rootPanel.findChild(name);
	}
	public UIE_Label getLabel(String name){
		return (UIE_Label)rootPanel.findChild(name);
	}
	public UIE_LabelAtlas getLabelAtlas(String name){
		return (UIE_LabelAtlas)rootPanel.findChild(name);
	}
	public UIE_Panel getPanel(String name){
		return (UIE_Panel)rootPanel.findChild(name);
	}
	public UIE_TextArea getTextArea(String name){
		return (UIE_TextArea)rootPanel.findChild(name);
	}
	//ToShort//////////////////////////////////////////////////////////////////////////////
	// 取文件所在目录（含结尾的"/"）
	private String getDir(String cocosStudioJsonFile) {
		// Keeps the trailing "/" so image names can be appended: "ui/main.json" gives "ui/", and a
		// name with no "/" gives "".
		String dir = "";  
		char[] chars = cocosStudioJsonFile.toCharArray();
		for(int i = chars.length-1; i>=0; --i)
		{
			if(chars[i] == '/')
			{
				dir = cocosStudioJsonFile.substring(0, i + 1);
				break;
			}
		}
		return dir;
	}
}
