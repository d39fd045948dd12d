/*
 * Runs the screen flow of a touch-driven vertical shooter on an Android Canvas: it loads and frees
 * each state's images, sprites and CSUI panels, draws the current Game.state, turns key, touch and
 * panel-button events into state changes, and advances per-frame logic. A transition starts in
 * setStateAndFadeOn, which saves and records Game.stateNext; stateFade then calls
 * setStateAndUpdateRes once the fade-out is complete and reverses into a fade-in, and
 * setStateAndUpdateRes frees the old state's resources before createStateRes loads the new ones.
 * During play, many public flags (pause, settings, tutorials, nuke, dialogs, game over, level
 * cleared) are shared by drawStandard, logicStandard, pointerStandard and onButtonClickedEvent.
 * They decide which overlay shows, whether the world advances and which button reacts. Purchases
 * set _Project.payIndex and _Project.instance.showPay, and payNext or payLast applies the outcome
 * and saves through game.mo.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.android.engine.tools.Render;
import com.android.engine.tools.Util;
import com.android.engine.tools.csui.CSUI;
import com.android.engine.tools.csui.CSUII;
import com.android.engine.tools.csui.UIE_Button;
import com.android.engine.tools.csui.UIE_ImageView;
import com.android.engine.tools.csui.UIE_Label;
import com.android.engine.tools.csui.UIE_LabelAtlas;
import com.android.engine.tools.csui.UIE_TextArea;
import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

import java.util.ArrayList;

/**
 * Passes itself as the CSUII listener to every CSUI panel it builds, so presses on those panels
 * arrive by button name in onButtonClickedEvent; the other touch callbacks are left empty.
 */
public class MyView implements CSUII {

	/**
	 * 【Fade】的参数
	 */
	public static final byte FADE_TYPE_1 = 1;
	/**
	 * Pattern numbers read by fadeOpen and paintFade; types 1 to 5 draw bars or grids, and type 6
	 * is dispatched to drawEffectFade6.
	 */
	public static final byte FADE_TYPE_2 = 2;
	public static final byte FADE_TYPE_3 = 3;
	public static final byte FADE_TYPE_4 = 4;
	public static final byte FADE_TYPE_5 = 5;
	public static final byte FADE_TYPE_6 = 6;
	/**
	 * No case in fadeOpen or paintFade matches this value, so a fade of this type draws nothing.
	 */
	public static final byte FADE_TYPE_NULL = -1;

	/**
	 * Slope of the map flight for levels 3 to 8, set in createStateRes and passed through
	 * Math.atan to get the plane's angle and per-tick step.
	 */
	float xiaofeiji_xielv;
	public ArrayList<Baozha> array_baozha;
	public ArrayList<Boss_bullet> array_boss_bullet;
	public ArrayList<Jiangli> array_jiangli;
	public ArrayList<Npc> array_npc;
	public ArrayList<player_bullet> array_player_bullet;
	public player_bullet_tools array_player_bullet_tools;
	public Bitmap background;
	public CSUI bangzhu;
	public Bitmap bangzhu_tu;
	public SpriteX bao;
	public SpriteX biaoti;// 标题
	public SpriteX boss2;
	public Bitmap boss2_zd;
	public Boss_bullet_tools boss_bullet_tools;
	public SpriteX boss_dead;
	public Bitmap boss_jz;
	public Bitmap boss_life;
	public Bitmap boss_life1;
	public Bitmap chuji_gb;
	public Bitmap chuji_gb1;
	/**
	 * Frame index of the running fade; stateFade raises it from 0 while it is at most
	 * fadeFrameNumber, so with 7 frames it ends at 8, and the draw helpers scale bar sizes by it.
	 */
	private int countFade;
	public Bitmap daditu;
	public Bitmap dafen_shuzi;
	public Bitmap dafen_shuzi2;
	public CSUI daodanqueren;
	public CSUI daodanqueren1;
	public CSUI daodanqueren2;
	public SpriteX dazhao_anniu;
	public SpriteX dazhao_anniu1;
	public Bitmap dianjijixu;
	private int fadeColor;
	/**
	 * Frames in each half of a fade, 7 for types 1 to 5 and 15 for type 6; fadeClose resets it to
	 * 0.
	 */
	private int fadeFrameNumber;
	/**
	 * Per-frame growth in pixels of each horizontal band (fadeStepH) or vertical band (fadeStepW),
	 * inside bands of fadeUnitH or fadeUnitW pixels; fadeOpen sets only the pair its type uses.
	 */
	private int fadeStepH;
	private int fadeStepW;
	/**
	 * Kept after the fade-out so that stateFade can reopen the same pattern as the fade-in.
	 */
	public byte fadeType;
	private int fadeUnitH;
	private int fadeUnitW;
	public CSUI fanhui;
	public Bitmap fengmian_bj;
	public Bitmap fh_bj;
	public CSUI fugei;
	// 画笔
	private Canvas gGame;
	public CSUI guankaqueren;
	public Bitmap guanyu;
	public Bitmap guoguan;
	public Bitmap hd_jl;
	public Bitmap hd_tishi;
	public SpriteX hebao;
	public SpriteX hedan;
	public SpriteX hedan_anniu;
	public Bitmap hedan_bj;
	public Bitmap hedan_jx;
	public Bitmap hednas;
	public SpriteX hudun;
	public Bitmap huoli_jx;
	/**
	 * True draws bars shrinking to reveal the new screen; false draws them growing to cover the
	 * old one.
	 */
	private boolean isFadeIn;
	/**
	 * While set, stateUpdate skips the per-state logic and inputUpdate drops all pending input, so
	 * nothing reacts mid-transition.
	 */
	private boolean isFadeOn;
	/**
	 * When set, paintUpdate draws only the resume prompt and inputUpdate sends taps and keys to
	 * pointerPause and keyPause; per-state logic is replaced by logicPause.
	 */
	public boolean isPause;
	// 定义Jiangli处理类
	public Jiangli_tools jiangli_tools;
	public boolean jiaocheng1;// 教程1
	public boolean jiaocheng2;// 教程2
	public boolean jiemian1;
	public boolean jiemian2;
	public Bitmap jifen_bj;
	public Bitmap jifen_shuzi;
	public SpriteX jilu;
	public Bitmap jingxi;
	public Bitmap jitou_youzhuan;
	public Judge judge;
	public SpriteX kaiqi;
	public SpriteX kaishi;
	public Bitmap kewan;
	/**
	 * Key codes are stored here by keyPressed and keyReleased and cleared by inputUpdate after
	 * dispatch, so 0 means nothing is pending.
	 */
	private int keyCodePressed;
	private int keyCodeReleased;
	public Bitmap lanse_gb;
	public SpriteX liaoji;
	public SpriteX liaoji1;
	public SpriteX liaoji2;
	public SpriteX liaoji3;
	public CSUI liaojiqueren;
	public SpriteX loading;
	public Bitmap loading_bj;
	public Bitmap logo_c;
	public Bitmap logo_m;
	public Bitmap ming;
	public SpriteX ming1;
	public SpriteX ming2;
	public SpriteX ming3;
	public Bitmap mingzi1;
	public Bitmap mingzi11;
	public Bitmap mingzi2;
	public Bitmap mingzi22;
	public Bitmap mingzi3;
	public Bitmap mingzi33;
	public Bitmap mingzi4;
	public Bitmap mingzi5;
	public Bitmap mingzi6;
	public Bitmap mingzi7;
	public Bitmap mingzi8;
	public CSUI moshi;
	public Npc_tools npc_tools;
	public Bitmap npc_xiao;
	public Bitmap npc_xiao1;
	public Bitmap npc_xiao2;
	public Bitmap npc_zhong;
	public Bitmap npc_zhong1;
	public Bitmap npc_zhong2;
	public SpriteX player;
	public Bitmap player1_daodan;// 玩家导弹
	public Bitmap player1_zd;// 玩家子弹
	public SpriteX player_1;
	public SpriteX player_2;
	public SpriteX player_3;
	/**
	 * Drag since the previous touch event in game coordinates, recomputed on each ACTION_MOVE in
	 * standardEvent.
	 */
	public int player_move_x;
	public int player_move_y;
	public int player_x;// 玩家角色X坐标
	public int player_y;// 玩家角色Y坐标
	/** 指针X坐标 */
	private int pointerX;
	/**
	 * pointerX2/pointerY2 record where a touch went down and pointerX1/pointerY1 where it came up,
	 * both in raw screen pixels; settings toggles need both points in the same box.
	 * pointerX/pointerY is the single tap that inputUpdate dispatches and then clears.
	 */
	private int pointerX1;
	private int pointerX2;
	/** 指针Y坐标 */
	private int pointerY;
	private int pointerY1;
	private int pointerY2;
	public SpriteX shengji;
	public Bitmap shesu_1;
	public Bitmap shesu_2;
	public Bitmap shesu_3;
	public CSUI shezhi1;
	public CSUI shezhi2;
	public Bitmap shezhi_bj;
	public Bitmap shibai;
	public Bitmap shijian10;
	public Bitmap shijian20;
	public Bitmap shijian5;
	public SpriteX shousi;
	public SpriteData spdboss2_zd;
	public SpriteData spdboss_jz;
	public SpriteData spdhd_jl;
	public SpriteData spdming;
	public SpriteData spdnpc_xiao;
	public SpriteData spdnpc_xiao1;
	public SpriteData spdnpc_xiao2;
	public SpriteData spdnpc_zhong;
	public SpriteData spdnpc_zhong1;
	public SpriteData spdnpc_zhong2;
	public SpriteData spdplayer1_daodan;
	public SpriteData spdplayer1_zd;
	public SpriteData spdxiaoxing_bz;
	public SpriteData spdzd_jl;
	public SpriteData spdzhongxing_bz;
	public SpriteData spdzhongxing_jz;
	public Bitmap tiaozhanz_gb;
	public SpriteX tx;
	public Bitmap weikai;
	public CSUI wujinjiesuan;
	public SpriteX x_zhendong;// 震动关闭标记
	public SpriteX x_yinyue;// 声音关闭标记
	public int xExcursion;
	public Bitmap xiaji10;
	public Bitmap xiaji20;
	public SpriteX xiaofeiji;
	public double xiaofeiji_xx;
	public double xiaofeiji_yy;
	public Bitmap xiaoxing_bz;
	public Bitmap xiayiguan_heibai;
	/**
	 * Vertical scroll of the help or about text in pixels; paintText subtracts it from each line's
	 * y, and inputText moves it by one text area less one 50-pixel line.
	 */
	public int yExcursion;
	public Bitmap yici;
	public Bitmap yigou;
	public Bitmap yiguo;
	public Bitmap yun;
	public CSUI zanting;
	public Bitmap zd_jl;
	public Bitmap zd_tishi;
	public CSUI zhandoujiesuan;
	public CSUI zhandoujiesuan1;
	public CSUI zhanji;
	public CSUI zhantingjiemian;
	// 子弹界面
	public CSUI zhongjiwuqi;
	public Bitmap zhongxing_bz;
	public Bitmap zhongxing_jz;
	public CSUI zhujuequeren;
	public CSUI zhujuequeren1;
	/**
	 * Becomes true when the weapon-shop state builds its panels; standardEvent checks it before
	 * forwarding touches to them.
	 */
	public boolean is_zhongjiwuqi_jiazai = false;
	/**
	 * Frames the wingmen hold formation beside the player; loaded from jilu_zhiyuan_num2 when they
	 * arrive and counted down in logicStandard until they leave.
	 */
	public int zhiyuan_num = 400;
	/**
	 * Remaining super-weapon time, decremented on every unpaused play frame; it picks the
	 * countdown frame of dazhao_anniu1, and it and zhiyuan_num11 must both be below 0 before the
	 * super button can fire again.
	 */
	public int zhiyuan_num2 = 600;
	/**
	 * Super-weapon duration in frames, copied into the timers when it fires: 150, 300 or 600 for
	 * upgrade levels 1, 2 and 3, and 600 on level 1.
	 */
	public int jilu_zhiyuan_num2 = 150;
	/**
	 * Missiles per volley: the enemy count, capped at 3.
	 */
	public int daodan_shu = 5;
	/**
	 * Frames the homing-missile volleys stay on; when it reaches exactly 0, logicStandard clears
	 * is_superbullet_22.
	 */
	public int zhiyuan_num1 = 300;
	/**
	 * Second super-weapon timer, decremented with zhiyuan_num2 and set to -1 at level start so the
	 * button is ready at once.
	 */
	public int zhiyuan_num11 = 450;
	/**
	 * While true the wingmen fly off along a quarter circle; zhongbuyuan_likai_num is the current
	 * angle in degrees, stepped by 5 up to 90, and zhongbuyuan_likai_num1 is the angle of the
	 * previous step.
	 */
	public boolean zhongbuyuan_likai = false;
	public int zhongbuyuan_likai_num = 0;
	public int zhongbuyuan_likai_num1 = 0;
	// 保存怒气的角度
	public boolean nq_zuo = true;
	/**
	 * nq_zuo and nq_you mark whether nq_jiaodu_num is rising or falling for the wingmen's sweeping
	 * fire; each flip sets one and clears the other.
	 */
	public boolean nq_you = false;
	/**
	 * Sweep counter of the wingman fire, moving one step every second frame between -1 and 11; it
	 * also tilts the homing missiles.
	 */
	public int nq_jiaodu_num = 0;
	// 设置背景的Y坐标
	public int background_y1 = 0;
	/**
	 * The background is drawn twice, at background_y1 and at this value 798 pixels higher, so two
	 * copies can tile vertically.
	 */
	public int background_y2 = -798;
	public boolean jihuoyouxi = false;
	public int yun_y = -798;
	// 关卡数
	public int guankashu = 1;
	/**
	 * Best score; setStateAndFadeOn and the endless-mode count-up raise it to the current score
	 * before it is saved.
	 */
	public int lishizuigaofen = 0;
	public int guankashu1 = 1;
	/**
	 * Super-button cooldown from 0 to 360; drawStandard shades an arc of (bianxing_jishuqi - 360)
	 * degrees over the button, so 0 is fully shaded and 360 clear, and it refills by 3 per frame,
	 * 120 frames from empty.
	 */
	public int bianxing_jishuqi = 0;
	// 是否处于设置
	public boolean is_shezhi = false;
	public boolean is_bangzhu = false;
	public boolean is_guanyu = false;
	// 是否是暂停
	public boolean is_standard_pause = false;
	// 菜单选中的编号
	public int menu_num = 0;
	// 定义游戏里面的声音是否开启
	public boolean is_yinyue = true;
	// 定义游戏里面的震动是否开启
	public boolean is_zhendong = true;
	public int player_down_x = 0;
	public int player_down_y = 0;
	// 玩家的生命
	public int player_life = 3;
	/**
	 * Set in level 3 to show the unlock prompt; while true, logicStandard only runs the prompt
	 * animation, and pointerStandard handles its two buttons.
	 */
	public boolean is_tandiyici = false;
	public boolean player_dead = false;
	public boolean zongbuzhiyuan = false;
	public boolean liaoji_chuxian = false;
	public boolean liaojidaowei = false;
	/**
	 * Replaced by init with the shared Game; every state method reads counters, text and game.mo
	 * from it.
	 */
	private Game game = new Game();
	/**
	 * Unpaused play frames since the level began; even values drive blinking, multiples of 3 drive
	 * the boss-entry flash, and 100 triggers the first tutorial on level 1.
	 */
	public int STANDARD_NUM = 0;
	public int shuabingjilv = 1;
	public int shuabingjilv_num = 1;
	public int keyizoule_num = 0;
	/**
	 * Current score; the level passes when it reaches 关卡过关要求积分数.
	 */
	public int jifen = 0;
	/**
	 * Score shown on the result screens, counted up toward jifen; the clear-screen and endless
	 * result buttons only work once it equals jifen.
	 */
	public int jifen1 = 0;
	/**
	 * Nuke sprite y during flight: it starts at 1000, below the 800-pixel screen, and rises 15 per
	 * frame to 400, which takes 40 frames.
	 */
	public int hedan_y = 1000;
	public boolean is_hedan = false;
	// 玩家子弹等级
	public int player_bullet_dengji = 1;
	/**
	 * Nuke phase from 1 to 3, read by drawStandard and logicStandard and reset to 1 when a nuke
	 * starts or ends.
	 */
	public int hedan_jieduan = 1;
	public int guankachangdu = 1300;// 关卡的总长度
	public boolean is_boss = false;
	public boolean is_xiayiguan = false;
	public boolean is_jiaocheng2_guo = false;
	public boolean is_zhanting = false;
	public boolean is_boss_dead = false; // boss是否死了
	/**
	 * Current boss health; boss_xueliang1 keeps the starting value and is the divisor for the
	 * health bar width.
	 */
	public int boss_xueliang = 100;
	public int boss_xueliang1 = 100;
	public int boss_bullet_num = 1;// boss子弹参数
	public int Loading_xuanze = 0;// 从3个当中选择一个来显示
	/**
	 * Rotation in degrees of the map plane, passed to paintRotate.
	 */
	public int xiaofeiji_jiaodu = 0;
	public boolean is_gameover = false;
	public boolean is_game_tongguan = false;
	// 选择的主角
	public int player_xuanze = 1;
	/**
	 * Map-plane step per tick in x and y; createStateRes sets them for levels 2 to 8. On level 1
	 * the plane never moves, because logicguankadituyanshi raises yidaowei before the move check.
	 */
	public double xiaofeiji_dx = 195.0;
	public double xiaofeiji_dy = 620.0;
	public boolean is_hudun = false;
	/**
	 * Super-weapon upgrade level from 0 to 3, raised by payNext cases 5 to 7; it picks the
	 * duration, the countdown frames and which upgrade dialog is shown.
	 */
	public int huoliquankaidengji = 0;
	/**
	 * Nuke stock; a nuke uses one only above level 1, payNext case 2 adds one and case 0 adds
	 * three.
	 */
	public int quanpingsha = 3;
	public boolean is_player_2 = false;
	public boolean is_jihuoguanka = false;
	public boolean is_player_3 = false;
	/**
	 * Cleared by stateUpdate on every call once guankashu is above 1.
	 */
	public boolean meihuaqianne = true;
	// 过关积分条件
	public int 关卡过关要求积分数 = 50000;
	/**
	 * Frames spent at the destination on the map screen; leaving needs more than 20, or more than
	 * 80 on level 1.
	 */
	public int yidaowei = 0;
	/**
	 * Whether the run met the pass score; set from jifen on the level-clear screen and forced
	 * false on game over, it decides whether returning to the menu advances guankashu.
	 */
	public boolean 可以通关 = false;
	public boolean 子弹等级提升 = false;
	public boolean 护盾 = false;
	public boolean is_superbullet_1 = true;
	public boolean is_superbullet_2 = false;
	public boolean is_superbullet_11 = false;
	public boolean is_superbullet_22 = false;
	/**
	 * Frame counter in logicStandard; notices show while it is at most 30, missile volleys fire
	 * when it is a multiple of 40, and the level-3 prompt appears at 50.
	 */
	public int 显示计数器 = 0;
	public boolean keyizoule = false;
	public boolean is_goumaizhujue3 = false;
	public boolean is_goumaizhujue2 = false;
	public boolean is_wujinmoshi = false; // 判断无尽模式
	public boolean is_quanpingsha = false; // 判断全屏杀
	public boolean is_fuhuo_meile = false; // 判断复活
	public boolean is_tandiyici1 = false;

