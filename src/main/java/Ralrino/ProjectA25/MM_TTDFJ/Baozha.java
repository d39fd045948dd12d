/*
 * Holds one sprite with its start position, type, per-axis speed and health; the constructor
 * builds a SpriteX from the SpriteData and places it at (n_x, n_y) with action 0.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

public class Baozha {
	
	public SpriteX Npc; //精灵
	public int npc_x;
	public int npc_y;
	public int type;//敌机类型
	public int speed_x;
	public int speed_y;
	/**
	 * The constructor never sets this, so it stays 0 until assigned elsewhere.
	 */
	public int xueliang; // 敌机血量
	
	
	public Baozha(SpriteData s , int n_x , int n_y , int npc_type , int s_x ,int s_y){
		npc_x = n_x;
		npc_y = n_y;
		type = npc_type;
		speed_x= s_x;
		speed_y=s_y;
		
		Npc = new SpriteX(s);
		Npc.setAction(0);
		Npc.setPosition(npc_x, npc_y);
		
	}
	
}
