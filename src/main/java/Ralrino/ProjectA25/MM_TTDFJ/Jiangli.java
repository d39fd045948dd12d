/*
 * Holds one reward pickup: a SpriteX placed at its start position with action 0, plus its type,
 * speed, frame counter and two movement flags. Jiangli_tools reads and updates these fields every
 * frame.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

public class Jiangli {
	
	public SpriteX sprs; //精灵
	public int jiangli_x;
	public int jiangli_y;
	public int type;
	public int speed_x;
	public int speed_y;
	/**
	 * Once true, Jiangli_tools steers the pickup toward the player every frame.
	 */
	public boolean is_dong;
	public  boolean is_mubiao;
	/**
	 * Frame counter. Jiangli_tools increments it and uses the thresholds 35 and 50 to pick the
	 * movement phase.
	 */
	public int jishuqi;
    public int jiaodu;
	
	public Jiangli(SpriteData s , int n_x , int n_y , int npc_type ,
			int s_x ,int s_y ,boolean is_dong ,int jishuqi ,int jiaodu ,boolean is_mubiao){
		jiangli_x = n_x;
		jiangli_y = n_y;
		type = npc_type;
		speed_x= s_x;
		speed_y=s_y;
		this.is_dong = is_dong;
		this.jishuqi = jishuqi;
		this.jiaodu = jiaodu;
		this.is_mubiao = is_mubiao;
		sprs = new SpriteX(s);
		sprs.setAction(0);
		sprs.setPosition(jiangli_x, jiangli_y);	
		
	}
	
}
