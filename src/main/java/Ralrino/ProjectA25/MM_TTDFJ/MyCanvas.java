/*
 * Hosts the game on a SurfaceView: the constructor sets up the shared paint, a 480×800 off-screen
 * canvas and the device-to-game scale factors, then init creates the Game and MyView and links
 * them to each other. Once the surface exists, an AnimationThread repeatedly locks the surface
 * canvas, scales it from 480×800 game coordinates to the device size, updates and draws the view,
 * handles input and sleeps to hold about 30 frames per second. Key and pointer callbacks pass
 * straight to the view, and surfaceDestroyed stops the thread and joins it.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.android.engine.tools.Render;

public class MyCanvas extends SurfaceView implements SurfaceHolder.Callback {
	// 图片等比例处理变量
	private static float scaleX;
	private static float scaleY;
	// / 测试文字用的画笔
	public static Paint paint;
	public static Canvas canvas;
	// / 游戏分辨率和手机分辨率
	public static final int WIDTH_GAME = 480;
	public static final int HEIGHT_GAME = 800;
	/**
	 * Read when the class is initialized, so _Project.instance must already exist before MyCanvas
	 * is first used.
	 */
	public static int WidthDevice = _Project.instance.getResources()
			.getDisplayMetrics().widthPixels;
	public static int HeightDevice = _Project.instance.getResources()
			.getDisplayMetrics().heightPixels;
	public static final int WIDTH_SCREEN = WIDTH_GAME;
	public static final int HEIGHT_SCREEN = HEIGHT_GAME;
	// /按键值
	public static final byte KEY_NUM0 = 7;
	public static final byte KEY_NUM1 = 8;
	public static final byte KEY_NUM2 = 9;
	public static final byte KEY_NUM3 = 10;
	public static final byte KEY_NUM4 = 11;
	public static final byte KEY_NUM5 = 12;
	public static final byte KEY_NUM6 = 13;
	public static final byte KEY_NUM7 = 14;
	public static final byte KEY_NUM8 = 15;
	public static final byte KEY_NUM9 = 16;
	public static final byte KEY_LS = 82;
	public static final byte KEY_RS = 4;
	public static final byte KEY_UP = 19;
	public static final byte KEY_DOWN = 20;
	public static final byte KEY_LEFT = 21;
	public static final byte KEY_RIGHT = 22;
	public static final byte KEY_OK = 23;

	// / 文字高度
	public static final int FONT_HEIGHT = 50;

	public Game game;
	public MyView view;

	private AnimationThread thread;
	public PaintFlagsDrawFilter pfd;
	public Bitmap bufferBm;
	int width;
	int height;
	public float scaleWidth;//图像宽度缩放比例
	public float scaleHeight;//图像高度缩放比例

	public MyCanvas(Context context) {
		super(context);

		paint = new Paint();
		paint.setTextSize(16);
		paint.setAntiAlias(true);
		pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

		canvas = new Canvas();
		// The static canvas draws into this 480×800 bitmap; RGB_565 stores no alpha channel.
		bufferBm = Bitmap.createBitmap(WIDTH_SCREEN, HEIGHT_SCREEN,Bitmap.Config.RGB_565);
		canvas.setBitmap(bufferBm);
		width = bufferBm.getWidth();
		height = bufferBm.getHeight();
		
		//计算缩放比例
		scaleWidth = ((float) WidthDevice / width);
		scaleHeight = ((float) HeightDevice / height);
		
		// 初始化图片等比例变量
		needScale = WidthDevice != WIDTH_GAME || HeightDevice != HEIGHT_GAME;		
		if (needScale) {
			scaleX = (float) WidthDevice / WIDTH_GAME;
			scaleY = (float) HeightDevice / HEIGHT_GAME;
		}
	
		canvas.setDrawFilter(pfd);
		init();
	}

	public void init() {
		// 设置主画笔，需最先执行
		Render.setPaint(paint);

		game = new Game();
		view = new MyView();

		// Game and MyView each hold the other, so both are constructed before either init runs.
		game.init(view);
		view.init(game);

		// 开启数据处理进程
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		// This thread is never started; surfaceCreated builds and starts a new one on the same
		// holder.
		thread = new AnimationThread(holder);
	}

	protected void keyPressed(int keyCode) {
		view.keyPressed(keyCode);

	}

	protected void keyReleased(int keyCode) {

		view.keyReleased(keyCode);
	}

	protected void pointerPressed(int x, int y) {
		view.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		view.pointerReleased(x, y);
	}

	protected void hideNotify() {
		System.gc();
		view.isPause = true;
		// Music and sound are paused only while music is on; voicePause acts on music alone.
		if (game.mo.isMusicOn) {
			game.mo.voicePause(MyOption.VOICE_TYPE_MUSIC);
			game.mo.voicePause(MyOption.VOICE_TYPE_SOUND);
		}
	}

	class AnimationThread extends Thread {
		private SurfaceHolder mSurfaceHolder;
		private boolean mRun;
		public static final int MAX_FPS = 30;// 帧数
		private long startTime;
		private long sleepTime;
		private long durTime;

		public AnimationThread(SurfaceHolder surfaceHolder) {
			this.mSurfaceHolder = surfaceHolder;
		}

		@Override
		public void run() {
			// surfaceCreated sets mRun to true before start, and surfaceDestroyed sets it to
			// false, which ends the loop after the current frame.
			while (mRun) {
				Canvas c = null;
				try {
					c = mSurfaceHolder.lockCanvas(null);
					// A null canvas retries at once; the finally block does nothing in that case.
					if (c == null)
						continue;
					// Scaling the device canvas lets the view draw in 480×800 coordinates.
					if (needScale) {
						c.scale(scaleX, scaleY);
					}
					synchronized (mSurfaceHolder) {
						startTime = System.currentTimeMillis();
						doDraw(c);
						view.inputUpdate();					
						durTime = System.currentTimeMillis() - startTime;
						// Targets 1000/30 = 33 ms per frame in integer math: a 20 ms frame sleeps
						// 13 ms, and a frame of 33 ms or more does not sleep. The sleep comes
						// before the canvas is posted, so the drawn frame appears after it.
						sleepTime = (1000 / MAX_FPS) - durTime;
						if (sleepTime > 0)
							try {
								sleep(sleepTime);
							} catch (InterruptedException e) {
							}
					}

				} finally {
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}

			}

		}

		// 执行绘图逻辑
		private void doDraw(Canvas canvas) {
			// State is updated before painting so each frame shows the current step; run handles
			// input only after drawing.
			view.stateUpdate();
			view.paintUpdate(canvas);
		}

		public void setRunning(boolean run) {
			this.mRun = run;
		}

		private boolean firstRun = false;

		public boolean isFirstRun() {
			return firstRun;
		}

		public void setFirstRun(boolean firstRun) {
			this.firstRun = firstRun;
		}

	}

	public static boolean needScale = true;

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		thread = new AnimationThread(holder);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Joins until the thread has finished, retrying if this thread is interrupted, so the loop
		// is no longer drawing when this callback returns.
		boolean retry = true;
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				thread.interrupt();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}
}
