/*
 * Moves every reward pickup in the view's array_jiangli once per call, then sets its speed for the
 * next call. A pickup stays still until its counter reaches 35, then rises 20 per frame up to 50.
 * After that it flies toward the player at about 30 per frame. The view is captured when this
 * object is constructed, so _Project.instance and its canvas must already exist by then.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

public class Jiangli_tools {
	/**
	 * Read once at construction, so if the canvas gets a new view later, this object keeps using
	 * the old one.
	 */
	public MyView view = _Project.instance.canvas.view;
	
	public void Jiangli_remove_speed(){
		
		for(int i = 0;i<view.array_jiangli.size();i++){
			// Position uses the speed set on the previous call, so any new speed takes effect one
			// frame later.
			view.array_jiangli.get(i).sprs.xSprite = view.array_jiangli.get(i).sprs.xSprite + view.array_jiangli.get(i).speed_x;
			view.array_jiangli.get(i).sprs.ySprite = view.array_jiangli.get(i).sprs.ySprite + view.array_jiangli.get(i).speed_y;	
			
			view.array_jiangli.get(i).jishuqi ++;
			
			// These fixed-phase speeds run first, and the homing block below overwrites them
			// whenever is_dong is already true.
			if ( view.array_jiangli.get(i).jishuqi < 35){
				view.array_jiangli.get(i).speed_x = 0;
				view.array_jiangli.get(i).speed_y = 0;
			}
			
			if(view.array_jiangli.get(i).jishuqi <= 50 && view.array_jiangli.get(i).jishuqi >=35){
				view.array_jiangli.get(i).speed_x = 0;
				view.array_jiangli.get(i).speed_y = - 20;
			}
			
			// At count 50 the target flag is cleared. A pickup created with is_mubiao false skips
			// the rising phase and homes from its first frame.
			if(view.array_jiangli.get(i).jishuqi == 50){
				view.array_jiangli.get(i).is_mubiao = false;
			}
			
			if(! view.array_jiangli.get(i).is_mubiao){
				if(view.array_jiangli.get(i).jishuqi == 50){
			     view.array_jiangli.get(i).speed_x = 0;
			     view.array_jiangli.get(i).speed_y = 0;
			}
				// This is never reset in the code shown, so once a pickup starts homing it keeps
				// homing.
				view.array_jiangli.get(i).is_dong = true;
			}
			
			if(view.array_jiangli.get(i).is_dong){
				
				
				if(view.player_x > view.array_jiangli.get(i).sprs.xSprite){//玩家在奖励的右侧
					float tx = view.player_x - view.array_jiangli.get(i).sprs.xSprite;
					if(view.player_y > view.array_jiangli.get(i).sprs.ySprite){
						float ty = view.player_y - view.array_jiangli.get(i).sprs.ySprite;
						float jiaodu_bi = ty / tx;
						// atan(ty/tx) gives the angle θ from the horizontal in radians. sin(90° −
						// θ) equals cos θ, so the speed is 30·cosθ across and 30·sinθ down. For
						// example, tx 40 and ty 30 give θ of about 36.9°, so the speed is about
						// 30·0.8 by 30·0.6 before the int cast truncates toward zero.
						view.array_jiangli.get(i).speed_x = (int) (30*Math.sin((90-Math.atan(jiaodu_bi) * 180/ Math.PI) * Math.PI /180));
					    view.array_jiangli.get(i).speed_y = (int) (30 * Math.sin(Math.atan(jiaodu_bi)));
					}
					if(view.player_y < view.array_jiangli.get(i).sprs.ySprite){//玩家在奖励右上
						float ty = view.array_jiangli.get(i).sprs.ySprite - view.player_y;
						float jiaodu_bi = ty / tx;
						view.array_jiangli.get(i).speed_x = (int) (30*Math.sin((90-Math.atan(jiaodu_bi) * 180/ Math.PI) * Math.PI /180));
					    view.array_jiangli.get(i).speed_y = -(int) (30 * Math.sin(Math.atan(jiaodu_bi)));
					}
					// With the same y and a different x, the pickup moves straight right at full
					// speed 30.
					if(view.player_y == view.array_jiangli.get(i).sprs.ySprite){
						view.array_jiangli.get(i).speed_x = 30;
					    view.array_jiangli.get(i).speed_y = 0;
					}
				}
				
				if(view.player_x < view.array_jiangli.get(i).sprs.xSprite){//玩家在奖励的左侧
					float tx = view.array_jiangli.get(i).sprs.xSprite
							- view.player_x;
					if(view.player_y > view.array_jiangli.get(i).sprs.ySprite){
						float ty = view.player_y - view.array_jiangli.get(i).sprs.ySprite;
						float jiaodu_bi = ty / tx;
						view.array_jiangli.get(i).speed_x = -(int) (30*Math.sin((90-Math.atan(jiaodu_bi) * 180/ Math.PI) * Math.PI /180));
					    view.array_jiangli.get(i).speed_y = (int) (30 * Math.sin(Math.atan(jiaodu_bi)));
					}
					if(view.player_y < view.array_jiangli.get(i).sprs.ySprite){//玩家在奖励左上
						float ty = view.array_jiangli.get(i).sprs.ySprite - view.player_y;
						float jiaodu_bi = ty / tx;
						view.array_jiangli.get(i).speed_x = -(int) (30*Math.sin((90-Math.atan(jiaodu_bi) * 180/ Math.PI) * Math.PI /180));
					    view.array_jiangli.get(i).speed_y = -(int) (30 * Math.sin(Math.atan(jiaodu_bi)));
					}
					if(view.player_y == view.array_jiangli.get(i).sprs.ySprite){
						view.array_jiangli.get(i).speed_x = -30;
					    view.array_jiangli.get(i).speed_y = 0;
					}
				}
				
				// Same x: the pickup moves straight up or down at 30. If the pickup sits exactly
				// on the player, no branch fires and its speed is left as it was.
				if(view.player_x == view.array_jiangli.get(i).sprs.xSprite){
					if(view.player_y > view.array_jiangli.get(i).sprs.ySprite){//玩家在奖励的下面	
						view.array_jiangli.get(i).speed_x = 0;
					    view.array_jiangli.get(i).speed_y = 30;
					}	
					if(view.player_y < view.array_jiangli.get(i).sprs.ySprite){//玩家在奖励的上面	
						view.array_jiangli.get(i).speed_x = 0;
					    view.array_jiangli.get(i).speed_y = -30;
					}
				}
				
			}			
			
		}
		
	}
}
