/*
 * Holds the game's audio players and its saved progress. voiceCreate and voiceCreateSound build
 * one MediaPlayer for background music and a SoundPool of effects. voiceStart, voiceStartSound and
 * voicePause act on them only while isMusicOn is set. voiceRelease frees a player and nulls it, so
 * the next create call builds a fresh one. saveData and loadData copy a fixed set of g.view fields
 * and the five g.scoreArray entries to and from one SharedPreferences file, using the same keys in
 * both directions.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import java.util.HashMap;

public class MyOption {
	public static final byte VOICE_TYPE_MUSIC = 1;	//音乐
	public static final byte VOICE_TYPE_SOUND = 2;	//音效
	/**
	 * Set true by the constructor. When false, music start and pause and effect playback are
	 * skipped, but players are still created and released.
	 */
	public boolean isMusicOn;
	
	//音乐音效
	public MediaPlayer playerMusic;  //音乐播放器
	public SoundPool playerSound;   //音效池播放器
	/**
	 * Maps the effect index passed to voiceStartSound (2 to 5) to the sample ID that
	 * SoundPool.load returned.
	 */
	HashMap<Integer, Integer> playerSoundMap;
 
	/**
	 * Set by voiceCreate and reset to VOICE_MUSIC_NULL by voiceRelease; nothing in this class
	 * reads it.
	 */
	public byte musicType;			//音乐类型标识
	public byte soundType;			//音效类型标识
	//音乐类型
	public static final byte VOICE_MUSIC_NULL=0;
	public static final byte VOICE_MUSIC_COVER=1;
	public static final byte VOICE_MUSIC_GAMEOVER=2;
	public static final byte VOICE_MUSIC_STAGE1=3;
	public static final byte VOICE_MUSIC_STAGE2=4;
	public static final byte VOICE_MUSIC_STAGE3=5;
	public static final byte VOICE_MUSIC_STAGE4=6;
	//音效类型
	public static final byte VOICE_SOUND_NULL=0;
	public static final byte VOICE_SOUND_GAME1=1;
	public static final byte VOICE_SOUND_GAME2=2;
	public static final byte VOICE_SOUND_GAME3=3;
	public static final byte VOICE_SOUND_GAME4=4;
	public static final byte VOICE_SOUND_GAME5=5;
	public static final byte VOICE_SOUND_GAME6=6;
	public static final byte VOICE_SOUND_GAME7=7;
	public static final byte VOICE_SOUND_GAME9=9;
	public static final byte VOICE_SOUND_GAME10=10;
	public static final byte VOICE_SOUND_GAME11=11;
	public static final byte VOICE_SOUND_GAME12=12;
	public static final byte VOICE_SOUND_GAME13=13;
	public static final byte VOICE_SOUND_GAME14=14;
	public static final byte VOICE_SOUND_GAME15=15;
	public static final byte VOICE_SOUND_GAME16=16;
	public static final byte VOICE_SOUND_GAME17=17;
	public static final byte VOICE_SOUND_GAME18=18;
	public static final byte VOICE_SOUND_GAME19=19;
	
	
	/**
	 * Only DATA_ALWAYS is used as a preferences file name here; saveData and loadData choose their
	 * branch by the RMS_* byte codes.
	 */
	public static final String DATA_ALWAYS = "RMSALWAYS"; // 记录数据
	public static final byte RMS_DATA_ALWAYS = 1;
	public static final String DATA_PAY="RMSPAY"; // 付费字符串
	public static final byte RMS_DATA_PAY = 3;
	public static final String DATA_GAME="RMSGAME"; // 暂停时保存的数据
	public static final byte RMS_DATA_GAME = 2;
	
	/** 存档 */
	public SharedPreferences sp = _Project.mContext.getSharedPreferences(DATA_ALWAYS, 0);
	/**
	 * Replaced with a new editor on each saveData call.
	 */
	SharedPreferences.Editor editor; // 存储器

	public MyOption() {
		isMusicOn = true;
	}	
	/*-----------------------------------------------------新建播放器----------------------------------------------*/
	/**新建声音
	 * @param voiceType  音乐类型
	 * @param fileType  文件类型
	 * @param musicid 指定播放的资源id
	 * @param isLooping 是否循环播放     */
	public void voiceCreate(byte voiceType, byte fileType,int musicid,boolean isLooping) {
		// Only VOICE_TYPE_MUSIC is handled; any other type does nothing.
		switch (voiceType) {
		case VOICE_TYPE_MUSIC:
			musicType = fileType;
			try {
				// An existing player is kept, and musicid and isLooping are then ignored while musicType
				// still changes. Call voiceRelease first to switch tracks.
				if(playerMusic==null){
					// MediaPlayer.create returns null if the resource can't be prepared.
					// setLooping then throws, the catch swallows it, and playerMusic stays null,
					// so later start and pause calls are skipped.
					playerMusic=MediaPlayer.create(_Project.mContext, musicid);
					playerMusic.setLooping(isLooping);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
	/**
	 * Builds the pool only once while playerSound is null: at most 20 streams at a time, on the
	 * music stream. SoundPool loads asynchronously, so an effect played right after this call may
	 * not sound yet.
	 */
	public void voiceCreateSound(){
				if(playerSound==null){
					playerSound = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
					playerSoundMap = new HashMap<Integer, Integer>();
					// An index missing from this map makes get return null, and unboxing that into
					// play's int argument throws.
					playerSoundMap.put(2, playerSound.load(_Project.mContext, R.raw.bullet, 1)); // 子弹
					playerSoundMap.put(3, playerSound.load(_Project.mContext,R.raw.alarm, 1)); // 警报
					playerSoundMap.put(4, playerSound.load(_Project.mContext,R.raw.anjian, 1)); // 回车键
					playerSoundMap.put(5, playerSound.load(_Project.mContext,R.raw.baozha, 1)); // 爆炸
				}
				
		}

	/*-----------------------------------------------------开始播放 --------------------------------------------*/
	public void voiceStart(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC:
			if (isMusicOn &&  playerMusic!=null) {
				playerMusic.start();
			}
			break;
		default:
			break;
		}
	}
	public void voiceStartSound(int index){
		if (isMusicOn) {
			// Scales effect volume by the user's music-stream level; for example, level 9 of 15
			// gives 0.6 on both channels. The sound plays once (loop 0) at normal rate 1 with
			// priority 1.
			AudioManager am = (AudioManager) _Project.instance.getSystemService(_Project.instance.AUDIO_SERVICE);
			float volumeCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
			float volumeMax = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			float volume = volumeCurrent/volumeMax;
			playerSound.play(playerSoundMap.get(index), volume, volume, 1, 0, 1); // 播放
		}
		
	}

	/*-----------------------------------------------------暂停播放 -------------------------------------------*/
	public void voicePause(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC:
			try {
				if (isMusicOn&&playerMusic!=null) {  //音效没有暂停
					playerMusic.pause();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/*---------------------------------------------------结束播放 -------------------------------------------*/
	public void voiceRelease(byte type) {
		switch (type) {
		case VOICE_TYPE_MUSIC:
			// Nulling after release lets voiceCreate and voiceCreateSound rebuild the player
			// later.
			if (playerMusic != null) {
				playerMusic.release();
				playerMusic = null;
			}
			musicType = VOICE_MUSIC_NULL;
			break;
		case VOICE_TYPE_SOUND:
			if (playerSound != null) {
				playerSound.release();
				playerSound = null;
			}
			soundType = VOICE_SOUND_NULL;
			break;
		default:
			break;
		}
	}

	/** 保存数据 */
	public void saveData(byte dataType, Game g) {
		switch (dataType) {
		case RMS_DATA_ALWAYS: 
			editor = sp.edit();
			editor.putInt("guankashu",g.view.guankashu);
			editor.putInt("player_life",g.view.player_life);
			editor.putInt("quanpingsha",g.view.quanpingsha);
			editor.putInt("lishizuigaofen",g.view.lishizuigaofen);
			editor.putInt("jilu_zhiyuan_num2",g.view.jilu_zhiyuan_num2);
			editor.putBoolean("is_player_3",g.view.is_player_3);
			editor.putBoolean("is_player_2",g.view.is_player_2);
			editor.putBoolean("is_superbullet_1",g.view.is_superbullet_1);
			editor.putBoolean("is_superbullet_2",g.view.is_superbullet_2);
			editor.putBoolean("jihuoyouxi",g.view.jihuoyouxi);
			editor.putInt("huoliquankaidengji",g.view.huoliquankaidengji);
			// Writes keys "score0" to "score4", so g.scoreArray needs at least five entries.
			// commit writes to disk before returning.
			for(int i=0;i<5;i++){
				editor.putInt("score"+i, g.scoreArray[i]);
			}
			editor.commit();
			break;
		case RMS_DATA_PAY:
			editor = sp.edit();
			editor.commit();
			break;
		}
	}	
	/** 读取数据 */
	public void loadData(byte dataType, Game g) {
		switch (dataType) {
		case RMS_DATA_ALWAYS:
			// Defaults apply on first run: level 1, 3 lives, 150 for jilu_zhiyuan_num2, and 0 or
			// false for the rest. Any other dataType leaves g untouched.
			g.view.guankashu=sp.getInt("guankashu",1);
			g.view.player_life=sp.getInt("player_life",3);
			g.view.quanpingsha=sp.getInt("quanpingsha",0);
			g.view.lishizuigaofen=sp.getInt("lishizuigaofen",0);
			g.view.is_player_3=sp.getBoolean("is_player_3",false);
			g.view.is_player_2=sp.getBoolean("is_player_2",false);
			g.view.huoliquankaidengji=sp.getInt("huoliquankaidengji",0);
			g.view.jilu_zhiyuan_num2=sp.getInt("jilu_zhiyuan_num2",150);
			g.view.jihuoyouxi=sp.getBoolean("jihuoyouxi",false);
			g.view.is_superbullet_1=sp.getBoolean("is_superbullet_1",false);
			g.view.is_superbullet_2=sp.getBoolean("is_superbullet_2",false);
			for(int i=0;i<5;i++)
			g.scoreArray[i]=sp.getInt("score"+i,0);
			break;
		}
	}
		public void openWap(String url) {
        // Hands the URL to whichever app handles ACTION_VIEW; startActivity throws
        // ActivityNotFoundException if none does.
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        _Project.instance.startActivity(it);
    }
}
