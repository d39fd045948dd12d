/*
 * Main activity. onCreate publishes it through the static mContext and instance fields, sets up
 * the SMS purchase service with its listener, makes the window fullscreen and shows a MyCanvas.
 * Accelerometer readings are stored in ssX, ssY and ssZ between onResume and onPause. Key and
 * touch events are routed by Game.state to the canvas view's handlers. A purchase flagged through
 * showPay and payIndex is ordered on the next touch release.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import mm.sms.purchasesdk.SMSPurchase;

public class _Project extends Activity {
	// 旋转
	SensorManager msm;
	public float ssX, ssY, ssZ;
	// ///////付费数据
	public static boolean running;			//状态
	public static boolean doPaying;

	
	private static final String APPID = "YOUR_APP_ID"; // 应用id【必填】
	private static final String APPKEY = "YOUR_APP_KEY"; // 应用key【必填】
	private IAPListener mListener;
	public static Context mContext = null;
	public static _Project instance;
	public static SMSPurchase purchase;

	// 计费点，下标对应下面的PAY*常量【必填】
	private static final String[] PAYCODE = { "YOUR_PAYCODE_01",
			"YOUR_PAYCODE_02", "YOUR_PAYCODE_05", "YOUR_PAYCODE_03",
			"YOUR_PAYCODE_04", "YOUR_PAYCODE_06", "YOUR_PAYCODE_07",
			"YOUR_PAYCODE_08" };
	public MyCanvas canvas;
	public static final int PAYLEVEL = 0;
	public static final int PAYLIFE = 1;
	public static final int PAYBOMB = 2;
	public static final int PAYPLANE1 = 3;
	public static final int PAYPLANE2 = 4;
	public static final int PAYPOWER1L = 5;
	public static final int PAYPOWER2L = 6;
	public static final int PAYPOWER3L = 7;
	/**
	 * Must lie between 0 and 7 when showPay is set, or the PAYCODE lookup throws.
	 */
	public static int payIndex;			// 记录点击位置
	public int pointerX, pointerY;
	public boolean showPay; 	    	//显示购买
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so that code reading _Project.mContext or instance during setup, such as
		// MyOption's preferences field, finds this activity.
		mContext = this;
		instance = this;
		running = true;
		// 创建计费服务并设置支付监听器
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);  //支付监听器类
		purchase = SMSPurchase.getInstance();
		
		// Kept in separate try blocks so a failure in setAppInfo still lets smsInit run and the
		// activity keep starting.
		try {
			purchase.setAppInfo(APPID, APPKEY);  //APPID APPKEY初始化
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			purchase.smsInit(mContext, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		msm = (SensorManager) getSystemService(SENSOR_SERVICE);
		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		// Android requires requestWindowFeature to be called before setContentView, which is why
		// this runs ahead of creating the canvas.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		canvas = new MyCanvas(mContext);
		setContentView(canvas);



		
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		gameExit();
	}


	@Override
	protected void onPause() {
		// Paired with the registration in onResume, so accelerometer readings stop while the
		// activity is in the background.
		msm.unregisterListener(msl);
		super.onPause();
		canvas.hideNotify();
	}

	@Override
	protected void onResume() {
		msm.registerListener(msl, SensorManager.SENSOR_ACCELEROMETER,
				SensorManager.SENSOR_DELAY_UI);
		super.onResume();
	}
	private SensorListener msl = new SensorListener() { 
		public void onSensorChanged(int sensor, float[] values) {
			if (sensor == SensorManager.SENSOR_ACCELEROMETER) { // sensor是加速度传感器
				ssX = values[SensorManager.DATA_X];
				ssY = values[SensorManager.DATA_Y];
				ssZ = values[SensorManager.DATA_Z];
			}
		}
		public void onAccuracyChanged(int sensor, int accuracy) {
		}
	};
	
	//震动
    public void Vibrate(final Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
	//侦听按键---------------------------
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the menu, Back first vibrates if that option is on, then closes an open settings,
		// help or about panel; only when none is open does it ask whether to quit.
		if (Game.state == Game.STATE_MENU) {
			if(keyCode == KeyEvent.KEYCODE_BACK){
				if(instance.canvas.view.is_zhendong) Vibrate(instance,100);
				if(instance.canvas.view.is_shezhi||instance.canvas.view.is_bangzhu||instance.canvas.view.is_guanyu){
					instance.canvas.view.is_shezhi=false;
					instance.canvas.view.is_bangzhu=false;
					instance.canvas.view.is_guanyu=false;
				}
				else{
					new AlertDialog.Builder(this).setTitle("注意").setMessage("是否退出游戏")
					.setPositiveButton("是", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							gameExit();
							System.exit(0);
						}
					}).setNegativeButton("否", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).show();
				}
			}
		}
		
		// During play, Back always asks to quit.
		if(Game.state == Game.STATE_STANDARD&&keyCode == KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(this).setTitle("注意").setMessage("是否退出游戏")
			.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					gameExit();
					System.exit(0);
				}
			}).setNegativeButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).show();
		}
		// Every key, Back included, still reaches the canvas after the checks above.
		canvas.keyPressed(keyCode);
		return false;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		canvas.keyReleased(keyCode);
		return false;
	}
	//触摸事件---------------------------------------------
	public boolean onTouchEvent(MotionEvent event){
		boolean handled=false;
		if(Game.state == Game.STATE_STANDARD){
			instance.canvas.view.standardEvent(event);
		}
		
		else if(Game.state == Game.STATE_MENU)
		{
			instance.canvas.view.menuEvent(event);
		}
		
		else if(Game.state == Game.STATE_Zhanjixuanze)
		{
			instance.canvas.view.zhanjixuanzeEvent(event);
		}
		else if(Game.state == Game.STATE_Moshixuanze)
		{
			instance.canvas.view.MoshixuanzeEvent(event);
		}
		else if(Game.state == Game.STATE_zhongjiwuqi){
			instance.canvas.view.zhongjiwuqiEvent(event);
		}
		else {
			// States without a dedicated handler get raw press coordinates. Returning true here on
			// ACTION_DOWN skips the purchase check, which only acts on ACTION_UP.
			pointerX = (int) event.getX();
			pointerY = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				instance.canvas.view.pointerPressed(pointerX, pointerY);	// 按下
				return true;

			}
		}
		// 各状态处理后仍检查是否需要发起购买
		if (showPay && event.getAction() == MotionEvent.ACTION_UP) {
			showPay = false;
			System.out.println("ok");
			purchase.smsOrder(mContext, PAYCODE[payIndex], mListener);
			handled=true;
			
		}
		
		return handled;
	}


/*-------------------------------------------------------------------------*/
	public void gameExit() {
		// Exits the process only while the activity isn't already finishing. When reached from
		// onDestroy after finish(), it returns without exiting.
		if (!this.isFinishing()) {
			System.exit(0);
		}
	}

}
