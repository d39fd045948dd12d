package com.android.engine.tools;

import Ralrino.ProjectA25.MM_TTDFJ._Project;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import org.apache.http.util.EncodingUtils;

/**Api
 * 数值
 * 矩形
 * 排序
 * 装帧
 * 字符串
 * 随机数
 * */
public class Util {
	
	/**
	 * 读取一个不带文件后缀名的JPG格式图片 
	 * @param path	图片路径 如“a/b/c/d”
	 * @return Bitmap
	 * */
	public static Bitmap loadJPGImage(String path){
		// Returns null when the asset is missing or cannot be decoded. The ".jpg" suffix is always
		// appended to path.
		Bitmap img = null;
		try {
			 
			AssetManager am = _Project.mContext.getAssets(); //需要找到访问Asset的类来进行操作
			InputStream is = am.open(path+".jpg");
			img = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			Log.i("TARG", "CREATE IMAGE ERROR"+path +".jpg");
		}
		return img;
	}
	/**
	 * 读取一个不带文件后缀名的PNG格式图片 
	 * @param path	图片路径 如“a/b/c/d”
	 * @return Bitmap
	 * */
	public static Bitmap loadImage(String path){
		// Returns null when the asset is missing or cannot be decoded. The ".png" suffix is always
		// appended to path.
		Bitmap img = null;
		try {
			 
			AssetManager am = _Project.mContext.getAssets(); //需要找到访问Asset的类来进行操作
			InputStream is = am.open(path+".png");
			img = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			Log.i("TARG", "CREATE IMAGE ERROR"+path +".png");
		}
		return img;
	}
	
	/**
	 * 产生一个随机数
	 * @param n
	 * @return 0~n-1之间的int型随机数
	 * */
	public static int getRandomInt(int n){
		// Masking the sign bit keeps the value non-negative before %, so the result lies in
		// 0..n-1. n must be positive; an n of 0 throws ArithmeticException.
		return (rand.nextInt() & 0x7FFFFFFF) % n;
	}
	public static Random rand = new Random(); 
	/**
	 * 给int型数组排序 从大到小
	 * @param x
	 * @return 排序好的int型数组
	 * */
	public static int[] arraySort(int[] x){
		// Insertion sort in place, largest first. The same array is returned, not a copy, so
		// {3,9,1} itself becomes {9,3,1}.
		for (int i=0;i<x.length;i++){
			for (int j=i;(j>0)&&(x[j-1]<x[j]);j--){
				int t = x[j];
				x[j] = x[j - 1];
				x[j - 1] = t;
			}
		}
		return x;
	}
	/**
	 * 给byte型数组排序 从大到小
	 * @param x
	 * @return 排序好的byte型数组
	 * */
	public static byte[] arraySort(byte[] x){
		// Bytes are compared as signed values, so -1 sorts below 0.
		for (int i=0;i<x.length;i++){
			for (int j=i;(j>0)&&(x[j-1]<x[j]);j--){
				byte t = x[j];
				x[j] = x[j - 1];
				x[j - 1] = t;
			}
		}
		return x;
	}
	
	/**
	 * 给byte型数组的[s,e)部分排序 从大到小
	 * @param x 数组
	 * @param s 开始
	 * @param e 结束
	 * @return 排序好的byte型数组
	 * */
	public static byte[] arraySort(byte[] x,int s,int e){//从大到小
		// Only indices s to e-1 move. The inner loop stops at s, so elements before the range are
		// never touched.
		for (int i=s;i<e;i++){
			for (int j=i;(j>s)&&(x[j-1]<x[j]);j--){
				byte t = x[j];
				x[j] = x[j - 1];
				x[j - 1] = t;
			}
		}
		return x;
	}
	
	/**
	 * 给int型数组的[s,e)部分排序 从大到小
	 * @param x
	 * @param s
	 * @param e
	 * @return 排序好的int型数组
	 * */
	public static int[] arraySort(int[] x,int s,int e){//从大到小
		for (int i=s;i<e;i++){
			for (int j=i;(j>s)&&(x[j-1]<x[j]);j--){
				int t = x[j];
				x[j] = x[j - 1];
				x[j - 1] = t;
			}
		}
		return x;
	}
		