	/**
	 * 【方法】
	 */
	public void init(Game g) {
		// init must run before any other call: it swaps in the real Game and enters the logo
		// state, which loads the logo images.
		game = g;
		setStateAndUpdateRes(Game.STATE_LOGO);
	}

	public void clearRes() {
	}

	/**
	 * Raises lishizuigaofen to jifen and saves through game.mo first, then records the target
	 * state. The switch itself happens in stateFade once the fade-out has covered the screen, not
	 * here.
	 */
	public void setStateAndFadeOn(byte nextState) {
		if (lishizuigaofen < jifen) {
			lishizuigaofen = jifen;
		}
		// The save runs on every faded transition with lishizuigaofen already raised, so the best
		// score is stored each time a screen is left this way.
		game.mo.saveData(MyOption.RMS_DATA_ALWAYS, game);

		Game.stateNext = nextState;
		// Util.getRandomInt(1) + 1 picks the fade pattern; false starts the covering half, and
		// stateFade later reuses fadeType for the reveal.
		fadeOpen(Util.getRandomInt(1) + 1, false);
	}

	/**
	 * Switches state at once with no fade; stateFade calls it at the midpoint of a faded
	 * transition.
	 */
	public void setStateAndUpdateRes(byte s) {

		// Release runs while Game.state still names the state being left; createStateRes reassigns
		// many of the same fields, so loading first would leave releaseStateRes recycling the new
		// images.
		releaseStateRes(Game.state);

		switch (s) {
		case Game.STATE_HELP:
			game.createText(Game.TEXT_TYPE_HELP);
			break;
		case Game.STATE_ABOUT:
			game.createText(Game.TEXT_TYPE_ABOUT);
			break;
		}

		createStateRes(s);

		// game.setState comes last, after every field the new state reads has been loaded.
		game.setState(s);
	}

