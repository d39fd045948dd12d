/*
 * Data holder for one enemy plane: position, per-axis speed, type, hit points and tracking-shot
 * state, plus the SpriteX that draws it. The constructor places the sprite at the start position
 * with action 0, and outside code moves it through the public fields.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;
import com.android.plane3.spriteBase.SpriteX;

public class Npc {
	public SpriteX Npc;
	
	//位置坐标
	public int npc_x;
	public int npc_y;
	//速度坐标
	public int speed_x;
	public int speed_y;
	//敌机运动标志
	public boolean is_zuo = false;
	public boolean is_you = false;
	
	//定义敌机生命值
	public int xueliang;
	
	//定义敌机种类
	public int type;
	
	//定义敌机跟踪子弹的运动时间
	public int genzongzidanjishuqi = 0;
	
	//定义敌机跟踪的子弹是否发射
	public boolean genzongdan = true;
	
	public Npc(SpriteData spd,int x,int y,int type, int xueliang,int sx,int sy){   //npc_x,npc_y:代表NPC的位置坐标  type:种类  xueliang:生命值 ,speed_x,speed_y代表各自移动的速度

		npc_x=x;
		npc_y=y;
		this.type = type;
		this.xueliang = xueliang;
		speed_x=sx;
		speed_y=sy;
		Npc=new SpriteX(spd);
		Npc.setAction(0);
		Npc.setPosition(npc_x, npc_y);
	}	

}