	///////////////////////xml:text/////////////////////////////////
	/**
	 * 读取Asset下的文件
	 * @param path	路径
	 * @return 字符
	 * */
	public static String readTextFileUnicode(String path){
		InputStream is;
		// Stays "" when the asset cannot be opened or read.
		String message = "";
		try {
			is = _Project.instance.getResources().getAssets().open(path);//打开asset下的文件，可放defaultXML
			// available() is taken as the whole file size and read in one call. The bytes are
			// decoded together, so the file must be in the encoding named below.
			int length = is.available();
			byte[] buffer = new byte[length];
			is.read(buffer); 
			is.close();
			message = EncodingUtils.getString(buffer, "unicode");  //按unicode进行读取
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		return message;
	}
	
	/**
	 *  字符串分割
	 * @param paint 画笔
	 * @param str	要分割的字符串
	 * @param width	分割部分的宽度
	 * @return 若干分割好的字符串
	 * */
	//字符串分割
	public static String[] getStringSub(Paint paint, String str, int width){   
		Vector vector = new Vector();   
		String content = str;   
		// cut carries the previous piece's length as the starting guess, so the width search below
		// usually moves only a few characters.
		int cut = 1;   
		while(!content.equals("")){    
		int newline = content.indexOf('\n');    
		// A newline at index 0 is not taken by this branch, and the text is then split by width
		// instead.
		if(newline>0)   
		{    
		if (paint.measureText(content.substring(0, newline)) < width)   
		{    
		vector.addElement(content.substring(0, newline));    
		content = content.substring(newline+1);    
		cut=newline+1;   
		continue;    
		}    
		}   
		  
		if (cut>=content.length())    
		{   
			cut=content.length();   
		}    
		if((paint.measureText(content.substring(0,cut))>width)) //如果当前长度大于要换行宽度
		{   
			// Shrinks cut until the prefix fits within width, keeping at least one character. The
			// loop below instead grows it while one more character still fits.
			for (;cut>1&&paint.measureText(content.substring(0,cut))>width;cut--);
		}   
		else
		{    
			for (;cut<content.length()&&paint.measureText(content.substring(0,cut+1))<=width;cut++);
		}   
		vector.addElement(content.substring(0, cut));   
		content = content.substring(cut);  
		}    
		String[] lines = new String[vector.size()];   
		for (int i = 0; i < lines.length; i++) {   
			// Each piece is trimmed, so spaces at break points are dropped.
			lines[i] = (vector.elementAt(i)).toString().trim();   
		}    
		return lines;   
	}
	
	/**
	 * 字符串读取 按关键字从大块数据中获取数据
	 * @param str
	 * @param start
	 * @param end
	 * @param offsetE
	 * @return
	 */
	public static String readTextFromString(String str, String start, String end, int offsetE){
		// An empty start reads from index 0, and an empty end reads to the end of str. The end
		// marker is searched only from the start marker on, and the result is "" if either marker
		// is missing. Example: "a[x]b" with "[" and "]" and offsetE 0 gives "x".
		String s = "";
		int si=0;
		int ei=str.length();
		if (!start.equals("")){
			si = str.indexOf(start);
		}
		if (!end.equals("")){
			ei = str.indexOf(end,si);
		}
		if (si!=-1 && ei!=-1){
			s = str.substring(start.length()+si,ei-offsetE);
		}
		return s.trim();
	}
	
	/**
	 * 字符串读取 按行某段
	 * @param str
	 * @param line
	 * @return
	 */
	public static String readLineFromString(String str, int line){
		boolean find = false;
		String s = str;
		int start = 0;
		int end = 0;
		if (line!=0){
			int n = 0;
			while (!find){
				start = end;
				end = s.indexOf('\n',start+1);		
				if (end<0){
					find=true;
					end=s.length();
				}else{
					if (n==line){
						find=true;
					}
					n++;
				}
			}
			s=s.substring(start,end);
		}else if (s.indexOf('\n')>=0){
			s=s.substring(0,s.indexOf('\n'));
		}
			
		return s.trim();
	}
	/**
	 * 字符替换
	 * @param text
	 * @param value
	 * @param strValue
	 * @return
	 */
	public static String replaceText(String text, String value, String strValue){
		StringBuffer replacedText = new StringBuffer();
		// value must not be empty, or indexOf keeps matching at currentPoint and the loop never
		// advances. Matches are replaced left to right without overlap: replacing "aa" with "x" in
		// "aaa" gives "xa".
		int currentPoint = 0; 
		int valueLength = value.length();
		String replaceValue = "";
		while(text.indexOf(value, currentPoint) > -1){
			replaceValue = text.substring(currentPoint, text.indexOf(value,currentPoint));
			replacedText.append(replaceValue + strValue);
			currentPoint = currentPoint + replaceValue.length() + valueLength;
		}
		replacedText.append(text.substring(currentPoint));
		return replacedText.toString();
	}
	
	
	//////////////////////////////数值/////////////////////////////////////////////
	//UI数值
	public static final byte VALUE_TAG_POINT_X = 0;
	public static final byte VALUE_TAG_POINT_Y = 1;
	/**
	 * Rect indices reuse the point indices, so the first two entries of a rect array read as its
	 * top-left point.
	 */
	public static final byte VALUE_TAG_RECT_X = VALUE_TAG_POINT_X;
	public static final byte VALUE_TAG_RECT_Y = VALUE_TAG_POINT_Y;
	public static final byte VALUE_TAG_RECT_WIDTH = 2;
	public static final byte VALUE_TAG_RECT_HEIGHT = 3;

	/**
	 * 判断点a，b是否在矩形x，y中，x,y 是左上角
	 * @param ax
	 * @param ay
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @return
	 */
	public static boolean isPointInclusionRect(int ax, int ay, int x, int y, int w, int h){
		//顾及屏幕大小
		return ax>=(int)(x*(_Project.instance.canvas.scaleWidth)) && ay>=(int)(y*(_Project.instance.canvas.scaleHeight))
		&& ax<=(int)(x*(_Project.instance.canvas.scaleWidth))+(int)(w*(_Project.instance.canvas.scaleWidth)) 
		&& ay<=(int)(y*(_Project.instance.canvas.scaleHeight))+(int)(h*(_Project.instance.canvas.scaleHeight));
	}
	
	/**
	 * 判断两矩形是否相交
	 * @param ax
	 * @param ay
	 * @param aw
	 * @param ah
	 * @param bx
	 * @param by
	 * @param bw
	 * @param bh
	 * @return
	 */
	public static boolean isRectIntersectRect(int ax, int ay, int aw, int ah,int bx, int by, int bw, int bh){
		// Edges are inclusive, so rectangles that only touch count as intersecting.
		return (ay + ah >= by) && (ay <= by + bh) && (ax + aw >= bx) && (ax <= bx + bw);
	}
	
	/**
	 * 判断矩形a是否被矩形b包含
	 * @param ax
	 * @param ay
	 * @param aw
	 * @param ah
	 * @param bx
	 * @param by
	 * @param bw
	 * @param bh
	 * @return
	 */
	public static boolean isRectInclusionRect(int ax, int ay, int aw, int ah,int bx, int by, int bw, int bh){
		// Also inclusive: a rectangle equal to b counts as contained.
		return ay >= by && (ay + ah) <= (by + bh) && ax >= bx && (ax + aw) <= (bx + bw);
	}
	
	/**
	 * 两点间距离
	 * @param ax
	 * @param ay
	 * @param bx
	 * @param by
	 * @return
	 */
	public static int getDistanceFor2Point(int ax, int ay, int bx, int by){
		// Each coordinate difference must stay within 46340 so its square fits in an int. The
		// result is floored: (0,0) to (3,5) gives 5.
		return Util.getSqrt(Util.getSquare(Math.abs(ax-bx)) + Util.getSquare(Math.abs(ay-by)));
	}
	
	/** 
	 * 获取转换坐标
	 * @param rect	矩形
	 * @param transform 转换类型
	 * 0. N +	左		 不变
	 * 1. Z -	左旋		x=-(y+height);y=x;w=height;h=width
	 * 2. Z 		180			x=-(x+width);y=-(y+height);
	 * 3. Z +	左旋		x=y;y=-(x+width);w=height;h=width
	 * 4. N 	镜像		x=-(x+width)
	 * 5. N +	左旋+镜像	x=-(y+height);y=-(x+width);w=height;h=width
	 * 6. N -	左旋+镜像	y=-(y+height)
	 * 7. N 	镜像		x=y;y=x;w=height;h=width
	 * NULL 方向无操作
	 * */
	public static final byte DIRECTION_NULL=0x00;
	public static final byte DIRECTION_UP=0x01;
	public static final byte DIRECTION_DOWN=0x02;
	public static final byte DIRECTION_LEFT=0x03;
	public static final byte DIRECTION_RIGHT=0x04;
	public static final byte DIRECTION_LEFT_UP=0x05;
	public static final byte DIRECTION_LEFT_DOWN=0x06;
	public static final byte DIRECTION_RIGHT_UP=0x07;
	public static final byte DIRECTION_RIGHT_DOWN=0x08;
	
	/**
	 * 以坐标轴方向移动时转换坐标
	 * @param rect		原始矩形
	 * @param transform	转换方向
	 * @return					转换矩形
	 */
	public static int[] getRectTransformValue(int[] rect, int transform){
		// rect needs at least four entries x, y, w, h. Values other than 0 to 7, including
		// DIRECTION_RIGHT_DOWN, leave all four results at 0. Example: DIRECTION_DOWN on
		// {10,20,30,40} gives {-40,-60,30,40}.
		int[] result = new int[4];
		int x=0,y=0,w=0,h=0;
		int rectX = rect[0];
		int rectY = rect[1];
		int rectW = rect[2];
		int rectH = rect[3];
		switch (transform) {
		case DIRECTION_NULL://NULL
			x=rectX;y=rectY;w=rectW;h=rectH;break;
		case DIRECTION_UP://Z -		左旋
			x=-(rectY+rectH);y=rectX;w=rectH;h=rectW;break;
		case DIRECTION_DOWN://Z		180
			x=-(rectX+rectW);y=-(rectY+rectH);w=rectW;h=rectH;break;
		case DIRECTION_LEFT://Z +	左旋
			x=rectY;y=-(rectX+rectW);w=rectH;h=rectW;break;
		case DIRECTION_RIGHT://N 	镜像
			x=-(rectX+rectW);y=rectY;w=rectW;h=rectH;break;
		case DIRECTION_LEFT_UP://N +	左旋+镜像
			x=-(rectY+rectH);y=-(rectX+rectW);w=rectH;h=rectW;break;
		case DIRECTION_LEFT_DOWN://N -	左旋+镜像
			x=rectX;y=-(rectY+rectH);w=rectW;h=rectH;break;
		case DIRECTION_RIGHT_UP://N 	镜像
			x=rectY;y=rectX;w=rectH;h=rectW;break;
		default:break;
		}
		result[0] = x;
		result[1] = y;
		result[2] = w;
		result[3] = h;
		return result;
	}
	/**
	 * 百分比取值
	 * @param a
	 * @param x
	 * @return a*x%
	 */
	public static int getPercentValue(int a, int x){
		// Integer division truncates toward zero, so getPercentValue(7, 50) is 3. a*x must fit in
		// an int.
		return a*x/100;
	}
	
	private static int getSquare(int n){
		return n*n;
	}
	// 整数平方根（逐位求法）
	public static int getSqrt(int n)
	{
		// k steps through powers of four from 2^30 down to 1. The result is the floor root, e.g.
		// 10 gives 3; negative n gives 0.
		int l = 0;
		for(int k = 1 << 30; k != 0; k >>= 2)
		{
			int j = l + k;
			l >>= 1;
			if(j <= n)
			{
				n -= j;
				l += k;
			}
		}
		return l;
	}
	
	///////////////////////////通用/////////////////////////////////
	
	/**
	 * 打开Asset下的文件
	 * @param path
	 * @return 输入流，失败时为null
	 */
	public static InputStream readInputStreamFromAssets(String path){
		AssetManager am = _Project.mContext.getAssets();
		// Returns null if the asset cannot be opened. The caller must close the stream.
		InputStream stream = null;
		try {
			stream = am.open(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stream;
	}
}
