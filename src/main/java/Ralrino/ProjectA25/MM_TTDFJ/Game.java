/*
 * Tracks which game screen is active, sets up each screen when it is entered, loads help and about
 * text, and keeps a five-entry high-score table. init must run first, because setState writes to
 * the view and doScore saves through mo, and both are set only by init. The state codes and
 * isLogicOn are static, so every Game instance shares them. setState resets the cursor and
 * counters on every change, and doScore saves the score table after each insertion.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.engine.tools.Util;

public class Game {

	public static final byte STATE_LOGO 	= 0;
	public static final byte STATE_CG		= 1;
	public static final byte STATE_COVER 	= 2;
	public static final byte STATE_STANDARD 	= 3;
	public static final byte STATE_HELP		= 10;
	public static final byte STATE_ABOUT	= 11;
	public static final byte STATE_LOADING	= 12;
	public static final byte STATE_SCORE	= 13;
	public static final byte STATE_OPTIONS	= 9;
	public static final byte STATE_MENU		= 8;
	public static final byte STATE_TEACH	= 15;
	public static final byte STATE_COPYRIGHT = 16;
	public static final byte STATE_Zhanjixuanze = 17;
	public static final byte STATE_Moshixuanze = 18;
	public static final byte STATE_Guankaxuanze = 19;
	public static final byte STATE_zhongjiwuqi = 22;
	public static final byte STATE_guankadituyanshi = 23;
	
	public static final byte STATE_PAY_MENU			 = 20;
	public static final byte STATE_PAY_INFO			 = 21;
	public static final byte STATE_NULL		= -1;
	/**
	 * Byte codes are not contiguous (for example, 8, 9 and 17 to 23), so compare against the named
	 * constants rather than ranges.
	 */
	public static byte state = STATE_NULL;
	public static byte stateLast;
	public static byte stateNext;
	
	public static final byte ACTION_TYPE_NULL = -1;
	public static final byte ACTION_TYPE_MOVEMENT	= 0;
	public static final byte ACTION_TYPE_ATTACK		= 1;
	public static final byte ACTION_TYPE_BEATEN		= 2;
	public static final byte ACTION_TYPE_DEATH		= 3;
	
	public static boolean isLogicOn;
	
	public  int[] scoreArray = new int[5];
	
	public String[] strCover = {"开始游戏","游戏设置","游戏帮助","游戏关于","更多精彩","退出游戏"};
	public String[] strMenu = {"继续游戏","游戏设置","游戏帮助","回主菜单"};

	public String strOptions = "音乐";
	public static final byte TEXT_TYPE_HELP		= 1;
	public static final byte TEXT_TYPE_ABOUT	= 2;
	public String[][] strText;
	public int textDrawX;
	public int textDrawY;
	public int textDrawAreaX;
	public int textDrawAreaY;
	public int textDrawAreaW;
	public int textDrawAreaH;
	public byte textPageNumber;
	public byte textLineNumber;
	public int textPageIndex;
	public MyView view;
	public byte menuItemNumber;
	public byte menuIndex;
	public byte index;
	public int count = 0;
	
	public MyOption mo;

	/**
	 * Two loads run in order: slot 3 first, then the always-kept slot that doScore later saves to.
	 */
	public void init(MyView v){
		view = v;
		mo = new MyOption();
		mo.loadData((byte) 3, this);
		mo.loadData(MyOption.RMS_DATA_ALWAYS, this);
	}

	
	/**
	 * The previous screen goes into stateLast before it is overwritten. Only options, menu and
	 * cover get a nonzero item count (1, 4 and 6). The menu and cover counts match the lengths of
	 * strMenu and strCover. Every other state gets 0.
	 */
	public void setState(byte s){
		stateLast = state;
		stateNext = STATE_NULL;
		menuItemNumber = 0;
		switch(s){
		
		case STATE_OPTIONS:
			menuItemNumber = 1;
			break;
			case STATE_MENU:
			menuItemNumber = 4;
			break;
		case STATE_COVER:
			menuItemNumber = 6;
			break;
		
		}
		// The view offsets, the cursor index and the frame count are reset, so every screen starts
		// from its origin with the first item selected.
		view.xExcursion = 0;
		view.yExcursion = 0;
		index = 0;
		count = 0;
		state = s;
		isLogicOn = false;
	}
	
	/* 创建文字类 */
	public void createText(byte textType){
		// Both types use the same 118 by 95 area at (60, 122) and produce a single page. For an
		// unknown type, nothing is changed.
		switch(textType){
		
		case TEXT_TYPE_HELP:
			textDrawX = 60;
			textDrawY = 122;
			textDrawAreaX = 60;
			textDrawAreaY = 122;
			textDrawAreaW = 118;
			textDrawAreaH = 95;
			textPageNumber = 1;
			String bufferHelp = Util.readTextFileUnicode("info/info_help.bmt");
			strText = new String[textPageNumber][];
			// The help text goes to Util.readTextFromString with the markers "[Control]" and "!!".
			// The String array that getStringSub builds for the 118 width then becomes page 0.
			strText[0] = Util.getStringSub(MyCanvas.paint,Util.readTextFromString(bufferHelp, "[Control]", "!!", 0),textDrawAreaW);
			break;
			
		case TEXT_TYPE_ABOUT:
			textDrawX = 60;
			textDrawY = 122;
			textDrawAreaX = 60;
			textDrawAreaY = 122;
			textDrawAreaW = 118;
			textDrawAreaH = 95;
			textPageNumber = 1;
			strText = new String[textPageNumber][];
			strText[0] = Util.getStringSub(MyCanvas.paint, Util.readTextFileUnicode("info/info_about.bmt"),textDrawAreaW);
			break;
		}
		
	}
	/* 删除文字类 */
	public void releaseText(){
		// textDrawAreaX and textDrawAreaY are not reset here. createText sets them again on the
		// next load.
		textDrawX = 0;
		textDrawY = 0;
		textDrawAreaW = 0;
		textDrawAreaH = 0;
		textPageNumber = 0;
		textPageIndex = 0;
		textLineNumber = 0;
		if(strText!=null){
			for(int i=0;i<strText.length;i++){
				if(strText[i]!=null){
					for(int j=0;j<strText[i].length;j++){
						strText[i][j] = null;
					}
				}
			}
			strText = null;
		}
	}
	
	
	/**
	 * Assumes scoreArray is sorted from highest to lowest. A new score replaces the last entry
	 * only if it is strictly greater, then swaps upward past every smaller entry. For example, 35
	 * into [50,40,30,20,10] gives [50,40,30,20,35], then [50,40,30,35,20], then [50,40,35,30,20].
	 * A score that ties or falls below the lowest entry returns before anything is saved.
	 */
	public void doScore(int score) {
		
		for(int i=0;i<scoreArray.length;i++){
			
			if(i==0){
				if(score<=scoreArray[scoreArray.length-1-i]){
					return;
				}
				scoreArray[scoreArray.length-1-i] = score;
			} else{
				if(score>scoreArray[scoreArray.length-1-i]){
					int tempScore = scoreArray[scoreArray.length-1-i];
					scoreArray[scoreArray.length-1-i] = score;
					scoreArray[(scoreArray.length-1-i)+1] = tempScore;
				}
			}
		}
		// Saves only after a score was inserted, because the early return skips this call.
		mo.saveData(MyOption.RMS_DATA_ALWAYS, this);
	}
}