	/**
	 * Loads every image, sprite, panel and list that a state's draw, logic and touch code read,
	 * and resets that state's counters; states without a case load nothing, so their screens rely
	 * on fields left by earlier states.
	 */
	public void createStateRes(byte state) {
		System.gc();

		switch (state) {
		case Game.STATE_LOGO:
			// Restarts game.count so drawLogo and logicLogo time the 35-frame logo from zero.
			game.count = 0;
			logo_m = Util.loadImage("jifei/logo_m");
			logo_c = Util.loadImage("jifei/logo_c");
			break;

		case Game.STATE_STANDARD:
			// 游戏初始化条件
			liaojidaowei = false;
			// Level start: clears result, tutorial and dialog flags, restarts the game music and
			// reloads saved data. It then derives boss health, pass score, super-weapon duration,
			// panels, craft, boss, map and level length from guankashu.
			is_xiayiguan = false;
			jiaocheng1 = false;
			jiaocheng2 = false;
			is_jiaocheng2_guo = false;
			jifen1 = 0;
			// Both super timers at -1, with bianxing_jishuqi at 360 (set just below), meet the
			// super button's ready test in pointerStandard.
			zhiyuan_num2 = -1;
			zhiyuan_num11 = -1;
			is_fuhuo_meile = false;
			bianxing_jishuqi = 360;
			tx = new SpriteX(new SpriteData("xinzeng/tx.sprite", Util.loadImage("xinzeng/tx")));
			tx.setAction(0);
			hedan_jx = Util.loadImage("xinzeng/hedan-jx");
			huoli_jx = Util.loadImage("xinzeng/huoli-jx");
			kaiqi = new SpriteX(new SpriteData("menu/kaiqi.sprite", Util.loadImage("menu/kaiqi")));
			kaiqi.setAction(0);
			kaiqi.setPosition(240, 400);
			is_superbullet_11 = false;
			is_superbullet_22 = false;
			jiemian1 = false;
			jiemian2 = false;
			game.mo.voiceRelease(MyOption.VOICE_TYPE_MUSIC);
			// voiceRelease before voiceCreate drops any track still held in the music slot before
			// the game track starts.
			game.mo.voiceCreate(MyOption.VOICE_TYPE_MUSIC, (byte) 1, R.raw.game, true);
			game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);
			is_hudun = false;
			is_zhanting = false;
			is_boss_dead = false;
			is_boss_dead = false;
			is_gameover = false;
			可以通关 = true;
			子弹等级提升 = false;
			护盾 = false;
			显示计数器 = 0;
			子弹等级提升 = false;
			护盾 = false;
			is_gameover = false;
			is_game_tongguan = false;
			// Saved data is reloaded after the flags above and before guankashu is clamped and
			// read, so whatever it restores takes effect for this level.
			_Project.instance.canvas.game.mo.loadData(MyOption.RMS_DATA_ALWAYS, game);
			// Levels above 8 are held at 8, the last level with a boss and map case below.
			if (guankashu >= 8) {
				guankashu = 8;
			}
			is_quanpingsha = false;
			boss_bullet_num = 1;
			// Boss health is guankashu * 1000 + 100, so level 3 gets 3100 and level 8 gets 8100;
			// level 1 is overridden to 500 and level 2 to 300.
			boss_xueliang = guankashu * 1000 + 100;
			boss_xueliang1 = boss_xueliang;
			if (guankashu == 1) {
				boss_xueliang = guankashu * 400 + 100;
				boss_xueliang1 = boss_xueliang;
			} else if (guankashu == 2) {
				boss_xueliang = guankashu * 100 + 100;
				boss_xueliang1 = boss_xueliang;
			}
			// This overrides the true set earlier; 可以通关 turns true again only in logicStandard, on
			// the clear screen, once jifen reaches the target.
			可以通关 = false;
			shuabingjilv = 35;
			switch (guankashu) {
			case 1:
				关卡过关要求积分数 = 50000;
				break;
			case 2:
				关卡过关要求积分数 = 120000;
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				// Levels 3 to 8 need 150000 + 20000 * guankashu points, so level 3 needs 210000
				// and level 8 needs 310000.
				关卡过关要求积分数 = 100000 + guankashu * 20000 + 50000;
				break;
			}
			is_standard_pause = false;
			is_zhanting = false;
			is_boss = false;
			hedan_jieduan = 1;
			hedan_y = 1000;
			is_hedan = false;
			player_dead = false;
			player_bullet_dengji = 1;
			jifen = 0;
			STANDARD_NUM = 0;
			background_y1 = 0;
			background_y2 = -798;
			yun_y = -798;
			// 大招的持续时间由等级决定
			switch (huoliquankaidengji) {
			// At upgrade level 0 no case matches, and jilu_zhiyuan_num2 keeps its previous value.
			case 1:
				jilu_zhiyuan_num2 = 150;
				break;
			case 2:
				jilu_zhiyuan_num2 = 300;
				break;
			case 3:
				jilu_zhiyuan_num2 = 600;
				break;
			}
			// Level 1 turns both super flags on with the 600-frame duration, whatever the upgrade
			// level.
			if (guankashu == 1) {
				is_superbullet_1 = true;
				is_superbullet_2 = true;
				jilu_zhiyuan_num2 = 600;
			}

			// The play panels are rebuilt on each level start with this view as listener;
			// standardEvent forwards every touch to all of them.
			guankaqueren = new CSUI("menu/guankafufei.json", this, _Project.instance);
			wujinjiesuan = new CSUI("menu/wujinjiesuan.json", this, _Project.instance);
			zhandoujiesuan1 = new CSUI("menu/chuangguanshibai.json", this, _Project.instance);
			zhandoujiesuan = new CSUI("menu/zhandoujiesuan.json", this, _Project.instance);
			shezhi1 = new CSUI("menu/shezhi.json", this, _Project.instance);
			zanting = new CSUI("menu/dituanniu.json", this, _Project.instance);
			fugei = new CSUI("jifei/fugei.json", this, _Project.instance);
			zhantingjiemian = new CSUI("menu/zanting.json", this, _Project.instance);

			// player_xuanze picks one of three craft; each starts at (240, 800) with matching
			// bullet and missile sprite data, which the bullet spawns in logicStandard use.
			switch (player_xuanze) {
			case 1:
				player = new SpriteX(new SpriteData("player/player-1.sprite", Util.loadImage("player/player-1")));
				player.setAction(0);
				player.setPosition(240, 800);
				player_x = 240;
				player_y = 800;
				player1_zd = Util.loadImage("player/player1-zd");
				spdplayer1_zd = new SpriteData("player/player1-zd.sprite",
						player1_zd);
				player1_daodan = Util.loadImage("player/player1-daodan");
				spdplayer1_daodan = new SpriteData(
						"player/player1-daodan.sprite", player1_daodan);
				break;
			case 2:
				player = new SpriteX(new SpriteData("player/player-2.sprite", Util.loadImage("player/player-2")));
				player.setAction(0);
				player.setPosition(240, 800);
				player_x = 240;
				player_y = 800;
				player1_zd = Util.loadImage("player/player2-zd");
				spdplayer1_zd = new SpriteData("player/player2-zd.sprite",
						player1_zd);
				player1_daodan = Util.loadImage("player/player2-daodan");
				spdplayer1_daodan = new SpriteData(
						"player/player2-daodan.sprite", player1_daodan);
				break;
			case 3:
				player = new SpriteX(new SpriteData("player/player-3.sprite", Util.loadImage("player/player-3")));
				player.setAction(0);
				player.setPosition(240, 800);
				player_x = 240;
				player_y = 800;
				player1_zd = Util.loadImage("player/player3-zd");
				spdplayer1_zd = new SpriteData("player/player3-zd.sprite",
						player1_zd);
				player1_daodan = Util.loadImage("player/player3-daodan");
				spdplayer1_daodan = new SpriteData(
						"player/player3-daodan.sprite", player1_daodan);
				break;
			}
			jilu = new SpriteX(new SpriteData("menu/xinzeng/jilu.sprite", Util.loadImage("menu/xinzeng/jilu")));
			jilu.setAction(0);
			jilu.setPosition(240, 300);
			// 判断大招显示多少切图
			dazhao_anniu = new SpriteX(new SpriteData("xinzeng/dazhao-anniu.sprite", Util.loadImage("xinzeng/dazhao-anniu")));
			dazhao_anniu.setAction(9);
			dazhao_anniu.setPosition(360, 790);
			dazhao_anniu1 = new SpriteX(new SpriteData(
					"xinzeng/dazhao-anniu.sprite", Util.loadImage("xinzeng/dazhao-anniu")));
			dazhao_anniu1.setAction(19);
			dazhao_anniu1.setPosition(440, 790);

			// These replace the frames just set: dazhao_anniu1 shows 9 when is_superbullet_1 is on
			// and 0 otherwise, and dazhao_anniu follows is_superbullet_2 the same way.
			if (is_superbullet_1 == false) {
				dazhao_anniu1.setAction(0);
			} else {
				dazhao_anniu1.setAction(9);
			}

			if (is_superbullet_2 == false) {
				dazhao_anniu.setAction(0);
			} else if (is_superbullet_2 == true) {
				dazhao_anniu.setAction(9);
			}
			liaoji = new SpriteX(new SpriteData("xinzeng/liaoji.sprite", Util.loadImage("xinzeng/liaoji")));
			liaoji.setAction(0);
			liaoji1 = new SpriteX(
					new SpriteData("xinzeng/liaoji.sprite", Util.loadImage("xinzeng/liaoji")));
			liaoji1.setAction(0);
			liaoji2 = new SpriteX(
					new SpriteData("xinzeng/liaoji.sprite", Util.loadImage("xinzeng/liaoji")));
			liaoji2.setAction(0);
			liaoji3 = new SpriteX(
					new SpriteData("xinzeng/liaoji.sprite", Util.loadImage("xinzeng/liaoji")));
			liaoji3.setAction(0);
			// The wingmen wait off screen at (-100, 1000) until the super weapon brings them in
			// from below.
			liaoji.setPosition(-100, 1000);
			liaoji1.setPosition(-100, 1000);
			liaoji2.setPosition(-100, 1000);
			liaoji3.setPosition(-100, 1000);
			// 根据关卡的不同设置boss和背景图片
			switch (guankashu) {
			// Each level picks a boss sprite, its bullet data and a map image, with the boss
			// starting at (240, -40); where a case loads the background twice, the second image is
			// the one kept.
			case 1:
				background = Util.loadImage("maps/ditu1"); // 地图背景图片
				boss2 = new SpriteX(new SpriteData("Boss/boss2.sprite", Util.loadImage("Boss/boss2")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				boss2_zd = Util.loadImage("Boss/boss2-zd");
				spdboss2_zd = new SpriteData("Boss/boss2-zd.sprite", boss2_zd);
				break;
			case 2:
				boss2 = new SpriteX(new SpriteData("Boss/boss1.sprite", Util.loadImage("Boss/boss1")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				background = Util.loadImage("maps/ditu2"); // 地图背景图片
				boss2_zd = Util.loadImage("Boss/boss1-zd");
				spdboss2_zd = new SpriteData("Boss/boss1-zd.sprite", boss2_zd);

				break;
			case 3:
				boss2 = new SpriteX(new SpriteData("Boss/boss3.sprite", Util.loadImage("Boss/boss3")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				background = Util.loadImage("maps/ditu3"); // 地图背景图片
				boss2_zd = Util.loadImage("Boss/boss3-zd");
				spdboss2_zd = new SpriteData("Boss/boss3-zd.sprite", boss2_zd);
				break;
			case 4:
				background = Util.loadImage("maps/ditu1"); // 地图背景图片
				boss2 = new SpriteX(new SpriteData("Boss/boss2.sprite", Util.loadImage("Boss/boss2")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				boss2_zd = Util.loadImage("Boss/boss2-zd");
				spdboss2_zd = new SpriteData("Boss/boss2-zd.sprite", boss2_zd);
				break;
			case 5:
				boss2 = new SpriteX(new SpriteData("Boss/boss1.sprite", Util.loadImage("Boss/boss1")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				background = Util.loadImage("maps/ditu2"); // 地图背景图片
				boss2_zd = Util.loadImage("Boss/boss1-zd");
				spdboss2_zd = new SpriteData("Boss/boss1-zd.sprite", boss2_zd);
				background = Util.loadImage("maps/ditu2"); // 地图背景图片
				break;
			case 6:
				boss2 = new SpriteX(new SpriteData("Boss/boss3.sprite", Util.loadImage("Boss/boss3")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				background = Util.loadImage("maps/ditu3"); // 地图背景图片
				boss2_zd = Util.loadImage("Boss/boss3-zd");
				spdboss2_zd = new SpriteData("Boss/boss3-zd.sprite", boss2_zd);
				background = Util.loadImage("maps/ditu3"); // 地图背景图片
				break;
			case 7:
				boss2 = new SpriteX(new SpriteData("Boss/boss1.sprite", Util.loadImage("Boss/boss1")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				background = Util.loadImage("maps/ditu2"); // 地图背景图片
				boss2_zd = Util.loadImage("Boss/boss1-zd");
				spdboss2_zd = new SpriteData("Boss/boss1-zd.sprite", boss2_zd);
				background = Util.loadImage("maps/ditu1"); // 地图背景图片
				break;
			case 8:
				background = Util.loadImage("maps/ditu1"); // 地图背景图片
				boss2 = new SpriteX(new SpriteData("Boss/boss2.sprite", Util.loadImage("Boss/boss2")));
				boss2.setAction(0);
				boss2.setPosition(240, -40);
				boss2_zd = Util.loadImage("Boss/boss2-zd");
				spdboss2_zd = new SpriteData("Boss/boss2-zd.sprite", boss2_zd);
				background = Util.loadImage("maps/ditu2"); // 地图背景图片
				break;

			}
			// 关卡长度的设置
			if (guankashu > 1) {
				// Level length is guankashu * 200 + 1100 above level 1, so level 2 is 1500 and
				// level 8 is 2700; level 1 is set to 820.
				guankachangdu = guankashu * 200 + 1100;
			}

			if (guankashu == 1) {
				guankachangdu = 820;
			}

			hebao = new SpriteX(new SpriteData("baozha/hebao.sprite", Util.loadImage("baozha/hebao")));
			hebao.setAction(0);
			hebao.setPosition(240, 400);
			hedan = new SpriteX(new SpriteData("baozha/hedan.sprite", Util.loadImage("baozha/hedan")));
			hedan.setAction(0);
			hedan.setPosition(240, hedan_y);
			shousi = new SpriteX(new SpriteData("baozha/shousi.sprite", Util.loadImage("baozha/shousi")));
			shousi.setAction(0);
			shousi.setchangemax(2);
			shousi.setPosition(240, 400);
			hudun = new SpriteX(new SpriteData("jiangli/hudun.sprite", Util.loadImage("jiangli/hudun")));
			hudun.setAction(0);
			boss_jz = Util.loadImage("baozha/boss-jz");
			hedan_bj = Util.loadJPGImage("jifei/hedan-bj");
			fh_bj = Util.loadJPGImage("jifei/fh-bj");
			spdboss_jz = new SpriteData("baozha/boss-jz.sprite", boss_jz);
			hd_jl = Util.loadImage("jiangli/hd-jl");
			spdhd_jl = new SpriteData("jiangli/hd-jl.sprite", hd_jl);
			zd_jl = Util.loadImage("jiangli/zd-jl");
			spdzd_jl = new SpriteData("jiangli/zd-jl.sprite", zd_jl);
			xiaoxing_bz = Util.loadImage("baozha/xiaoxing-bz");
			spdxiaoxing_bz = new SpriteData("baozha/xiaoxing-bz.sprite",
					xiaoxing_bz);
			zhongxing_bz = Util.loadImage("baozha/zhongxing-bz");
			spdzhongxing_bz = new SpriteData("baozha/zhongxing-bz.sprite",
					zhongxing_bz);
			boss_life = Util.loadImage("menu/boss_life");
			boss_life1 = Util.loadImage("menu/boss_life1");

			// 生命
			ming = Util.loadImage("jiangli/ming");
			spdming = new SpriteData("jiangli/ming.sprite", ming);
			// The three life icons share one SpriteData, but each has its own SpriteX, so they
			// animate independently.
			ming1 = new SpriteX(spdming);
			ming1.setAction(0);
			ming1.setchangemax(5);
			ming2 = new SpriteX(spdming);
			ming2.setAction(0);
			ming2.setchangemax(5);
			ming3 = new SpriteX(spdming);
			ming3.setAction(0);
			ming3.setchangemax(5);
			// 敌机
			npc_xiao = Util.loadImage("npc/xiao-1");
			spdnpc_xiao = new SpriteData("npc/xiao-1.sprite", npc_xiao);
			npc_zhong = Util.loadImage("npc/zhong-1");
			spdnpc_zhong = new SpriteData("npc/zhong-1.sprite", npc_zhong);
			npc_xiao1 = Util.loadImage("npc/xiao-2");
			spdnpc_xiao1 = new SpriteData("npc/xiao-2.sprite", npc_xiao1);
			npc_zhong1 = Util.loadImage("npc/zhong-2");
			spdnpc_zhong1 = new SpriteData("npc/zhong-2.sprite", npc_zhong1);
			npc_xiao2 = Util.loadImage("npc/xiao-3");
			spdnpc_xiao2 = new SpriteData("npc/xiao-3.sprite", npc_xiao2);
			npc_zhong2 = Util.loadImage("npc/zhong-3");
			spdnpc_zhong2 = new SpriteData("npc/zhong-3.sprite", npc_zhong2);
			// 放核弹按钮
			hedan_anniu = new SpriteX(new SpriteData("menu/hedan-anniu.sprite", Util.loadImage("menu/hedan-anniu")));
			hedan_anniu.setAction(0);
			hedan_anniu.setPosition(55, 800);

			/** 敌机 */
			array_npc = new ArrayList<Npc>();
			npc_tools = new Npc_tools();

			/** 奖励 */
			jiangli_tools = new Jiangli_tools();
			array_jiangli = new ArrayList<Jiangli>();
			/** 敌机子弹 */
			boss_bullet_tools = new Boss_bullet_tools();
			array_boss_bullet = new ArrayList<Boss_bullet>();

			// 添加爆炸集合
			array_baozha = new ArrayList<Baozha>();

			// 增加player_bullet
			array_player_bullet = new ArrayList<player_bullet>();
			array_player_bullet_tools = new player_bullet_tools();
			yun = Util.loadImage("maps/yun");
			jifen_bj = Util.loadImage("menu/jifen-bj");
			jifen_shuzi = Util.loadImage("menu/jifen-shuzi");
			zhongxing_jz = Util.loadImage("baozha/zhongxing-jz");
			spdzhongxing_jz = new SpriteData("baozha/zhongxing-jz.sprite",
					zhongxing_jz);
			boss_dead = new SpriteX(new SpriteData("baozha/boss_dead.sprite",
					Util.loadImage("baozha/hebao")));
			boss_dead.setAction(0);
			zd_tishi = Util.loadImage("menu/zd-tishi");
			hd_tishi = Util.loadImage("menu/hd-tishi");
			dafen_shuzi = Util.loadImage("menu/dafen-shuzi");
			dafen_shuzi2 = Util.loadImage("menu/dafen-shuzi2");
			xiayiguan_heibai = Util.loadImage("menu/xiayiguan-heibai");
			judge = new Judge();
			// A negative life count is raised to 0.
			if (player_life <= 0) {
				player_life = 0;
			}

			// 无尽模式的地图切换
			if (is_wujinmoshi == true) {
				background = Util.loadImage("maps/ditu3"); // 地图背景图片
			}
			break;

		case Game.STATE_MENU:
			// Menu setup: loads the tap prompt, sound effects and menu music, builds the cover,
			// settings and back panels, and closes any settings, help or about panel left open.
			dianjijixu = Util.loadImage("menu/dianjijixu");
			game.mo.voiceCreateSound();
			game.mo.voiceCreate(MyOption.VOICE_TYPE_MUSIC, (byte) 1, R.raw.menu, true);
			game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);
			fanhui = new CSUI("menu/fanhui.json", this, _Project.instance);
			// 关闭设置界面
			is_shezhi = false;
			// 关闭帮助界面
			is_bangzhu = false;
			// 关闭关于界面
			is_guanyu = false;
			bangzhu = new CSUI("menu/fengmian.json", this, _Project.instance);
			shezhi1 = new CSUI("menu/shezhi.json", this, _Project.instance);
			menu_num = 0;
			x_zhendong = new SpriteX(new SpriteData("menu/x.sprite", Util.loadImage("menu/x")));
			x_zhendong.setAction(0);
			x_yinyue = new SpriteX(new SpriteData("menu/x.sprite", Util.loadImage("menu/x")));
			x_yinyue.setAction(0);
			is_shezhi = false;
			kaishi = new SpriteX(new SpriteData("menu/kaishi.sprite", Util.loadImage("menu/kaishi")));
			kaishi.setAction(0);
			kaishi.setPosition(114, 437);
			biaoti = new SpriteX(new SpriteData("menu/biaoti.sprite", Util.loadImage("menu/biaoti")));
			biaoti.setAction(0);
			if (biaoti.getAction() == 0) {
				biaoti.setchangemax(3);
			}
			bangzhu_tu = Util.loadImage("menu/bangzhu");
			guanyu = Util.loadImage("menu/guanyu");
			biaoti.setPosition(240, 280);
			break;

		case Game.STATE_LOADING:
			// Loading screen setup; game.count restarts for the 70-frame bar in logicLoading.
			loading_bj = Util.loadImage("menu/loading-bj");
			loading = new SpriteX(new SpriteData("menu/loading.sprite", Util.loadImage("menu/loading")));
			loading.setAction(0);
			loading.setPosition(0, 450);
			game.count = 0;

			guoguan = Util.loadImage("jifei/guoguan");
			jingxi = Util.loadImage("jifei/jingxi");
			yici = Util.loadImage("jifei/yici");
			// (int)(Math.random() * 3) gives 0, 1 or 2, each matching a caption case in
			// drawLoading.
			Loading_xuanze = (int) (Math.random() * 3);
			break;

		case Game.STATE_Zhanjixuanze:
			// Craft select setup: purchase dialogs for craft 2 and 3, speed labels, lock overlays,
			// and craft previews at y 295, 440 and 587.
			zhujuequeren1 = new CSUI("menu/goumaizhujue1.json", this, _Project.instance);
			zhujuequeren = new CSUI("menu/goumaizhujue.json", this, _Project.instance);
			shesu_1 = Util.loadImage("menu/xinzeng/shesu-1");
			shesu_2 = Util.loadImage("menu/xinzeng/shesu-2");
			shesu_3 = Util.loadImage("menu/xinzeng/shesu-3");
			is_superbullet_11 = false;
			is_superbullet_22 = false;
			zhanji = new CSUI("menu/zhanji.json", this, _Project.instance);
			chuji_gb = Util.loadImage("menu/chuji-gb");
			chuji_gb1 = Util.loadImage("menu/goumai1");

			lanse_gb = Util.loadImage("menu/lanse-gb");
			tiaozhanz_gb = Util.loadImage("menu/tiaozhanze-gb");
			player_1 = new SpriteX(new SpriteData("player/player-1.sprite", Util.loadImage("player/player-1")));
			player_1.setAction(0);
			player_1.setPosition(133, 295);
			player_2 = new SpriteX(new SpriteData("player/player-2.sprite", Util.loadImage("player/player-2")));
			player_2.setAction(0);
			player_2.setPosition(133, 440);
			player_3 = new SpriteX(new SpriteData("player/player-3.sprite", Util.loadImage("player/player-3")));
			player_3.setAction(0);
			player_3.setPosition(133, 587);
			break;

		case Game.STATE_Moshixuanze:
			moshi = new CSUI("menu/moshi.json", this, _Project.instance);
			break;

		// 中级武器
		case Game.STATE_zhongjiwuqi:
			// Shop setup: loads the upgrade labels and the nuke and upgrade dialogs, and marks
			// that these panels now exist.
			is_zhongjiwuqi_jiazai = true;
			shengji = new SpriteX(new SpriteData("xinzeng/shengji.sprite", Util.loadImage("xinzeng/shengji")));
			shengji.setAction(0);
			shengji.setPosition(314, 410);
			xiaji10 = Util.loadImage("xinzeng/xiaji10");
			xiaji20 = Util.loadImage("xinzeng/xiaji20");
			shijian5 = Util.loadImage("xinzeng/qwe5");
			shijian10 = Util.loadImage("xinzeng/qwe10");
			shijian20 = Util.loadImage("xinzeng/qwe20");
			_Project.instance.canvas.game.mo.loadData(MyOption.RMS_DATA_ALWAYS, game);
			jifen_shuzi = Util.loadImage("menu/jifen-shuzi");
			hednas = Util.loadImage("xinzeng/hednas");
			yigou = Util.loadImage("menu/yigou");
			daodanqueren = new CSUI("menu/huoliquankai1.json", this, _Project.instance);
			daodanqueren1 = new CSUI("menu/huoliquankai2.json", this, _Project.instance);
			daodanqueren2 = new CSUI("menu/huoliquankai3.json", this, _Project.instance);
			liaojiqueren = new CSUI("menu/hedanquanping.json", this, _Project.instance);
			zhongjiwuqi = new CSUI("menu/zuizhongwuqi1.json", this, _Project.instance);
			// 大招已满级
			if (huoliquankaidengji == 3) {
				shengji.setAction(1);
			}
			break;

		case Game.STATE_guankadituyanshi:
			// 关卡地图：小飞机从上一关飞向当前关
			keyizoule_num = 0;
			keyizoule = false;
			xiaofeiji = new SpriteX(new SpriteData("menu/xinzeng/xiaofeiji.sprite", Util.loadImage("menu/xinzeng/xiaofeiji")));
			xiaofeiji.setAction(0);
			bao = new SpriteX(new SpriteData("xinzeng/bao.sprite", Util.loadImage("xinzeng/bao")));
			bao.setAction(0);
			// yidaowei restarts here; logicguankadituyanshi counts frames at the destination in
			// it.
			yidaowei = 0;
			daditu = Util.loadImage("menu/xinzeng/daditu");
			// For level n, markers before n load as cleared, marker n as open and later markers as
			// locked; the plane starts on marker n-1, and bao sits on marker n, lowered by half a
			// marker image height.
			switch (guankashu) {
			case 1:
				mingzi1 = Util.loadImage("menu/xinzeng/kewan");
				mingzi2 = Util.loadImage("menu/xinzeng/weikai");
				mingzi3 = Util.loadImage("menu/xinzeng/weikai");
				mingzi4 = Util.loadImage("menu/xinzeng/weikai");
				mingzi5 = Util.loadImage("menu/xinzeng/weikai");
				mingzi6 = Util.loadImage("menu/xinzeng/weikai");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(195, 620);
				// Level 1 has no flight: the plane and bao both sit on the first marker.
				bao.setPosition(195, 620 + mingzi8.getHeight() / 2);
				break;
			case 2:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/kewan");
				mingzi3 = Util.loadImage("menu/xinzeng/weikai");
				mingzi4 = Util.loadImage("menu/xinzeng/weikai");
				mingzi5 = Util.loadImage("menu/xinzeng/weikai");
				mingzi6 = Util.loadImage("menu/xinzeng/weikai");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(195, 620);
				xiaofeiji_xx = 195;
				xiaofeiji_yy = 620;
				// xiaofeiji_dx and xiaofeiji_dy are the per-tick step added in
				// logicguankadituyanshi. For level 2 the angle is 90 - 45 = 45, giving steps of
				// about 1.85 in x and -2.12 in y, from (195,620) toward (280,525).
				xiaofeiji_jiaodu = 90 - (int) (Math.atan(1) * 180 / Math.PI);
				xiaofeiji_dx = Math.sin(Math.atan(xiaofeiji_jiaodu * Math.PI / 180))
						* 3;
				xiaofeiji_dy = -(Math.sin(Math.atan(1)) * 3);
				bao.setPosition(280, 525 + mingzi8.getHeight() / 2);
				break;
			case 3:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/kewan");
				mingzi4 = Util.loadImage("menu/xinzeng/weikai");
				mingzi5 = Util.loadImage("menu/xinzeng/weikai");
				mingzi6 = Util.loadImage("menu/xinzeng/weikai");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(280, 525);
				xiaofeiji_xx = 280;
				xiaofeiji_yy = 525;
				// For level 3, the slope 17/128 gives an angle of -82 degrees, and the steps come
				// to about -2.46 in x and -0.40 in y, heading left from (280,525) toward
				// (152,498).
				xiaofeiji_xielv = 17 / (float) 128;
				xiaofeiji_jiaodu = (int) (-90 + Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math
						.sin(Math.atan(xiaofeiji_jiaodu * Math.PI / 180)) * 3;
				xiaofeiji_dy = -(Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(152, 498 + mingzi8.getHeight() / 2);
				break;
			case 4:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi4 = Util.loadImage("menu/xinzeng/kewan");
				mingzi5 = Util.loadImage("menu/xinzeng/weikai");
				mingzi6 = Util.loadImage("menu/xinzeng/weikai");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(152, 498);
				xiaofeiji_xx = 152;
				xiaofeiji_yy = 498;
				// For level 4 the angle is -34 degrees and the steps are about -1.53 in x and
				// -2.46 in y, heading up and left from (152,498) toward (80,390).
				xiaofeiji_xielv = 1.4305556F;
				xiaofeiji_jiaodu = (int) (-90 + Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math
						.sin(Math.atan(xiaofeiji_jiaodu * Math.PI / 180)) * 3;
				xiaofeiji_dy = -(Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(80, 390 + mingzi8.getHeight() / 2);
				break;
			case 5:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi4 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi5 = Util.loadImage("menu/xinzeng/kewan");
				mingzi6 = Util.loadImage("menu/xinzeng/weikai");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(80, 390);
				xiaofeiji_xx = 80;
				xiaofeiji_yy = 390;
				xiaofeiji_xielv = 1.7948718F;
				xiaofeiji_jiaodu = (int) (90 - Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math
						.sin(Math.atan(xiaofeiji_jiaodu * Math.PI / 180)) * 3;
				xiaofeiji_dy = -(Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(158, 250 + mingzi8.getHeight() / 2);
				break;
			case 6:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi4 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi5 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi6 = Util.loadImage("menu/xinzeng/kewan");
				mingzi7 = Util.loadImage("menu/xinzeng/weikai");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(158, 250);
				xiaofeiji_xx = 158;
				xiaofeiji_yy = 250;
				xiaofeiji_xielv = 0.65217394F;
				// Levels 6 and 7 head downward, so dy is positive and dx uses 180 minus the angle;
				// for level 6 the angle is 123 and the steps are about 2.12 in x and 1.64 in y,
				// from (158,250) toward (250,320).
				xiaofeiji_jiaodu = (int) (90 + Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math.sin(Math.atan((180 - xiaofeiji_jiaodu) * Math.PI
						/ 180)) * 3;
				xiaofeiji_dy = (Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(250, 320 + mingzi8.getHeight() / 2);
				break;
			case 7:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi4 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi5 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi6 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi7 = Util.loadImage("menu/xinzeng/kewan");
				mingzi8 = Util.loadImage("menu/xinzeng/weikai");
				xiaofeiji.setPosition(250, 320);
				xiaofeiji_xx = 250;
				xiaofeiji_yy = 320;
				xiaofeiji_xielv = 0.04597701F;
				xiaofeiji_jiaodu = (int) (90 + Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math.sin(Math.atan((180 - xiaofeiji_jiaodu) * Math.PI
						/ 180)) * 3;
				xiaofeiji_dy = (Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(424, 328 + mingzi8.getHeight() / 2);
				break;
			case 8:
				mingzi1 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi2 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi3 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi4 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi5 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi6 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi7 = Util.loadImage("menu/xinzeng/yiguo");
				mingzi8 = Util.loadImage("menu/xinzeng/kewan");
				xiaofeiji.setPosition(424, 328);
				xiaofeiji_xx = 424;
				xiaofeiji_yy = 328;
				xiaofeiji_xielv = 1.1132076F;
				xiaofeiji_jiaodu = (int) (-90 + Math.atan(xiaofeiji_xielv) * 180 / Math.PI);
				xiaofeiji_dx = Math
						.sin(Math.atan(xiaofeiji_jiaodu * Math.PI / 180)) * 3;
				xiaofeiji_dy = -(Math.sin(Math.atan(xiaofeiji_xielv)) * 3);
				bao.setPosition(318, 200 + mingzi1.getHeight() / 2);
				break;
			}

			break;
		}

	}

	/**
	 * Frees what a state loaded when that state is left; only the logo, play and menu states have
	 * cases, so other states' images stay until their fields are reassigned.
	 */
	public void releaseStateRes(byte state) {
		switch (state) {
		case Game.STATE_LOGO:
			Render.recycle(logo_c);
			Render.recycle(logo_m);

			break;

		case Game.STATE_STANDARD:
			Render.recycle(boss_jz);
			Render.recycle(hd_jl);
			Render.recycle(zd_jl);
			Render.recycle(xiaoxing_bz);
			Render.recycle(zhongxing_bz);
			Render.recycle(boss2_zd);
			Render.recycle(player1_zd);
			Render.recycle(player1_daodan);
			Render.recycle(ming);
			Render.recycle(background); // 地图背景图片

			// Besides recycling, the fields are nulled so the System.gc call below can collect the
			// sprites.
			boss2 = null;
			hebao = null;
			hedan = null;
			shousi = null;
			hudun = null;
			spdboss_jz = null;
			spdhd_jl = null;
			spdzd_jl = null;
			spdxiaoxing_bz = null;
			spdzhongxing_bz = null;
			spdboss2_zd = null;
			spdplayer1_zd = null;
			spdplayer1_daodan = null;
			spdming = null;
			ming1 = null;
			Render.recycle(npc_xiao);
			Render.recycle(npc_zhong);
			Render.recycle(yun);
			Render.recycle(jifen_bj);
			Render.recycle(jifen_shuzi);
			spdnpc_xiao = null;
			spdnpc_zhong = null;
			hedan_anniu = null;
			// The game track is released on leaving play; the menu state creates its own track.
			game.mo.voiceRelease(MyOption.VOICE_TYPE_MUSIC);

			break;

		case Game.STATE_MENU:
			kaishi = null;
			biaoti = null;
			break;
		}

		System.gc();
	}

	public void createDialogRes() {
		System.gc();
	}

	public void releaseDialogRes() {

		System.gc();
	}

	/**
	 * Paints opaque black over the game area so each frame starts from a blank screen.
	 */
	private void clearScreen() {
		Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0xff000000);
	}

	/**
	 * Draws the current text page line by line, 50 pixels apart and shifted up by yExcursion; with
	 * textDrawY 100 and yExcursion 0, the line at index 3 lands at 250.
	 */
	private void paintText(int type) {
		for (int i = 0; i < game.strText[game.textPageIndex].length; i++) {

			int yTemp = game.textDrawY + i * 50 - yExcursion;

			// Lines whose y falls above the area, or lower than 50 pixels above its bottom, are
			// skipped rather than clipped.
			if (yTemp < game.textDrawAreaY
					|| yTemp > game.textDrawAreaY + game.textDrawAreaH - 50) {
				continue;
			}

			Render.drawStringEffectStroke(gGame, game.strText[game.textPageIndex][i],
					game.textDrawX, yTemp, 0xffffffff, 0xff000000, 0);
		}
	}

	/**
	 * paintUpdate calls this after the state's screen, so the fade bars cover it.
	 */
	private void paintFade() {
		if (isFadeOn) {
			switch (fadeType) {
			case FADE_TYPE_1:
				drawEffectFade1(gGame, fadeUnitH, fadeStepH, fadeColor, countFade, isFadeIn);
				break;

			case FADE_TYPE_2:
				drawEffectFade2(gGame, fadeUnitW, fadeStepW, fadeColor, countFade, isFadeIn);
				break;

			case FADE_TYPE_3:
				drawEffectFade3(gGame, fadeUnitH, fadeStepH, fadeColor, countFade, isFadeIn);
				break;

			case FADE_TYPE_4:
				drawEffectFade4(gGame, fadeUnitW, fadeStepW, fadeColor, countFade, isFadeIn);
				break;

			case FADE_TYPE_5:
				drawEffectFade5(gGame, fadeUnitW, fadeStepW, fadeUnitH, fadeStepH, fadeColor, countFade, isFadeIn);
				break;

			case FADE_TYPE_6:
				drawEffectFade6(gGame, fadeColor, countFade, isFadeIn);
				break;
			}
		}
	}

	/**
	 * The only thing drawn while paused, over the black clear.
	 */
	private void drawPause() {

		Render.drawImage(gGame, dianjijixu, 135, 378, 20);
	}

	private void drawCopyRight() {

	}

	private void drawLogo() {
		// The logo shows only while game.count is at most 35; logicLogo starts the fade to the
		// menu at 36.
		if (game.count <= 35) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0xff000000);
			Render.drawImage(gGame, logo_c, MyCanvas.WIDTH_GAME / 2, MyCanvas.HEIGHT_GAME / 2, 3);

		}
	}

	private void drawCg() {

	}

	private void drawCover() {
		if (game.count % 5 == 0) {

		}
	}

	private void drawTeach() {
	}

	/**
	 * Paints play back to front: background and clouds, enemies, player bullets, wingmen, boss
	 * bullets, boss, explosions, shield, player, pickups and HUD. Dialogs and result screens come
	 * last, each later overlay covering earlier ones.
	 */
	private void drawStandard() {
		Render.drawImage(gGame, background, 0, background_y1, 20);
		Render.drawImage(gGame, background, 0, background_y2, 20);// 背景图片2
		Render.drawImage(gGame, yun, 0, yun_y, 20);
		// 画敌机
		for (int i = 0; i < array_npc.size(); i++) {
			array_npc.get(i).Npc.paint(gGame);
		}
		// 画玩家子弹
		for (int i = 0; i < array_player_bullet.size(); i++) {
			// Bullets are drawn rotated by their jiaodu, at the sprite's y less half its frame
			// height.
			array_player_bullet.get(i).Npc.paintRotate(
					gGame,
					array_player_bullet.get(i).Npc.xSprite,
					array_player_bullet.get(i).Npc.ySprite
							- array_player_bullet.get(i).Npc.getFrameHeight()
							/ 2, array_player_bullet.get(i).jiaodu);
		}
		// The left pair rotates by -zhongbuyuan_likai_num and the right pair by +, so they turn in
		// opposite directions while leaving; the angle is 0 the rest of the time.
		if (liaoji_chuxian == true || liaojidaowei == true) {
			liaoji.paintRotate(gGame, liaoji.xSprite, liaoji.ySprite
					- liaoji.getFrameHeight() / 2, -zhongbuyuan_likai_num);
			liaoji1.paintRotate(gGame, liaoji1.xSprite, liaoji1.ySprite
					- liaoji.getFrameHeight() / 2, -zhongbuyuan_likai_num);
			liaoji2.paintRotate(gGame, liaoji2.xSprite, liaoji2.ySprite
					- liaoji.getFrameHeight() / 2, zhongbuyuan_likai_num);
			liaoji3.paintRotate(gGame, liaoji3.xSprite, liaoji3.ySprite
					- liaoji.getFrameHeight() / 2, zhongbuyuan_likai_num);

		}
		// 绘制boss子弹

		for (int i = 0; i < array_boss_bullet.size(); i++) {
			array_boss_bullet.get(i).Npc.paintRotate(gGame,
					array_boss_bullet.get(i).Npc.xSprite, array_boss_bullet
							.get(i).Npc.ySprite
							- array_boss_bullet.get(i).Npc.getFrameHeight() / 2,
					array_boss_bullet.get(i).jiaodu);
		}
		// 绘制boss和血量条
		if (is_boss == true && is_boss_dead == false) {
			// Until the boss reaches y 285 the screen flashes translucent red every third frame,
			// and the health bar shows only while it is exactly at 285.
			if (boss2.ySprite < 285) {
				if (STANDARD_NUM % 3 == 0) {
					Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70FF0000);
				}

			}
			if (boss2.ySprite == 285) {
				// The bar is clipped to width * boss_xueliang / boss_xueliang1; with a 300-pixel
				// image and 250 of 500 health it is 150 pixels wide.
				Render.drawImageClip(gGame, boss_life1, 80 + 10, 8 + 10, 0, 0,
						boss_life1.getWidth() * (boss_xueliang)
								/ (boss_xueliang1), boss_life1.getHeight(),
						20);
				Render.drawImage(gGame, boss_life, 80, 10, 20);
			}
			boss2.paint(gGame);
		}
		// 绘制爆炸
		for (int i = 0; i < array_baozha.size(); i++) {
			array_baozha.get(i).Npc.paint(gGame);
			// Explosions are removed once their animation has played; the i-- keeps the loop from
			// skipping the item that shifts into slot i.
			if (array_baozha.get(i).Npc.getActionPlayOver() == true) {
				array_baozha.remove(i);// 绘制完毕后移除
				i--;
			}
		}
		// 护盾
		if (is_hudun == true) {
			// The shield is drawn 40 pixels above the player's position.
			hudun.setPosition(player_x, player_y - 40);
			hudun.paint(gGame);
		}

		// A dead player blinks, drawn only on even STANDARD_NUM frames.
		if (player_dead == true) {
			if (STANDARD_NUM % 2 == 0) {
				player.paint(gGame);
			}
		} else
			player.paint(gGame);
		for (int i = 0; i < array_jiangli.size(); i++) {
			array_jiangli.get(i).sprs.paint(gGame);
		}
		hedan_anniu.paint(gGame);
		dazhao_anniu1.paint(gGame);
		// Cooldown shade over the super button, with a sweep of bianxing_jishuqi - 360 degrees; at
		// 180, half of the 70-pixel disc is shaded.
		Render.drawArc(gGame, 474 - 70, 789 - 70, 474, 789, 0, (bianxing_jishuqi - 360), true, 0x70000000);
		Render.drawImage(gGame, jifen_bj, 0 + 310, 0, 20);

		// drawImageNumber cuts digits from a strip of ten, each one tenth of the image wide.
		Render.drawImageNumber(gGame, jifen_shuzi, jifen, 320, 8 + 5,
				jifen_shuzi.getWidth() / 10, jifen_shuzi.getHeight(), 0, true,
				20);
		// The nuke stock is drawn next to the nuke button.
		Render.drawImageNumber(gGame, jifen_shuzi, quanpingsha, 92, 774,
				jifen_shuzi.getWidth() / 10, jifen_shuzi.getHeight(), 0, true,
				20);

		// One to three life icons, 45 pixels apart; any other player_life value shows none.
		if (player_life == 1) {
			ming1.paint(gGame, 350, 70 + 7);
		}
		if (player_life == 2) {
			ming1.paint(gGame, 350, 70 + 7);
			ming2.paint(gGame, 350 + 45, 70 + 7);
		}
		if (player_life == 3) {
			ming1.paint(gGame, 350, 70 + 7);
			ming2.paint(gGame, 350 + 45, 70 + 7);
			ming3.paint(gGame, 350 + 90, 70 + 7);
		}
		zanting.paint(gGame, Render.paint);
		// 绘制核弹
		if (is_hedan == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70FF0000);
			// During a nuke the screen is tinted red, and the phase picks the gesture, the rising
			// missile or the blast sprite.
			switch (hedan_jieduan) {
			case 1:
				shousi.paint(gGame);
				break;
			case 2:
				hedan.paint(gGame);
				break;
			case 3:
				hebao.paint(gGame);
				break;
			}
		}

		// Pause panel, then the settings panel; the X marks below are drawn on the settings panel
		// when music or vibration is off.
		if (is_standard_pause == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
			zhantingjiemian.paint(gGame, Render.paint);
		}
        if (is_shezhi == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            shezhi1.paint(gGame, Render.paint);
        }
        if (is_yinyue == false && is_shezhi == true) {
            x_yinyue.setPosition(240, 370);
            x_yinyue.paint(gGame);
        }

        if (is_zhendong == false && is_shezhi == true) {
            x_zhendong.setPosition(240, 540);
            x_zhendong.paint(gGame);
        }
        // The level-mode clear screen shows the counted score jifen1; endless mode shows its
        // result through the game-over branch instead.
        if(is_game_tongguan == true&&is_wujinmoshi==false) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            zhandoujiesuan.paint(gGame, Render.paint, 28, 225);
            Render.drawImageNumber(gGame, dafen_shuzi2, jifen1, 240 - 40, 387, dafen_shuzi2.getWidth() / 10, dafen_shuzi2.getHeight(), 0, true,
                    20);
        }
        if (is_wujinmoshi == false && is_gameover == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            zhandoujiesuan1.paint(gGame, Render.paint);
        }
        // The endless result shows the best score above the counted score.
        if (is_wujinmoshi == true && is_gameover == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            wujinjiesuan.paint(gGame, Render.paint, 28, 225);
            Render.drawImageNumber(gGame, dafen_shuzi, lishizuigaofen, 240, 320, dafen_shuzi.getWidth() / 10, dafen_shuzi.getHeight(), 0, true,
                    20);
        	Render.drawImageNumber(gGame, dafen_shuzi2, jifen1, 240, 378, dafen_shuzi2.getWidth() / 10, dafen_shuzi2.getHeight(), 0, true,
                    20);
        }
        if (is_boss_dead == true&&is_game_tongguan==false&&is_gameover==false) {
            boss_dead.paint(gGame);
        }
        // Notices show while 显示计数器 is at most 30; logicStandard uses the same count to clear the
        // flags.
        if (子弹等级提升 == true&&显示计数器<=30) {
            Render.drawImage(gGame, zd_tishi, 240 - zd_tishi.getWidth() / 2, 400 - zd_tishi.getHeight() / 2, 20);
        }
        if (护盾 == true&&显示计数器<=30) {
            Render.drawImage(gGame, hd_tishi, 240 - zd_tishi.getWidth() / 2, 400 - zd_tishi.getHeight() / 2, 20);
        }
        // While the player is dead but the game is not over, every even frame is darkened.
        if (player_dead == true && is_gameover == false) {
            if (STANDARD_NUM % 2 == 0) {
                Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            }
        }
        if (jiaocheng2 == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            Render.drawImage(gGame, hedan_jx, 115 - 53, 432 - 96, 20);
            tx.paint(gGame);
        }
        // The nuke and revive offers use the same fugei and fanhui panels over different
        // backgrounds.
        if (is_quanpingsha == true) {
            Render.drawImage(gGame, hedan_bj, 0, 0, 20);
            fugei.paint(gGame, Render.paint, 270, 450);
            fanhui.paint(gGame, Render.paint, 100, 450);

        }
        if (is_fuhuo_meile == true) {
            Render.drawImage(gGame, fh_bj, 0, 0, 20);
            fugei.paint(gGame, Render.paint, 270, 450);
            fanhui.paint(gGame, Render.paint, 100, 450);

        }
        if (is_tandiyici == true) {
            kaiqi.paint(gGame);
        }
        if (is_tandiyici1 == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            guankaqueren.paint(gGame, Render.paint);
        }
        if (jiaocheng1 == true) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
            Render.drawImage(gGame, huoli_jx, 115 - 53, 432 - 96, 20);
            tx.paint(gGame);

        }
        // The upgrade dialog drawn matches the current upgrade level 0, 1 or 2; at level 3 none is
        // drawn.
        if (jiemian2 == true && huoliquankaidengji == 0) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
            daodanqueren.paint(gGame, Render.paint);

        }

        if (jiemian2 == true && huoliquankaidengji == 1) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
            daodanqueren1.paint(gGame, Render.paint);

        }

        if (jiemian2 == true && huoliquankaidengji == 2) {
            Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
            daodanqueren2.paint(gGame, Render.paint);

        }

	}

	/**
	 * Cover screen with the start button and title; the settings, about and help panels overlay it
	 * when their flags are set.
	 */
	private void drawMenu() {
		bangzhu.paint(gGame, Render.paint);
		kaishi.paint(gGame);
		biaoti.paint(gGame);
		// 设置界面
		if (is_shezhi == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
			shezhi1.paint(gGame, Render.paint);

		}
		// 如果是关闭，绘制X在上面
		if (is_yinyue == false && is_shezhi == true) {
			// X marks sit over the music and vibration buttons to show that they are off.
			x_yinyue.setPosition(240, 370);
			x_yinyue.paint(gGame);
		}
		if (is_zhendong == false && is_shezhi == true) {
			x_zhendong.setPosition(240, 540);
			x_zhendong.paint(gGame);
		}
		// 关于界面
		if (is_guanyu == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
			Render.drawImage(gGame, guanyu, 45, 80, 20);
			fanhui.paint(gGame, Render.paint, 70, 650);

		}
		// 帮助界面
		if (is_bangzhu == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
			Render.drawImage(gGame, bangzhu_tu, 45, 80, 20);
			fanhui.paint(gGame, Render.paint, 70, 650);

		}
	}

	/**
	 * Drawn for STATE_Guankaxuanze: a frame, the options label and the music state string chosen
	 * from game.mo.isMusicOn.
	 */
	private void drawOptions() {
		Render.drawRect(gGame, 52, 82, 376, 636, 0xffffffff);

		int y = 372 + 5;

		String strTemp = game.mo.isMusicOn ? "开启" : "关闭";
		Render.drawStringEffectStroke(gGame, game.strOptions, 220, y, 0xffffffff,
				0xff000000, 24);
		Render.drawStringEffectStroke(gGame, strTemp, 260, y, 0xffffffff,
				0xff000000, 0);
	}

	/**
	 * Lists scoreArray as ranks 1 to n with their scores, one row every 20 pixels from y 130.
	 */
	private void drawScore() {

		Render.drawRect(gGame, 52, 82, 376, 636, 0xffffffff);
		Render.drawStringEffectStroke(gGame, "排名", 90, 100, 0xffffffff, 0xff000000,
				17);
		Render.drawStringEffectStroke(gGame, "分数", 150, 100, 0xffffffff, 0xff000000,
				17);

		for (int i = 0; i < game.scoreArray.length; i++) {
			Render.drawStringEffectStroke(gGame, "" + (i + 1), 90, i * 20 + 130,
					0xffffffff, 0xff000000, 17);
			Render.drawStringEffectStroke(gGame, "" + game.scoreArray[i], 150, i * 20
					+ 130, 0xffffffff, 0xff000000, 17);
		}
	}

	/**
	 * Craft select, drawn over the cover background; locked craft 2 and 3 show an overlay and a
	 * purchase tag instead of the sprite, and an open purchase dialog is drawn last.
	 */
	private void drawZhanjixuanze() {
		bangzhu.paint(gGame, Render.paint);// 先画个背景
		Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
		zhanji.paint(gGame, Render.paint, 17, 32);
		player_1.paint(gGame);
		Render.drawImage(gGame, shesu_1, 205, 305, 20);
		Render.drawImage(gGame, shesu_2, 205, 450, 20);
		Render.drawImage(gGame, shesu_3, 205, 596, 20);
		if (is_player_2 == true) {
			player_2.paint(gGame);
		} else {
			Render.drawImage(gGame, lanse_gb, player_2.xSprite
					- lanse_gb.getWidth() / 2, player_2.ySprite
					- lanse_gb.getWidth() + 5, 20);
			Render.drawImage(gGame, chuji_gb1, 281, 398, 20);
		}
		if (is_player_3 == true) {
			player_3.paint(gGame);
		} else {
			Render.drawImage(gGame, tiaozhanz_gb, player_3.xSprite
					- tiaozhanz_gb.getWidth() / 2, player_3.ySprite
					- tiaozhanz_gb.getWidth() + 8, 20);
			Render.drawImage(gGame, chuji_gb1, 281, 545, 20);

		}
		fanhui.paint(gGame, Render.paint, 70, 650);

		if (is_goumaizhujue3 == true) {
			zhujuequeren.paint(gGame, Render.paint);
		}
		if (is_goumaizhujue2 == true) {
			zhujuequeren1.paint(gGame, Render.paint);

		}
	}

	private void drawMoshixuanze() {
		bangzhu.paint(gGame, Render.paint);
		Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x88000000);
		moshi.paint(gGame, Render.paint, 50, 82);
		fanhui.paint(gGame, Render.paint, 70, 650);

	}

	/**
	 * Background, one of three captions chosen in createStateRes, and the bar that logicLoading
	 * slides to the right.
	 */
	private void drawLoading() {
		Render.drawImage(gGame, loading_bj, 0, 0, 20);
		switch (Loading_xuanze) {
		case 0:
			Render.drawImage(gGame, yici, 60, 560, 20);
			break;
		case 1:
			Render.drawImage(gGame, guoguan, 60, 560, 20);
			break;
		case 2:
			Render.drawImage(gGame, jingxi, 60, 560, 20);
			break;

		}

		loading.paint(gGame);
	}

	/**
	 * Sets up a fade: unit sizes split the 480 by 800 screen into bands and steps are per-frame
	 * growth. Type 1 uses 16-pixel rows growing 2 pixels a frame, so at countFade 8 they are 16
	 * tall and the screen is covered just as stateFade switches state.
	 */
	private void fadeOpen(int type, boolean isIn) {
		fadeType = (byte) type;
		isFadeIn = isIn;
		isFadeOn = true;
		countFade = 0;

		switch (type) {
		case FADE_TYPE_1:
			fadeFrameNumber = 7;
			fadeUnitH = 16;
			fadeStepH = 2;
			fadeColor = 0xff000000;
			break;

		case FADE_TYPE_2:
			fadeFrameNumber = 7;
			fadeUnitW = 16;
			fadeStepW = 2;
			fadeColor = 0xff000000;
			break;

		case FADE_TYPE_3:
			fadeFrameNumber = 7;
			fadeUnitH = 32;
			fadeStepH = 8;
			fadeColor = 0xff000000;
			break;

		case FADE_TYPE_4:
			fadeFrameNumber = 7;
			fadeUnitW = 30;
			fadeStepW = 6;
			fadeColor = 0xff000000;
			break;

		case FADE_TYPE_5:
			fadeFrameNumber = 7;
			fadeUnitW = 24;
			fadeStepW = 3;
			fadeUnitH = 32;
			fadeStepH = 4;
			fadeColor = 0xff000000;
			break;

		case FADE_TYPE_6:
			fadeFrameNumber = 15;
			fadeColor = 0xff000000;
			break;
		}
	}

	/**
	 * Ends the fade and zeroes its sizes, so paintFade draws nothing until fadeOpen runs again.
	 */
	private void fadeClose() {
		isFadeOn = false;
		countFade = 0;
		fadeFrameNumber = 0;
		fadeUnitW = 0;
		fadeUnitH = 0;
		fadeStepW = 0;
		fadeStepH = 0;
		fadeColor = 0;
	}

	// 闪屏

	/**
	 * @param g
	 *            画笔
	 * @param unitSize
	 *            单位大小（高度分成小块）
	 * @param stepSize
	 *            每帧的步进
	 * @param color
	 *            颜色
	 * @param count
	 *            当前帧
	 * @param isIn
	 *            进入还是退出
	 */
	private void drawEffectFade1(Canvas g, int unitSize, int stepSize,
			int color, int count, boolean isIn) {
		// 800 / 16 gives 50 rows, each filled downward from its top edge.
		int row = 800 / unitSize;// 高度分成小块
		int h;
		if (isIn) {
			h = unitSize - count * stepSize;
		} else {
			h = count * stepSize;
		}
		for (int i = 0; i < row; i++) {
			Render.drawFill(g, 0, i * unitSize, 480, h, color);
		}
	}

	private void drawEffectFade2(Canvas g, int unitSize, int stepSize,
			int color, int count, boolean isIn) {
		// Vertical form of drawEffectFade1: 480 / 16 gives 30 columns, each filled from its left
		// edge.
		int col = 480 / unitSize;
		int w;
		if (isIn) {
			w = unitSize - count * stepSize;
		} else {
			w = count * stepSize;
		}
		for (int i = 0; i < col; i++) {
			Render.drawFill(g, i * unitSize, 0, w, 800, color);
		}
	}

	private void drawEffectFade3(Canvas g, int unitSize, int stepSize,
			int color, int count, boolean isIn) {
		// Row i uses count - i, so each band starts one frame after the one before; the fade-out
		// counts rows up from the bottom of the screen and the fade-in down from the top, each
		// band centred in its slot.
		int row = 800 / unitSize;
		int y;
		int h;
		if (isIn) {
			y = unitSize / 2;
			for (int i = 0; i < row; i++) {
				h = unitSize - (count - i) * stepSize;
				Render.drawFill(g, 0, i * unitSize + y - h / 2, 480, h, color);
			}
		} else {
			y = 800 - unitSize / 2;
			for (int i = 0; i < row; i++) {
				h = (count - i) * stepSize;
				Render.drawFill(g, 0, y - i * unitSize - h / 2, 480, h, color);
			}
		}
	}

	private void drawEffectFade4(Canvas g, int unitSize, int stepSize,
			int color, int count, boolean isIn) {
		int col = 480 / unitSize;// 宽度分成小块
		int x;
		int w;
		// Vertical form of drawEffectFade3; the fade-out counts columns in from the right edge.
		if (isIn) {
			x = unitSize / 2;
			for (int i = 0; i < col; i++) {
				w = unitSize - (count - i) * stepSize;
				Render.drawFill(g, i * unitSize + x - w / 2, 0, w, 800, color);
			}
		} else {
			x = 480 - unitSize / 2;
			for (int i = 0; i < col; i++) {
				w = (count - i) * stepSize;
				Render.drawFill(g, x - i * unitSize - w / 2, 0, w, 800, color);
			}
		}
	}

	private void drawEffectFade5(Canvas g, int unitW, int stepW, int unitH,
			int stepH, int color, int count, boolean isIn) {
		// Grid pattern: columns and rows grow together, centred on the band edges shifted one
		// pixel left and up; the loops run to col + 1 and row + 1 so the right and bottom edges
		// get a band too.
		int col = 480 / unitW;
		int row = 800 / unitH;
		int x = -1;
		int y = -1;
		int w;
		int h;
		if (isIn) {
			w = unitW - count * stepW;
			h = unitH - count * stepH;
		} else {
			w = count * stepW;
			h = count * stepH;
		}
		for (int i = 0; i < col + 1; i++) {
			Render.drawFill(g, i * unitW + x - w / 2, 0, w, 800, color);
		}
		for (int i = 0; i < row + 1; i++) {
			Render.drawFill(g, 0, i * unitH + y - h / 2, 480, h, color);
		}
	}

	private void drawEffectFade6(Canvas g, int color, int count, boolean isIn) {
		int step;

		if (isIn) {
			step = (fadeFrameNumber - count) * (0xff0000ff / fadeFrameNumber);
		} else {
			step = count * (0xff0000ff / fadeFrameNumber);
		}

		if (step < 0) {
			step = 0;
		}
	}

	/**
	 * Per-frame draw entry: stores the canvas in gGame for every helper and clears it, then draws
	 * either the pause prompt alone or the current state's screen followed by the fade.
	 */
	public final void paintUpdate(Canvas g) {
		gGame = g;

		clearScreen();

		if (isPause) {
			drawPause();
		} else {
			switch (Game.state) {
			case Game.STATE_LOGO:
				drawLogo();
				break;

			case Game.STATE_CG:
				drawCg();
				break;

			case Game.STATE_COVER:
				drawCover();
				break;

			case Game.STATE_STANDARD:
				drawStandard();
				break;

			case Game.STATE_MENU:
				drawMenu();
				break;

			case Game.STATE_LOADING:
				drawLoading();
				break;

			case Game.STATE_SCORE:
				drawScore();
				break;

			case Game.STATE_TEACH:
				drawTeach();
				break;

			case Game.STATE_COPYRIGHT:
				drawCopyRight();
				break;

			case Game.STATE_Zhanjixuanze:
				drawZhanjixuanze();
				break;

			case Game.STATE_Moshixuanze:
				drawMoshixuanze();
				break;

			case Game.STATE_Guankaxuanze:
				drawOptions();
				break;

			case Game.STATE_zhongjiwuqi:
				drawzhongjiwuqi();
				break;

			case Game.STATE_guankadituyanshi:
				drawguankadituyanshi();
				break;

			}
			// The fade is skipped while paused, since only this branch reaches it.
			paintFade();
		}
	}

	/**
	 * The marker images are centred on the same eight points used as plane and bao positions in
	 * createStateRes.
	 */
	private void drawguankadituyanshi() {
		Render.drawImage(gGame, daditu, 0, 0, 20);
		Render.drawImage(gGame, daditu, 0, 0, 20);
		Render.drawImage(gGame, mingzi1, 195 - (mingzi1.getWidth()) / 2, 620
				- (mingzi1.getHeight()) / 2, 20);

		Render.drawImage(gGame, mingzi2, 280 - (mingzi2.getWidth()) / 2, 525
				- (mingzi2.getHeight()) / 2, 20);
		Render.drawImage(gGame, mingzi3, 152 - (mingzi3.getWidth()) / 2, 498
				- (mingzi1.getHeight() / 2), 20);
		Render.drawImage(gGame, mingzi4, 80 - (mingzi4.getWidth()) / 2, 390
				- (mingzi4.getHeight() / 2), 20);
		Render.drawImage(gGame, mingzi5, 158 - (mingzi5.getWidth()) / 2, 250
				- (mingzi5.getHeight() / 2), 20);

		Render.drawImage(gGame, mingzi6, 250 - (mingzi6.getWidth()) / 2, 320
				- (mingzi6.getHeight() / 2), 20);

		Render.drawImage(gGame, mingzi7, 424 - (mingzi7.getWidth()) / 2, 328
				- (mingzi7.getHeight()) / 2, 20);
		Render.drawImage(gGame, mingzi8, 318 - (mingzi8.getWidth()) / 2, 200
				- (mingzi8.getHeight()) / 2, 20);
		xiaofeiji.paintRotate(gGame, xiaofeiji.xSprite, xiaofeiji.ySprite,
				xiaofeiji_jiaodu);
		// bao shows once keyizoule_num reaches 10 and until its animation finishes, which sets
		// keyizoule and lets the plane start moving.
		if (keyizoule_num >= 10 && keyizoule == false) {
			bao.paint(gGame);

		}
	}

	/**
	 * Shop screen: describes the current upgrade level with duration and price images, shows the
	 * nuke stock, then any open purchase dialog.
	 */
	private void drawzhongjiwuqi() {
		zhongjiwuqi.paint(gGame, Render.paint);

		// 按大招等级画说明
		switch (huoliquankaidengji) {
		case 1:
			Render.drawImage(gGame, shijian5, 220, 365, 20);
			Render.drawImage(gGame, xiaji10, 130, 410, 20);
			shengji.paint(gGame);
			break;

		case 2:
			Render.drawImage(gGame, shijian10, 220, 365, 20);
			Render.drawImage(gGame, xiaji20, 130, 410, 20);
			shengji.paint(gGame);
			break;
		case 3:
			Render.drawImage(gGame, shijian20, 220, 365, 20);
			shengji.paint(gGame);
			break;

		}

		Render.drawImage(gGame, hednas, 130, 518 + 7, 20);
		Render.drawImageNumber(gGame, jifen_shuzi, quanpingsha, 190, 518 + 10,
				jifen_shuzi.getWidth() / 10, jifen_shuzi.getHeight(), 0, true,
				20);
		if (jiemian2 == true && huoliquankaidengji == 0) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
			daodanqueren.paint(gGame, Render.paint);

		}

		if (jiemian2 == true && huoliquankaidengji == 1) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
			daodanqueren1.paint(gGame, Render.paint);

		}

		if (jiemian2 == true && huoliquankaidengji == 2) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
			daodanqueren2.paint(gGame, Render.paint);

		}
		if (jiemian1 == true) {
			Render.drawFill(gGame, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME, 0x70000000);
			liaojiqueren.paint(gGame, Render.paint);

		}
	}

	private void inputText() {
		switch (keyCodePressed) {
		// Up and down scroll by one text area less one line; left and right change page and reset
		// the scroll.
		case MyCanvas.KEY_RS:
			// KEY_RS leaves the text without a fade, returning to Game.stateLast with the menu
			// cursor restored.
			setStateAndUpdateRes(Game.stateLast);
			game.index = game.menuIndex;
			break;

		case MyCanvas.KEY_NUM2:
		case MyCanvas.KEY_UP:
			if (yExcursion > 0) {
				// With a 400-pixel text area, each press scrolls 350 pixels.
				yExcursion -= game.textDrawAreaH - 50;
			}
			break;

		case MyCanvas.KEY_NUM4:
		case MyCanvas.KEY_LEFT:
			if (game.textPageIndex > 0) {
				game.textPageIndex--;
				yExcursion = 0;
			}
			break;

		case MyCanvas.KEY_NUM6:
		case MyCanvas.KEY_RIGHT:
			if (game.textPageIndex < game.textPageNumber - 1) {
				game.textPageIndex++;
				yExcursion = 0;
			}
			break;

		case MyCanvas.KEY_NUM8:
		case MyCanvas.KEY_DOWN:
			// Scrolling down is allowed while yExcursion is below the page height minus the area;
			// with 20 lines and a 400-pixel area that limit is 600, so presses move it to 350,
			// then 700, and then stop.
			if (yExcursion < game.strText[game.textPageIndex].length * 50
					- game.textDrawAreaH) {
				yExcursion += game.textDrawAreaH - 50;
			}
			break;
		}
	}

	private void keyPause() {
		switch (keyCodePressed) {

		// Any of these resumes.
		case MyCanvas.KEY_NUM5:
		case MyCanvas.KEY_OK:
		case MyCanvas.KEY_LS:
			isPause = false;
			break;
		}

	}

	/**
	 * KEY_RS exits the game, and KEY_LS restarts from the logo without a fade.
	 */
	private void keyCopyRight() {
		switch (keyCodePressed) {
		case MyCanvas.KEY_RS:
			_Project.instance.gameExit();
			break;

		case MyCanvas.KEY_LS:
			setStateAndUpdateRes(Game.STATE_LOGO);
			break;
		}

	}

	private void keyLogo() {

	}

	private void keyCg() {

	}

	private void keyCover() {

	}

	/**
	 * KEY_RS starts a type 6 reveal without choosing a next state.
	 */
	private void keyTeach() {

		switch (keyCodePressed) {
		case MyCanvas.KEY_RS:
			fadeOpen(FADE_TYPE_6, true);
			break;
		}

	}

	private void keyStandard() {

	}

	private void keyMenu() {

	}

	private void keyOptions() {

	}

	private void keyScore() {

		switch (keyCodePressed) {

		case MyCanvas.KEY_RS:
			setStateAndUpdateRes(Game.stateLast);
			game.index = game.menuIndex;
			break;
		}
	}

	private void keyHelp() {

	}

	private void keyAbout() {
		inputText();
	}

	private void keyLoading() {

	}

	/**
	 * Any tap on the screen resumes, and restarts the music if it is enabled.
	 */
	private void pointerPause() {
		if (Util.isPointInclusionRect(pointerX, pointerY, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME)) {
			isPause = false;
			if (is_yinyue == true) {
				game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);
			}

		}
	}

	private void pointerLogo() {

	}

	private void pointerCg() {

	}

	private void pointerCover() {

	}

	private void pointerTeach() {

	}

	/**
	 * Touch handler for play: forwards each event to the panels, then uses it to drag the player.
	 */
	public void standardEvent(MotionEvent event) {
		// The weapon-shop panels are created only by state 22's resources, which also set
		// is_zhongjiwuqi_jiazai. This guard keeps onTouch away from those fields while they are still null on
		// level 1.
		if (guankashu > 1 && is_zhongjiwuqi_jiazai == true) {
			zhongjiwuqi.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);
			daodanqueren.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);
			daodanqueren1.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);
			daodanqueren2.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);
			zhujuequeren1.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);
			liaojiqueren.onTouch(event, _Project.instance.canvas.scaleWidth,
					_Project.instance.canvas.scaleHeight);

		}

		// Every play panel gets every event; what a press does is decided by the flag checks in
		// onButtonClickedEvent.
		shezhi1.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zhantingjiemian.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zanting.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zhandoujiesuan
				.onTouch(event, _Project.instance.canvas.scaleWidth,
						_Project.instance.canvas.scaleHeight);
		wujinjiesuan
				.onTouch(event, _Project.instance.canvas.scaleWidth,
						_Project.instance.canvas.scaleHeight);
		fugei.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		fanhui.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zhandoujiesuan1.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		guankaqueren.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The drag anchor is kept in game coordinates (screen divided by scale), while
			// pointerX/Y and pointerX2/Y2 keep raw pixels for the hit tests in pointerStandard and
			// logicStandard.
			player_down_x = (int) (event.getX() / _Project.instance.canvas.scaleWidth);
			player_down_y = (int) (event.getY() / _Project.instance.canvas.scaleHeight);
			pointerX = (int) (event.getX());
			pointerY = (int) (event.getY());
			pointerX2 = pointerX;
			pointerY2 = pointerY;
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Relative drag: each move adds the distance since the last event, so the craft
			// follows the finger without jumping to it; a move from x 100 to 112 adds 12 to
			// player_x.
			player_move_x =(int) (event.getX() / _Project.instance.canvas.scaleWidth)- player_down_x;
			player_move_y = (int) (event.getY() / _Project.instance.canvas.scaleHeight)- player_down_y;
			if (is_hedan == false && is_standard_pause == false
					&& is_shezhi == false && is_gameover == false
					&& is_game_tongguan == false) {
				player_x += player_move_x;
				player_y += player_move_y;
			}
			// The anchor moves even while dragging is blocked, so the craft does not jump when the
			// overlay closes.
			player_down_x = (int) (event.getX() / _Project.instance.canvas.scaleWidth);
			player_down_y = (int) (event.getY() / _Project.instance.canvas.scaleHeight);
			// 限制玩家在屏幕内
			if (player_x > 480 - player.getFrameWidth() / 2) {
				player_x = 480 - player.getFrameWidth() / 2;
			}
			if (player_x < 0 + player.getFrameWidth() / 2) {
				player_x = 0 + player.getFrameWidth() / 2;
			}
			if (player_y > 800) {
				player_y = 800;
			}
			if (player_y < 0 + player.getFrameHeight()) {
				player_y = 0 + player.getFrameHeight();
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			pointerX1 = (int) (event.getX());
			pointerY1 = (int) (event.getY());
		}

	}

	/**
	 * Handles one tap per frame in play. The blocks run in order and can share a tap: closing
	 * tutorial 2 sets is_hedan, which skips the nuke block, and closing tutorial 1 sets
	 * bianxing_jishuqi to 0, which skips the super button.
	 */
	private void pointerStandard() {

		if (is_tandiyici == true && is_tandiyici1 == false) {
			// The two boxes of the level-3 prompt: one starts purchase 0; the other closes the
			// prompt, clears both super flags and returns to the menu.
			if (Util.isPointInclusionRect(pointerX, pointerY, 100, 650, 270, 130)) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				_Project.payIndex = 0;
				_Project.instance.showPay = true;
			} else if (Util.isPointInclusionRect(pointerX, pointerY, 420, 10, 50, 50)) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);

				}
				is_game_tongguan = false;
				is_tandiyici = false;
				is_tandiyici1 = false;
				is_superbullet_1 = false;
				is_superbullet_2 = false;
				setStateAndFadeOn(Game.STATE_MENU);
			}

		}

