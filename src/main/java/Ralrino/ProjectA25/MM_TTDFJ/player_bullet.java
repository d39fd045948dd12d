/*
 * Data holder for one player bullet: position and per-axis speed as doubles, angle in degrees, hit
 * points and tracking fields. It carries a SpriteX placed at the start position, truncated to int,
 * with action 0.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

public class player_bullet {
	public SpriteX Npc;
	
	//位置坐标
	public double npc_x;
	public double npc_y;
	//速度坐标
	public double speed_x;
	public double speed_y;
	public int track_type = 1;
	public int track_target = 1;
	//子弹角度（度）
	public int jiaodu;
	
	//生命值
	public int xueliang;
	
	//===================================================================	
	public boolean mubiao = false;
	
	public player_bullet(SpriteData spd,double x,double y,int jiaodu, double sx,double sy){   //npc_x,npc_y:代表子弹的位置坐标  jiaodu:角度   ,speed_x,speed_y代表各自移动的速度

		npc_x=x;
		npc_y=y;
		this.jiaodu = jiaodu;
		speed_x =sx;
		speed_y =sy;
		Npc=new SpriteX(spd);
		Npc.setAction(0);
		Npc.setPosition((int)npc_x, (int)npc_y);
	}
	
	

}
