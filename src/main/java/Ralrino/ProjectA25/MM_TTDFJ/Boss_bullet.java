/*
 * Holds one boss bullet: a SpriteX plus double-precision position and speed, an angle in degrees
 * and a damage value. The constructor stores them all and places the sprite, with action 0, at the
 * position truncated to ints.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

public class Boss_bullet {
	
	public SpriteX Npc; //精灵
	public double npc_x;
	public double npc_y;
	public int jiaodu;//boss子弹角度（度）
	public double speed_x;
	public double speed_y;
	public int xueliang; // boss子弹伤害
	
	
	public Boss_bullet(SpriteData s , double n_x , double n_y , int jiao_du ,int xue_liang ,double s_x ,double s_y){
		npc_x = n_x;
		npc_y = n_y;
		jiaodu = jiao_du;
		xueliang = xue_liang;
		speed_x= s_x;
		speed_y=s_y;
		
		Npc = new SpriteX(s);
		Npc.setAction(0);
		Npc.setPosition((int)npc_x, (int)npc_y);
		
	}
	
}