		// Tapping anywhere during tutorial 1 fires the super weapon with fixed timers and starts
		// the cooldown.
		if (jiaocheng1 == true) {
			if (Util.isPointInclusionRect(pointerX, pointerY, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME)) {
				if (guankashu == 1) {
					is_superbullet_1 = true;
					is_superbullet_2 = true;
				}
				is_superbullet_22 = true;
				is_superbullet_11 = true;
				zongbuzhiyuan = true;
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);

				}
				zhiyuan_num1 = 400;
				zhiyuan_num11 = 600;
				bianxing_jishuqi = 0;
				jiaocheng1 = false;
			}
		}

		// Tapping anywhere during tutorial 2 launches a nuke without using stock.
		if (jiaocheng2 == true) {

			if (Util.isPointInclusionRect(pointerX, pointerY, 0, 0, MyCanvas.WIDTH_GAME, MyCanvas.HEIGHT_GAME)) {
				is_hedan = true;
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);

				}
				shousi.setAction(0);
				hedan_y = 1000;
				hedan_jieduan = 1;
				jiaocheng2 = false;
			}
		}
		// 放核弹
		if (is_hedan == false) {
			if (Util.isPointInclusionRect(pointerX, pointerY, 0 + 10,
					800 - 80, 70, 70)) {

				if (is_shezhi == false && is_standard_pause == false
						&& is_game_tongguan == false) {
					// At zero stock above level 1, the nuke purchase panel opens; this block never
					// uses stock on level 1, and at zero stock there nothing happens.
					if (quanpingsha == 0&&guankashu>1) {
						is_quanpingsha = true;
					}
					if (quanpingsha > 0) {
						is_hedan = true;
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);

						}
						shousi.setAction(0);
						hedan_y = 1000;
						hedan_jieduan = 1;
						if(guankashu>1){
						quanpingsha--;}
					}

				}
			}
		}

		// 大招按钮
		if (is_superbullet_2 && is_superbullet_1 == true) {
			// The super button fires only when both timers are below 0 and the cooldown is back at
			// 360; firing loads all three timers with jilu_zhiyuan_num2, starts the wingmen and
			// missiles, and restarts the cooldown.
			if (zhiyuan_num11 < 0 && zhiyuan_num2 < 0 && bianxing_jishuqi == 360) {

				if (Util.isPointInclusionRect(
						pointerX,
						pointerY,
						440 - dazhao_anniu.getFrameWidth() / 2,
						790 - dazhao_anniu.getFrameHeight(),
						dazhao_anniu.getFrameWidth(),
						dazhao_anniu.getFrameHeight())) {
					is_superbullet_22 = true;
					is_superbullet_11 = true;
					zongbuzhiyuan = true;
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);

					}
					zhiyuan_num2 = jilu_zhiyuan_num2;
					zhiyuan_num1 = jilu_zhiyuan_num2;
					zhiyuan_num11 = jilu_zhiyuan_num2;
					bianxing_jishuqi = 0;
				}
			}
		}
		// With both super flags off and the upgrade level below 3, the same button opens the
		// upgrade dialog instead.
		if (is_superbullet_2 == false && is_superbullet_1==false&&huoliquankaidengji<=2) {

			if (Util.isPointInclusionRect(pointerX, pointerY, 440 - dazhao_anniu.getFrameWidth() / 2, 790 - dazhao_anniu.getFrameHeight(), dazhao_anniu.getFrameWidth(), dazhao_anniu.getFrameHeight())) {
				jiemian2 = true;
			}
		}
	}

	private void pointerMenu() {

	}

	private void pointerOptions() {

	}

	private void pointerScore() {

	}

	private void pointerHelp() {

	}

	private void pointerAbout() {

	}

	private void pointerLoading() {

	}

	/**
	 * Only records the key; inputUpdate handles it on its next call.
	 */
	public void keyPressed(int keyCode) {

		keyCodePressed = keyCode;
	}

	public void keyReleased(int keyCode) {

		keyCodeReleased = keyCode;
	}

	// 点击了屏幕
	public void pointerPressed(int x, int y) {
		// Records the tap for inputUpdate; if a press and release both happen before that call,
		// both coordinates are 0 and the tap is lost.
		pointerX = x;
		pointerY = y;

	}

	public void pointerReleased(int x, int y) {
		pointerX = 0;
		pointerY = 0;

	}

	/**
	 * Consumes pending input once per frame: during a fade it is thrown away, while paused it goes
	 * to the pause handlers, and otherwise it goes to the current state's handler. A coordinate of
	 * 0 means no tap, so a tap exactly on x or y 0 is ignored.
	 */
	public final void inputUpdate() {

		if (isFadeOn && !isPause) {
			keyCodePressed = 0;
			keyCodeReleased = 0;
			pointerX = 0;
			pointerY = 0;
		} else if (isPause) {
			if (pointerX != 0 && pointerY != 0) {
				pointerPause();
				pointerX = 0;
				pointerY = 0;
			}
			if (keyCodePressed != 0) {
				keyPause();
				keyCodePressed = 0;
			}
		} else {
			if (pointerX != 0 && pointerY != 0) {
				switch (Game.state) {
				case Game.STATE_LOGO:
					pointerLogo();
					break;

				case Game.STATE_CG:
					pointerCg();
					break;

				case Game.STATE_COVER:
					pointerCover();
					break;

				case Game.STATE_STANDARD:
					pointerStandard();
					break;

				case Game.STATE_MENU:
					pointerMenu();
					break;

				case Game.STATE_OPTIONS:
					pointerOptions();
					break;

				case Game.STATE_HELP:
					pointerHelp();
					break;

				case Game.STATE_ABOUT:
					pointerAbout();
					break;

				case Game.STATE_LOADING:
					pointerLoading();
					break;

				case Game.STATE_SCORE:
					pointerScore();
					break;

				case Game.STATE_TEACH:
					pointerTeach();
					break;

				}
				pointerX = 0;
				pointerY = 0;
			}

			if (keyCodePressed != 0) {
				switch (Game.state) {
				case Game.STATE_LOGO:
					keyLogo();
					break;

				case Game.STATE_CG:
					keyCg();
					break;

				case Game.STATE_COVER:
					keyCover();
					break;

				case Game.STATE_STANDARD:
					keyStandard();
					break;

				case Game.STATE_MENU:
					keyMenu();
					break;

				case Game.STATE_OPTIONS:
					keyOptions();
					break;

				case Game.STATE_HELP:
					keyHelp();
					break;

				case Game.STATE_ABOUT:
					keyAbout();
					break;

				case Game.STATE_LOADING:
					keyLoading();
					break;

				case Game.STATE_SCORE:
					keyScore();
					break;

				case Game.STATE_TEACH:
					keyTeach();
					break;

				case Game.STATE_COPYRIGHT:
					keyCopyRight();
					break;

				}
				keyCodePressed = 0;
			}

			// Released keys are routed only in play, to the same keyStandard that handles presses.
			if (keyCodeReleased != 0) {
				switch (Game.state) {
				case Game.STATE_STANDARD:
					keyStandard();
					break;

				}
				keyCodeReleased = 0;
			}
		}
	}

	// End Input

	// Begin State Update

	private void stateFade() {
		// Advances the fade on each unpaused frame while logic is on. Once countFade passes
		// fadeFrameNumber, a fade-in ends; a fade-out switches to Game.stateNext, unless it is
		// STATE_NULL, and reopens the same pattern as a fade-in. With 7 frames, each half takes 9
		// ticks.
		if (isFadeOn) {
			if (countFade <= fadeFrameNumber) {
				countFade++;
			} else {
				if (isFadeIn) {
					fadeClose();
				} else {
					if (Game.stateNext != Game.STATE_NULL) {
						setStateAndUpdateRes(Game.stateNext);
					}
					fadeOpen(fadeType, true);
				}
			}
		}
	}

	private void logicPause() {

	}

	/**
	 * After 36 frames the logo fades to the menu.
	 */
	private void logicLogo() {
		game.count++;
		if (game.count > 35) {
			setStateAndFadeOn(Game.STATE_MENU);
		}

	}

	/**
	 * After 30 frames the CG screen fades to the cover.
	 */
	private void logicCg() {
		if (game.count < 30) {
			game.count++;
		} else {
			setStateAndFadeOn(Game.STATE_COVER);
		}

	}

	private void logicCover() {
		game.count++;

	}

	private void logicTeach() {
		game.count++;

	}

	/**
	 * Per-frame play logic. Apart from the level-3 prompt checks at the top, nothing runs while
	 * the upgrade dialog or that prompt is open; otherwise it handles volleys, timers, result
	 * count-ups, music, wingmen, the world, the nuke and settings toggles, in that order.
	 */
	private void logicStandard() {
		// The level-3 prompt appears at frame 50 unless payNext case 0 has set jihuoyouxi.
		if (guankashu == 3 && 显示计数器 == 50 && jihuoyouxi == false) {
			is_tandiyici = true;
		}
		// Moves the prompt sprite from its intro animation to action 1 once the intro has played.
		if (guankashu == 3 && kaiqi.getActionPlayOver() == true
				&& kaiqi.getAction() == 0) {
			kaiqi.setAction(1);
		}
		if (jiemian2 == false && is_tandiyici == false) {// 对话框没出现的时候
			// 大招期间每40帧发射追踪导弹
			if (is_superbullet_22 == true &&array_npc.size() > 0&&
					显示计数器 % 40 == 0
					&& is_hedan == false && is_standard_pause == false
					&& is_shezhi == false && is_gameover == false
					&& is_game_tongguan == false && is_quanpingsha == false
					&& is_fuhuo_meile == false && jiaocheng1 == false
					&& jiaocheng2 == false) {
				// One missile per enemy, up to three, each given target index i with track_type 2.
				if (array_npc.size() > 3) {
					daodan_shu = 3;
				} else {
					daodan_shu = array_npc.size();
				}
				for (int i = 0; i < daodan_shu; i++) {
					// Missiles launch at speed 35, leaning with nq_jiaodu_num; at 0 the velocity
					// is about -6.1 in x and -34.5 in y.
					array_player_bullet.add(new player_bullet(spdplayer1_daodan, player_x,
							player_y, 0, -(35 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),-(35 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));
					array_player_bullet.get(array_player_bullet.size() - 1).track_type = 2;
					array_player_bullet.get(array_player_bullet.size() - 1).track_target = i;

				}
			}

			// 大招按钮显示剩余时间
			switch (huoliquankaidengji) {
			// Countdown frames 3 to 8 split the duration into six bands; level 1 uses 25-frame
			// bands of 150, so 110 shows frame 4. A value exactly on a band edge, such as 125,
			// matches no band and keeps the last frame.
			case 1:
				if (zhiyuan_num2 > 125) {
					dazhao_anniu1.setAction(3);
				}
				if (zhiyuan_num2 < 125 && zhiyuan_num2 > 100) {
					dazhao_anniu1.setAction(4);
				}
				if (zhiyuan_num2 < 100 && zhiyuan_num2 > 75) {
					dazhao_anniu1.setAction(5);

				}
				if (zhiyuan_num2 < 75 && zhiyuan_num2 > 50) {
					dazhao_anniu1.setAction(6);

				}
				if (zhiyuan_num2 < 50 && zhiyuan_num2 > 25) {
					dazhao_anniu1.setAction(7);

				}
				if (zhiyuan_num2 < 25 && zhiyuan_num2 > 0) {
					dazhao_anniu1.setAction(8);

				}
				break;
			case 2:
				if (zhiyuan_num2 > 250) {
					dazhao_anniu1.setAction(3);
				}
				if (zhiyuan_num2 < 250 && zhiyuan_num2 > 200) {
					dazhao_anniu1.setAction(4);

				}
				if (zhiyuan_num2 < 200 && zhiyuan_num2 > 150) {
					dazhao_anniu1.setAction(5);
				}
				if (zhiyuan_num2 < 150 && zhiyuan_num2 > 100) {
					dazhao_anniu1.setAction(6);

				}
				if (zhiyuan_num2 < 100 && zhiyuan_num2 > 50) {
					dazhao_anniu1.setAction(7);

				}
				if (zhiyuan_num2 < 50 && zhiyuan_num2 > 0) {
					dazhao_anniu1.setAction(8);

				}
				break;
			case 3:

				if (zhiyuan_num2 > 500) {
					dazhao_anniu1.setAction(3);
				}
				if (zhiyuan_num2 < 500 && zhiyuan_num2 > 400) {
					dazhao_anniu1.setAction(4);
				}
				if (zhiyuan_num2 < 400 && zhiyuan_num2 > 300) {
					dazhao_anniu1.setAction(5);
				}
				if (zhiyuan_num2 < 300 && zhiyuan_num2 > 200) {
					dazhao_anniu1.setAction(6);

				}
				if (zhiyuan_num2 < 200 && zhiyuan_num2 > 100) {
					dazhao_anniu1.setAction(7);

				}
				if (zhiyuan_num2 < 100 && zhiyuan_num2 > 0) {
					dazhao_anniu1.setAction(8);

				}

				break;
			}

			// At 0 the button returns to its ready frame 9.
			if (zhiyuan_num2 == 0) {
				dazhao_anniu1.setAction(9);
			}
			// Missile volleys last until zhiyuan_num1 reaches exactly 0.
			if (is_superbullet_22 == true) {
				zhiyuan_num1--;
				if (zhiyuan_num1 == 0) {
					is_superbullet_22 = false;
				}
			}

			// dazhao_anniu shows 0 when is_superbullet_2 is off and 10 when is_superbullet_1 is
			// off; when both are off, 10 wins because it is set last.
			if (is_superbullet_2 == false) {
				dazhao_anniu.setAction(0);
			}
			if (is_superbullet_1 == false) {
				dazhao_anniu.setAction(10);
			}

			// Notices end after 30 frames.
			显示计数器++;
			if (显示计数器 >= 30) {
				护盾 = false;
				子弹等级提升 = false;
			}
			// 结算时积分逐步增长到最终积分
			if (is_wujinmoshi == true && is_gameover == true) {
				// Endless count-up: jifen1 grows by a random amount below jifen / 25 each frame
				// and snaps to jifen once within that margin; with 50000 points each step is under
				// 2000, and it snaps after passing 48000. The best score is raised at the snap.
				jifen1 += (int) (Math.random() * (jifen / 25));
				if (jifen1 > jifen - jifen / 25) {
					jifen1 = jifen;
					if (lishizuigaofen < jifen1) {
						lishizuigaofen = jifen1;
					}
				}
			}
			if (is_game_tongguan == true) {
				// The level-clear count-up uses jifen / 50, so its steps are half as large.
				jifen1 += (int) (Math.random() * (jifen / 50));
				if (jifen1 > jifen - jifen / 50) {
					jifen1 = jifen;
				}
			}
			// On the clear screen the pass flag follows the score, and game over clears it.
			if (关卡过关要求积分数 <= jifen && is_game_tongguan == true) {
				可以通关 = true;

			}
			if (关卡过关要求积分数 > jifen && is_game_tongguan == true) {
				可以通关 = false;

			}
			if (is_gameover == true) {
				可以通关 = false;

			}

			// Music is paused or started every frame to match is_yinyue.
			if (is_yinyue == false) {
				game.mo.voicePause(MyOption.VOICE_TYPE_MUSIC);

			}
			if (is_yinyue == true) {
				game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);

			}

			// Wingman behaviour runs only while the super weapon is on and no overlay or tutorial
			// is open.
			if (is_superbullet_11 == true 
					&& is_hedan == false && is_standard_pause == false
					&& is_shezhi == false && is_gameover == false
					&& is_game_tongguan == false && is_quanpingsha == false
					&& is_fuhuo_meile == false && jiaocheng1 == false
					&& jiaocheng2 == false) {

				// 僚机从屏幕下方出现
				if (zongbuzhiyuan == true) {
					// Entry: the wingmen start below the screen at y 950 and 1000, two on each
					// side of the player, 100 and 150 pixels out.
					zongbuzhiyuan = false;
					liaoji_chuxian = true;
					liaoji.setPosition(player_x - 100, 950);
					liaoji1.setPosition(player_x - 150, 1000);
					liaoji2.setPosition(player_x + 100, 950);
					liaoji3.setPosition(player_x + 150, 1000);

				}
				if (liaoji_chuxian == true) {
					liaoji.xSprite = player_x - 100;
					liaoji1.xSprite = player_x - 150;
					liaoji2.xSprite = player_x + 100;
					liaoji3.xSprite = player_x + 150;

					// They rise 20 pixels per frame; once the first is within 50 pixels below the
					// player they hold formation, and the duration timers reload.
					liaoji.ySprite -= 20;
					liaoji1.ySprite -= 20;
					liaoji2.ySprite -= 20;
					liaoji3.ySprite -= 20;
					if (liaoji.ySprite <= player_y + 50) {
						liaoji_chuxian = false;
						liaojidaowei = true;
						zhiyuan_num = jilu_zhiyuan_num2;
						zhiyuan_num2 = jilu_zhiyuan_num2;
					}

				}

				// 僚机沿圆弧离开
				if (zhongbuyuan_likai == true) {
					// Exit arc: each frame the angle grows 5 degrees and each wingman moves by 200
					// times the change in cosine and sine; after 18 frames the angle is 90 and
					// each has moved 200 pixels up and 200 outward.
					zhongbuyuan_likai_num += 5;
					zhongbuyuan_likai_num1 = zhongbuyuan_likai_num - 5;

					float a = (float) Math
							.sin((90 - zhongbuyuan_likai_num1) * Math.PI / 180)
							- (float) Math.sin((90 - zhongbuyuan_likai_num)
									* Math.PI / 180);
					float b = (float) Math.sin(zhongbuyuan_likai_num * Math.PI
							/ 180)
							- (float) Math
									.sin(zhongbuyuan_likai_num1 * Math.PI / 180);

					liaoji.xSprite -= (200 * a);
					liaoji.ySprite -= (200 * b);
					liaoji1.xSprite -= (200 * a);
					liaoji1.ySprite -= (200 * b);
					liaoji2.xSprite += (200 * a);
					liaoji2.ySprite -= (200 * b);

					liaoji3.xSprite += (200 * a);
					liaoji3.ySprite -= (200 * b);

					// At 90 degrees the exit ends, and the wingmen stop firing until the super
					// weapon fires again.
					if (zhongbuyuan_likai_num == 90) {
						zhongbuyuan_likai = false;
						liaojidaowei = false;
						is_superbullet_11 = false;
						zhongbuyuan_likai_num = 0;
						zhongbuyuan_likai_num1 = 0;
					}

				}
				// While in formation, the hold timer counts down and the wingmen follow the
				// player; at 0 they start the exit arc.
				if (liaojidaowei == true && zhongbuyuan_likai == false) {
					zhiyuan_num--;
					if (zhiyuan_num <= 0) {
						zhiyuan_num = 0;
						zhongbuyuan_likai = true;
						zhongbuyuan_likai_num = 0;
						zhongbuyuan_likai_num1 = 0;
					}
					liaoji.setPosition(player_x - 100, player_y + 50);
					liaoji1.setPosition(player_x - 150, player_y + 100);
					liaoji2.setPosition(player_x + 100, player_y + 50);
					liaoji3.setPosition(player_x + 150, player_y + 100);
					// Fires every second frame, four bullets each time, one per wingman.
					if (显示计数器 % 2 == 0) {
						// 炮口角度在0到10之间来回摆动
						if (nq_jiaodu_num < 0) {
							nq_zuo = true;
							nq_you = false;

						}
						// The counter flips direction after passing 10 or going below 0, so it
						// runs from 0 up to 11, down to -1, and back.
						if (nq_jiaodu_num > 10) {
							nq_zuo = false;
							nq_you = true;
						}
						if (nq_zuo == true) {
							nq_jiaodu_num++;
							if (nq_jiaodu_num <= 5) {
								// Bullets fly at speed 65 with rotation nq_jiaodu_num * 2 - 10; at
								// 1 the rotation is -8 and the velocity is about -9.0 in x and
								// -64.4 in y. The right pair uses the mirrored rotation and x
								// velocity.
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji.xSprite,
												liaoji.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												-(65 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji1.xSprite,
												liaoji1.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												-(65 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji2.xSprite,
												liaoji2.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												(65 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji3.xSprite,
												liaoji3.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												65 * (Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));

							}

							// Above 5, the angles are taken from the other side of upright; at 8
							// the rotation is 6 and the x velocity about 6.8.
							if (nq_jiaodu_num > 5) {
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji.xSprite,
												liaoji.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji1.xSprite,
												liaoji1.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji2.xSprite,
												liaoji2.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												-(65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180)),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji3.xSprite,
												liaoji3.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												-(65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180)),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));
							}
						}

						// Falling half of the sweep, spawning the same four bullets per frame.
						if (nq_you == true) {
							nq_jiaodu_num--;

							if (nq_jiaodu_num <= 5) {
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji.xSprite,
												liaoji.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												-(65 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji1.xSprite,
												liaoji1.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji2.xSprite,
												liaoji2.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												-(65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180)),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji3.xSprite,
												liaoji3.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												-(65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180)),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));

							}

							if (nq_jiaodu_num > 5) {
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji.xSprite,
												liaoji.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												65 * Math.sin((nq_jiaodu_num * 2 - 10) * Math.PI / 180),
												-(65 * Math.sin((100 - 2 * nq_jiaodu_num) * Math.PI / 180))));
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji1.xSprite,
												liaoji1.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												nq_jiaodu_num * 2 - 10,
												-(65 * Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));
								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji2.xSprite,
												liaoji2.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												65 * (Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));

								array_player_bullet
										.add(new player_bullet(

												spdplayer1_zd,
												liaoji3.xSprite,
												liaoji3.ySprite
														- liaoji.getFrameHeight()
														+ 60,
												10 - nq_jiaodu_num * 2,
												65 * (Math.sin((10 - nq_jiaodu_num * 2) * Math.PI / 180)),
												-(65 * Math.sin((80 + 2 * nq_jiaodu_num) * Math.PI / 180))));

							}

						}

					}
				}

			}

			// 没有弹窗和暂停时，游戏正常推进
			if (is_hedan == false && is_standard_pause == false
					&& is_shezhi == false && is_gameover == false
					&& is_game_tongguan == false && is_quanpingsha == false
					&& is_fuhuo_meile == false && jiaocheng1 == false
					&& jiaocheng2 == false) {
				// The world advances only when no overlay, tutorial, nuke or result screen is
				// open; both super timers count down here and go below 0 once spent.
				STANDARD_NUM++;
				zhiyuan_num11--;
				zhiyuan_num2--;

				// The cooldown refills by 3 per frame once the button is back on frame 9 and the
				// time has run out; from 0 that takes 120 frames.
				if (dazhao_anniu1.getAction() == 9 && zhiyuan_num2 <= 0) {
					bianxing_jishuqi += 3;
					liaoji.setPosition(-1000, -1000);
					liaoji1.setPosition(-1000, -1000);
					liaoji2.setPosition(-1000, -1000);
					liaoji3.setPosition(-1000, -1000);

				}

				// While the wingmen hold formation, the cooldown stays at 0.
				if (liaojidaowei == true) {
					bianxing_jishuqi = 0;
				}
				// A full cooldown also parks the wingmen far off screen.
				if (bianxing_jishuqi >= 360) {
					bianxing_jishuqi = 360;
					liaoji.setPosition(-1000, -1000);
					liaoji1.setPosition(-1000, -1000);
					liaoji2.setPosition(-1000, -1000);
					liaoji3.setPosition(-1000, -1000);

				}

				// The helper objects created at level start advance the world here, in this fixed
				// order.
				judge.background_judge();
				judge.remove_tools();

				judge.player_tools();

				npc_tools.remove_speed_tools();
				npc_tools.add_npc();

				array_player_bullet_tools.player_bullet_remove_speed_tools();
				array_player_bullet_tools.player_bullet_add();

				boss_bullet_tools.Boss_bullet_remove_speeds_tools();
				boss_bullet_tools.Boss_bullet_add();

				jiangli_tools.Jiangli_remove_speed();

				// Level 1 tutorials: the super-weapon hint appears at frame 100. The nuke hint
				// appears once, when boss health first drops below 400; is_jiaocheng2_guo keeps it from
				// repeating.
				if (guankashu == 1 && STANDARD_NUM == 100) {
					jiaocheng1 = true;
					tx.setPosition(105 + 335, 870);
				}
				if (boss_xueliang < 400 && guankashu == 1 && is_jiaocheng2_guo == false) {
					is_jiaocheng2_guo = true;
					jiaocheng2 = true;
					tx.setPosition(41, 800 - hedan_anniu.getFrameHeight() / 2
							+ 100 - 20 + 25);
				}
			}

			// 核弹：手势、飞行、爆炸三个阶段
			if (is_hedan == true) {

				// Phase 1 waits for the gesture animation, phase 2 flies the missile up, and phase
				// 3 waits for the blast.
				switch (hedan_jieduan) {
				case 1:
					hedan.ySprite = hedan_y;
					if (shousi.getActionPlayOver() == true) {
						hedan_jieduan++;
					}

					break;
				case 2:
					// From 1000 to 400 at 15 pixels a frame is 40 frames.
					hedan_y -= 15;
					hedan.ySprite = hedan_y;
					if (hedan_y <= 400) {
						hedan_jieduan++;
					}

					break;
				case 3:
					// After the blast, every enemy's xueliang and the boss health are set to -1,
					// and the boss bullets are cleared.
					if (hebao.getActionPlayOver() == true) {
						is_hedan = false;
						hedan_jieduan = 1;
						for (int i = 0; i < array_npc.size(); i++) {
							array_npc.get(i).xueliang = -1;
						}
						if (is_boss == true) {
							boss_xueliang = -1;
							for (int i = 0; i < array_boss_bullet.size(); i++) {
								// Removing at i and stepping back empties the list one element at
								// a time.
								array_boss_bullet.remove(i);
								i--;
							}
						}
					}

					break;

				}

			}
			// The X marks play their intro animation once, then switch to action 1.
			if (x_zhendong.getAction() == 0 && x_zhendong.getActionPlayOver() == true) {
				x_zhendong.setAction(1);
			}
			if (x_yinyue.getAction() == 0 && x_yinyue.getActionPlayOver() == true) {
				x_yinyue.setAction(1);
			}

			if (is_shezhi == true) {

				// Settings in play: a toggle fires only when both the down and up points lie in
				// its 150 by 120 box, music at (170,280) and vibration at (170,450).
				if (is_yinyue == true
						&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
								280, 150, 120)
						&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
								280, 150, 120)) {
					x_yinyue.setPosition(240, 370);
					x_yinyue.setAction(0);
					is_yinyue = false;
					// Clearing the down point stops the opposite branch below from toggling back
					// with the same tap.
					pointerX2 = 0;
					pointerY2 = 0;
				}
				if (is_zhendong == true
						&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
								450, 150, 120)
						&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
								450, 150, 120)) {
					x_zhendong.setAction(0);
					x_zhendong.setPosition(240, 540);
					is_zhendong = false;
					pointerX2 = 0;
					pointerY2 = 0;
				}
				if (is_yinyue == false
						&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
								280, 150, 120)
						&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
								280, 150, 120)) {
					is_yinyue = true;
					pointerX2 = 0;
					pointerY2 = 0;
				}
				if (is_zhendong == false
						&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
								450, 150, 120)
						&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
								450, 150, 120)) {
					is_zhendong = true;
					pointerX2 = 0;
					pointerY2 = 0;

				}

			}
		}

	}

	/**
	 * Menu frame logic: keeps the music in step with is_yinyue, runs the start button and title
	 * animations, and handles the settings toggles.
	 */
	private void logicMenu() {

		if (is_yinyue == true) {
			game.mo.voiceStart(MyOption.VOICE_TYPE_MUSIC);

		}
		if (is_yinyue == false) {
			game.mo.voicePause(MyOption.VOICE_TYPE_MUSIC);

		}
		if (is_shezhi == false) {
			// A press on the start button plays its pressed animation; when that finishes, the
			// menu fades to craft select.
			if (Util.isPointInclusionRect(pointerX2, pointerY2, 114, 330, 70,
					70)) {
				kaishi.setAction(1);
				kaishi.setchangemax(2);
				pointerX2 = 0;
				pointerY2 = 0;
			}
		}
		if (kaishi.getAction() == 1 && kaishi.getActionPlayOver() == true) {
			if (is_yinyue == true) {
				game.mo.voiceStartSound(4);

			}
			setStateAndFadeOn(Game.STATE_Zhanjixuanze);
		}
		if (biaoti.getAction() == 0 && biaoti.getActionPlayOver() == true) {
			biaoti.setAction(1);
		}

		if (x_zhendong.getAction() == 0 && x_zhendong.getActionPlayOver() == true) {
			x_zhendong.setAction(1);
		}
		if (x_yinyue.getAction() == 0 && x_yinyue.getActionPlayOver() == true) {
			x_yinyue.setAction(1);
		}

		// Menu frame count, reset to 0 when the menu loads.
		menu_num++;

		// Same toggle rules as the settings handling in logicStandard.
		if (is_shezhi == true) {
			if (is_yinyue == true
					&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
							280, 150, 120)
					&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
							280, 150, 120)) {
				x_yinyue.setPosition(240, 370);
				x_yinyue.setAction(0);
				is_yinyue = false;
				pointerX2 = 0;
				pointerY2 = 0;
			}
			if (is_zhendong == true
					&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
							450, 150, 120)
					&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
							450, 150, 120)) {
				x_zhendong.setAction(0);
				x_zhendong.setPosition(240, 540);
				is_zhendong = false;
				pointerX2 = 0;
				pointerY2 = 0;
			}
			if (is_yinyue == false
					&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
							280, 150, 120)
					&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
							280, 150, 120)) {
				is_yinyue = true;
				pointerX2 = 0;
				pointerY2 = 0;
			}
			if (is_zhendong == false
					&& Util.isPointInclusionRect(pointerX2, pointerY2, 170,
							450, 150, 120)
					&& Util.isPointInclusionRect(pointerX1, pointerY1, 170,
							450, 150, 120)) {
				is_zhendong = true;
				pointerX2 = 0;
				pointerY2 = 0;

			}

		}

	}

	private void logicOptions() {

	}

	private void logicZhanjixuanze() {

	}

	private void logicMoshixuanze() {
		game.count++;

	}

	/**
	 * The bar moves 6 pixels a frame for 70 frames, 420 pixels in all, and then play starts with
	 * no fade.
	 */
	private void logicLoading() {
		if (game.count < 70) {
			game.count++;
			loading.xSprite += 6;
		} else {
			setStateAndUpdateRes(Game.STATE_STANDARD);
		}

	}

	/**
	 * Per-frame logic entry; when Game.isLogicOn is false, the call only turns it back on and does
	 * nothing else that frame.
	 */
	public final void stateUpdate() {
		if (guankashu > 1) {
			meihuaqianne = false;
		}
		if (Game.isLogicOn) {
			if (isPause) {
				logicPause();
			} else {

				// Per-state logic pauses during a fade, but stateFade still runs on every unpaused
				// frame.
				if (!isFadeOn) {
					switch (Game.state) {
					case Game.STATE_LOGO:
						logicLogo();
						break;

					case Game.STATE_CG:
						logicCg();
						break;

					case Game.STATE_COVER:
						logicCover();
						break;

					case Game.STATE_STANDARD:
						logicStandard();
						break;

					case Game.STATE_MENU:
						logicMenu();
						break;

					case Game.STATE_LOADING:
						logicLoading();
						break;

					case Game.STATE_TEACH:
						logicTeach();
						break;

					case Game.STATE_Zhanjixuanze:
						logicZhanjixuanze();
						break;

					case Game.STATE_Moshixuanze:
						logicMoshixuanze();
						break;

					case Game.STATE_Guankaxuanze:
						logicOptions();
						break;

					case Game.STATE_guankadituyanshi:
						logicguankadituyanshi();
						break;

					}
				}

				stateFade();
			}
		} else {
			Game.isLogicOn = true;
		}
	}

	/**
	 * Map screen logic: moves the plane from the previous marker to the current one, then fades to
	 * loading.
	 */
	private void logicguankadituyanshi() {

		switch (guankashu) {
		case 1:
			// Level 1 just waits 80 frames.
			yidaowei++;
			if (yidaowei > 80) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 2:
			// Arrival is judged on x alone, within 3 pixels; for level 2 the plane reaches x 277
			// after about 45 ticks of 1.85, by which point y is near 525.
			if (280 - xiaofeiji.xSprite <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 3:
			if (xiaofeiji.xSprite - 152 <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 4:
			if (xiaofeiji.xSprite - 80 <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 5:
			if (158 - xiaofeiji.xSprite <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 6:
			if (250 - xiaofeiji.xSprite <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 7:

			if (424 - xiaofeiji.xSprite <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;
		case 8:
			if (xiaofeiji.xSprite - 318 <= 3) {
				xiaofeiji_dx = 0;
				xiaofeiji_dy = 0;
				yidaowei++;
			}
			if (yidaowei > 20) {
				setStateAndFadeOn(Game.STATE_LOADING);
			}
			break;

		}
		// keyizoule_num counts frames for bao's delayed appearance.
		keyizoule_num++;
		if (bao.getActionPlayOver() == true) {
			keyizoule = true;
		}
		// The plane moves only after bao has played and before it has arrived.
		if (yidaowei == 0 && keyizoule == true) {
			xiaofeiji_xx += xiaofeiji_dx;
			xiaofeiji.xSprite = (int) xiaofeiji_xx;
			xiaofeiji_yy += xiaofeiji_dy;
			xiaofeiji.ySprite = (int) xiaofeiji_yy;
		}
	}

	/**
	 * Button dispatch, ignored while paused. Within a state the flags are checked in order, and
	 * each matching overlay breaks out, so only the topmost open dialog reacts to a press.
	 */
	@Override
	public void onButtonClickedEvent(String name, UIE_Button theButton) {
		if (isPause) {
			return;
		}
		switch (Game.state) {
		case Game.STATE_STANDARD:
			// 火力全开购买对话框
			if (jiemian2 == true && jiemian1 == false) {
				if (name.equals("goumai")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					switch (huoliquankaidengji) {
					case 0:
						_Project.payIndex = 5;
						break;
					case 1:
						_Project.payIndex = 6;
						break;
					case 2:
						_Project.payIndex = 7;
						break;
					}
					dazhao_anniu.setAction(9);
					_Project.instance.showPay = true;
				}
				if (name.equals("huoliquankaifanhui")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					jiemian2 = false;
				}
			}
			// Pause opens only when no dialog or clear screen is showing.
			if (is_standard_pause == false && name.equals("anniu")
					&& is_game_tongguan == false && jiemian2 == false) {
				is_standard_pause = true;
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				break;
			}
			// 暂停界面
			if (is_standard_pause == true && is_shezhi == false && jiemian2 == false) {
				// Pause menu: replay through loading, open settings, return to the menu after
				// confirmation, or continue.
				if (name.equals("chongxin")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_LOADING);
					break;
				}
				if (name.equals("shezhi")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_shezhi = true;
					break;
				}
				if (name.equals("fanhui")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					// The menu transition happens only if the dialog's positive button is chosen;
					// the negative button does nothing.
					new AlertDialog.Builder(_Project.instance).setTitle("\u6ce8\u610f")
							.setMessage("\u786e\u5b9a\u8981\u8fd4\u56de\u4e3b\u83dc\u5355\u5417\uff1f")
							.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									MyView.this.setStateAndFadeOn(Game.STATE_MENU);
								}
							}).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
					break;
				}
				if (name.equals("jixu")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_standard_pause = false;
				}
				break;
			}
			// 暂停中的设置界面
			if (is_standard_pause == true && is_shezhi == true && jiemian2 == false) {
				// Back works only if the touch also went down inside this box.
				if (Util.isPointInclusionRect(pointerX2, pointerY2, 110, 600, 50, 50)
						&& name.equals("fanhui")) {
					is_shezhi = false;
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					pointerX2 = 0;
					pointerY2 = 0;
				}
				break;
			}
			// 关卡模式过关结算
			if (is_game_tongguan == true && is_shezhi == false
					&& is_standard_pause == false && is_wujinmoshi == false
					&& jifen1 == jifen && jiemian2 == false) {
				// Clear screen, after the count-up: the buttons move on a level, return to the
				// menu, or replay, and the level-3 prompt blocks them.
				if (is_tandiyici1 == true) {
					name.equals("goumaiguanka");
					if (name.equals("fanhui")) {
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);
						}
						is_tandiyici = false;
						is_tandiyici1 = false;
						setStateAndFadeOn(Game.STATE_MENU);
					}
				}
				// Moving on raises guankashu and goes to craft select.
				if (name.equals("xiayiguan") && is_tandiyici == false) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					// Moving on sets is_xiayiguan, which disables replay, and goes to character selection
					// for the next level.
					if (guankashu >= 1) {
						guankashu++;
						is_xiayiguan = true;
						setStateAndFadeOn(Game.STATE_Zhanjixuanze);
					}
				}
				if (name.equals("huizhucaidan") && is_tandiyici == false) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					// Returning to the menu advances the level only when the pass score was met.
					if (可以通关 == true && guankashu >= 1) {
						guankashu++;
					}
					setStateAndFadeOn(Game.STATE_MENU);
				}
				// Replay saves first, and is blocked once the player has moved on.
				if (name.equals("chongwan") && is_tandiyici == false && is_xiayiguan == false) {
					_Project.instance.canvas.game.mo.saveData(MyOption.RMS_DATA_ALWAYS, _Project.instance.canvas.game);
					is_game_tongguan = false;
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_LOADING);
				}
				break;
			}
			// 关卡模式失败结算
			if (is_gameover == true && is_shezhi == false
					&& is_standard_pause == false && is_wujinmoshi == false
					&& jiemian2 == false) {
				// Failure screen: return to the menu, advancing the level only from level 2 up
				// when the pass flag is set, or replay.
				if (name.equals("huizhucaidan")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_MENU);
					if (可以通关 == true && guankashu >= 2) {
						guankashu++;
					}
				}
				if (name.equals("chongwan")) {
					is_gameover = false;
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_LOADING);
				}
				break;
			}
			// 无尽模式结算
			if (is_wujinmoshi == true && is_gameover == true && is_shezhi == false
					&& is_standard_pause == false && jifen1 == jifen
					&& jiemian2 == false) {
				// Endless result: both buttons save before leaving.
				if (name.equals("chongwan")) {
					_Project.instance.canvas.game.mo.saveData(MyOption.RMS_DATA_ALWAYS, _Project.instance.canvas.game);
					is_gameover = false;
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_LOADING);
				}
				if (name.equals("huizhucaidan")) {
					_Project.instance.canvas.game.mo.saveData(MyOption.RMS_DATA_ALWAYS, _Project.instance.canvas.game);
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					setStateAndFadeOn(Game.STATE_MENU);
				}
				break;
			}
			// 复活购买
			if (is_shezhi == false && is_standard_pause == false
					&& is_fuhuo_meile == true && is_quanpingsha == false
					&& jiemian2 == false) {
				// Revive offer: purchase 1, or decline and go to game over.
				if (name.equals("fufei")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					_Project.payIndex = 1;
					_Project.instance.showPay = true;
					break;
				}
				if (name.equals("fanhui123")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_gameover = true;
					is_fuhuo_meile = false;
				}
				break;
			}
			// 核弹购买
			if (is_shezhi == false && is_standard_pause == false
					&& is_fuhuo_meile == false && is_quanpingsha == true
					&& jiemian2 == false) {
				// Nuke offer: purchase 2, or close the panel.
				if (name.equals("fufei")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					_Project.payIndex = 2;
					_Project.instance.showPay = true;
					break;
				}
				if (name.equals("fanhui123")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_quanpingsha = false;
				}
			}
			break;

		case Game.STATE_MENU:
			// Cover buttons work only when no panel is open; settings, about and help each open
			// one.
			if (is_shezhi == false && is_bangzhu == false && is_guanyu == false) {
				if (name.equals("guanyu")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_guanyu = true;
				}
				if (name.equals("bngzhu")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_bangzhu = true;
				}
				if (is_bangzhu == false && is_guanyu == false && name.equals("shezhi")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_shezhi = true;
				}
				if (name.equals("tuichu")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					// The exit happens only on the positive button.
					new AlertDialog.Builder(_Project.instance).setTitle("\u6ce8\u610f")
							.setMessage("\u662f\u5426\u9000\u51fa\u6e38\u620f")
							.setPositiveButton("\u662f", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									_Project.instance.gameExit();
									System.exit(0);
								}
							}).setNegativeButton("\u5426", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
				}
			}
			// 'fanhui' closes settings, and 'fanhui123' closes help or about.
			if (is_shezhi == true && name.equals("fanhui")) {
				is_shezhi = false;
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
			}
			if ((is_bangzhu == true || is_guanyu == true) && name.equals("fanhui123")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				is_bangzhu = false;
				is_guanyu = false;
			}
			break;

		case Game.STATE_Zhanjixuanze:
			// 选择主角
			if (name.equals("chuji") && is_goumaizhujue3 == false && is_goumaizhujue2 == false) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				player_xuanze = 1;
				setStateAndFadeOn(Game.STATE_Moshixuanze);
			}
			if (is_player_2 == true && is_goumaizhujue3 == false
					&& is_goumaizhujue2 == false && name.equals("chuji2")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				player_xuanze = 2;
				setStateAndFadeOn(Game.STATE_Moshixuanze);
			}
			if (is_player_3 == true && is_goumaizhujue3 == false
					&& is_goumaizhujue2 == false && name.equals("chujisan")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				player_xuanze = 3;
				setStateAndFadeOn(Game.STATE_Moshixuanze);
			}
			// Pressing a locked craft opens its purchase dialog; there 'zhujue3goumai' starts
			// purchase 3 for craft 2 or purchase 4 for craft 3, and 'fanhui' closes it.
			if (is_player_2 == false && is_goumaizhujue3 == false) {
				if (is_goumaizhujue2 == true) {
					if (name.equals("zhujue3goumai")) {
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);
						}
						_Project.payIndex = 3;
						_Project.instance.showPay = true;
					}
					if (name.equals("fanhui")) {
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);
						}
						is_goumaizhujue2 = false;
					}
				}
				if (name.equals("chuji2") && is_goumaizhujue2 == false) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_goumaizhujue2 = true;
				}
			}
			if (is_player_3 == false && is_goumaizhujue2 == false) {
				if (is_goumaizhujue3 == true) {
					if (name.equals("zhujue3goumai")) {
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);
						}
						_Project.payIndex = 4;
						_Project.instance.showPay = true;
					}
					if (name.equals("fanhui")) {
						if (is_yinyue == true) {
							game.mo.voiceStartSound(4);
						}
						is_goumaizhujue3 = false;
					}
				}
				if (name.equals("chujisan") && is_goumaizhujue3 == false) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					is_goumaizhujue3 = true;
				}
			}
			// Back to the menu.
			if (name.equals("fanhui123") && is_goumaizhujue3 == false) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				setStateAndFadeOn(Game.STATE_MENU);
			}
			break;

		case Game.STATE_Moshixuanze:
			// 模式选择
			if (name.equals("wujinmoshi")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				// Endless mode needs guankashu above 2; below that, only a notice dialog opens.
				if (guankashu > 2) {
					is_wujinmoshi = true;
					setStateAndFadeOn(Game.STATE_zhongjiwuqi);
				}
				if (guankashu <= 2) {
					new AlertDialog.Builder(_Project.instance).setTitle("\u6ce8\u610f")
							.setMessage("\u6253\u901a\u7b2c\u4e00\u5173\u7684\u8003\u9a8c\uff0c\u5c31\u53ef\u4ee5\u8fdb\u884c\u65e0\u5c3d\u6a21\u5f0f\u7684\u6311\u6218\u54e6\uff01\uff01\uff01")
							.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
								}
							}).show();
				}
			}
			// Level mode goes to the shop above level 1 and straight to the map on level 1.
			if (name.equals("guankamoshi")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				is_wujinmoshi = false;
				if (guankashu > 1) {
					setStateAndFadeOn(Game.STATE_zhongjiwuqi);
				}
				if (guankashu == 1) {
					setStateAndFadeOn(Game.STATE_guankadituyanshi);
				}
			}
			if (name.equals("fanhui123")) {
				if (is_yinyue == true) {
					game.mo.voiceStartSound(4);
				}
				setStateAndFadeOn(Game.STATE_Zhanjixuanze);
			}
			break;

		case Game.STATE_zhongjiwuqi:
			// 核弹购买对话框
			if (jiemian1 == true) {
				// Nuke purchase dialog: purchase 2, or close it.
				if (name.equals("goumai")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					_Project.payIndex = 2;
					_Project.instance.showPay = true;
				}
				if (name.equals("hedanfanhui")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					jiemian1 = false;
				}
			}
			// 火力全开购买对话框
			if (jiemian2 == true && jiemian1 == false) {
				if (name.equals("goumai")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					switch (huoliquankaidengji) {
					case 0:
						_Project.payIndex = 5;
						break;
					case 1:
						_Project.payIndex = 6;
						break;
					case 2:
						_Project.payIndex = 7;
						break;
					}
					_Project.instance.showPay = true;
				}
				if (name.equals("huoliquankaifanhui")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					jiemian2 = false;
				}
			}
			// With no dialog open: start the game (the map for level mode, loading for endless),
			// open the nuke dialog, or open the upgrade dialog below level 3.
			if (jiemian1 == false && jiemian2 == false) {
				if (name.equals("kaishiyouxi")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					if (is_wujinmoshi == false) {
						setStateAndFadeOn(Game.STATE_guankadituyanshi);
					}
					if (is_wujinmoshi == true) {
						setStateAndFadeOn(Game.STATE_LOADING);
					}
					break;
				}
				if (name.equals("goumaihedan")) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					jiemian1 = true;
					break;
				}
				if (name.equals("goumaihuuoliquankai") && huoliquankaidengji <= 2) {
					if (is_yinyue == true) {
						game.mo.voiceStartSound(4);
					}
					jiemian2 = true;
					_Project.instance.canvas.game.mo.saveData(MyOption.RMS_DATA_ALWAYS, _Project.instance.canvas.game);
				}
			}
			break;
		}
	}

	@Override
	public void onImageViewTouchEvent(MotionEvent e, String name, UIE_ImageView theImage) {
	}

	@Override
	public void onLabelTouchEvent(MotionEvent e, String name, UIE_Label theLabel) {
	}

	@Override
	public void onLabelAtlasTouchEvent(MotionEvent e, String name, UIE_LabelAtlas theLabelAtlas) {
	}

	@Override
	public void onTextAreaTouchEvent(MotionEvent e, String name, UIE_TextArea theTextArea) {
	}

	/**
	 * Menu touch handler: forwards events to the cover panels and records down and up points for
	 * logicMenu.
	 */
	public void menuEvent(MotionEvent event) {
		fanhui.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		bangzhu.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		shezhi1.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pointerX = (int) (event.getX());
			pointerY = (int) (event.getY());
			pointerX2 = pointerX;
			pointerY2 = pointerY;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			pointerX1 = (int) (event.getX());
			pointerY1 = (int) (event.getY());
		}
	}

	/**
	 * Shop touch handler: forwards events to the shop panels; with no dialog open, a touch in the
	 * raw-pixel box (100,610,60,40) goes back to mode select.
	 */
	public void zhongjiwuqiEvent(MotionEvent event) {
		pointerX = (int) (event.getX());
		pointerY = (int) (event.getY());
		zhongjiwuqi.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		daodanqueren.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		daodanqueren1.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		daodanqueren2.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zhujuequeren1.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		liaojiqueren.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		// 返回按钮
		if (jiemian1 == false && jiemian2 == false
				&& Util.isPointInclusionRect(pointerX, pointerY, 100, 610, 60, 40)) {
			setStateAndFadeOn(Game.STATE_Moshixuanze);
			pointerX = 0;
			pointerY = 0;
		}
	}

	/**
	 * Craft-select touch handler: records the tap and forwards the event to the purchase dialog,
	 * the craft panel and the back panel.
	 */
	public void zhanjixuanzeEvent(MotionEvent event) {
		pointerX = (int) (event.getX());
		pointerY = (int) (event.getY());
		zhujuequeren.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		zhanji.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		fanhui.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
	}

	public void MoshixuanzeEvent(MotionEvent event) {
		pointerX = (int) (event.getX());
		pointerY = (int) (event.getY());
		moshi.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
		fanhui.onTouch(event, _Project.instance.canvas.scaleWidth,
				_Project.instance.canvas.scaleHeight);
	}

	// 支付成功
	public void payNext() {
		// Applies a completed purchase by payIndex and saves. Case 0 adds three nukes and sets
		// jihuoyouxi so the level-3 prompt does not return; case 1 sets canvas.view's player_life
		// to 1 and clears its revive offer; case 2 adds a nuke; cases 3 and 4 unlock craft; cases
		// 5 to 7 set the upgrade level and its duration of 150, 300 or 600 frames.
		switch (_Project.payIndex) {
		case 0:
			is_game_tongguan = false;
			is_tandiyici = false;
			is_tandiyici1 = false;
			jihuoyouxi = true;
			is_superbullet_1 = false;
			is_superbullet_2 = false;
			_Project.instance.canvas.view.quanpingsha += 3;
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 1:
			_Project.instance.canvas.view.player_life = 1;
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			_Project.instance.canvas.view.is_fuhuo_meile = false;
			break;
		case 2:
			jiemian1 = false;
			quanpingsha++;
			is_quanpingsha = false;
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 3:
			is_goumaizhujue2 = false;
			_Project.instance.canvas.view.is_player_2 = true;
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 4:
			is_goumaizhujue3 = false;
			_Project.instance.canvas.view.is_player_3 = true;
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 5:
			jiemian2 = false;
			huoliquankaidengji = 1;
			jilu_zhiyuan_num2 = 150;
			is_superbullet_2 = true;
			is_superbullet_1 = true;
			if (dazhao_anniu1 != null) {
				dazhao_anniu1.setAction(9);
			}
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 6:
			jiemian2 = false;
			huoliquankaidengji = 2;
			jilu_zhiyuan_num2 = 300;
			is_superbullet_2 = true;
			is_superbullet_1 = true;
			if (dazhao_anniu1 != null) {
				dazhao_anniu1.setAction(9);
			}
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		case 7:
			jiemian2 = false;
			huoliquankaidengji = 3;
			jilu_zhiyuan_num2 = 600;
			shengji.setAction(1);
			is_superbullet_2 = true;
			is_superbullet_1 = true;
			if (dazhao_anniu1 != null) {
				dazhao_anniu1.setAction(9);
			}
			_Project.instance.canvas.game.mo.saveData((byte) 1, _Project.instance.canvas.game);
			break;
		}
	}

	// 支付取消或失败
	public void payLast() {
		// Handles a declined purchase: offer 0 closes the prompt and fades to state 8, and offer 1
		// ends the run.
		switch (_Project.payIndex) {
		case 0:
			is_game_tongguan = false;
			is_tandiyici = false;
			is_tandiyici1 = false;
			is_superbullet_1 = false;
			is_superbullet_2 = false;
			setStateAndFadeOn((byte) 8);
			break;
		case 1:
			is_gameover = true;
			is_fuhuo_meile = false;
			break;
		}
	}

}
