/*
 * Manages the view's shared enemy list, view.array_npc. add_npc() appends new enemies on calls
 * where the view's counter STANDARD_NUM divides evenly by one of many intervals; which intervals
 * apply depends on the endless flag, the level number guankashu and the boss flag.
 * add_npc(int,SpriteData,int) drops whole formations at fixed positions. remove_speed_tools()
 * moves every enemy, turns marked ones sideways, and deletes those past the bounds.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

import com.android.plane3.spriteBase.SpriteData;

public class Npc_tools
{
        /**
         * Read once when the object is built, so this instance keeps working on that same view;
         * every method reads and changes the view's list and counters through this reference.
         */
        public MyView view = _Project.instance.canvas.view;
	/**
	 * Endless mode's wave count and speed-up. They build up over a run; each run starts with a
	 * new Npc_tools.
	 */
	public int bose=0;
	/**
	 * Added to the last Npc argument of endless-mode planes; nothing in this class lowers it,
	 * while bose stops at 8.
	 */
	public int speed_y_add=0;
	/**
	 * 用于移动数组中的敌机
	 */
	public void remove_speed_tools()
	{
	    // Walks by index because it removes from the list in place, and re-reads size() on each
	    // pass since removal shrinks it.
	    int i = 0;
		while(i<view.array_npc.size())
		{
			//如果敌机出了界，移除
			if(view.array_npc.get(i).Npc.getY() > 820
					|| view.array_npc.get(i).Npc.getX() < - 30
					|| view.array_npc.get(i).Npc.getX() > 520) 
			{
				view.array_npc.remove(i);
				// Stepping back cancels the i++ at the end, so the enemy that slid into slot i is
				// handled in this same pass; without it, the enemy after each removed one would
				// miss its move.
				i--;
			}
			else //未出界
			{
				// Every enemy moves vertically on each call, including those that also move
				// sideways.
				view.array_npc.get(i).Npc.ySprite += view.array_npc.get(i).speed_y;
				// Type 3 is a one-shot marker: on its first move it becomes type 4 and heads right
				// if x is below 240, left if above. At exactly 240 neither flag is set, so that
				// enemy only moves vertically.
				if(view.array_npc.get(i).type==3)//类型3：转为横向飞行，按所在半边决定方向
				{
					view.array_npc.get(i).type=4;
					if(view.array_npc.get(i).Npc.xSprite<240)
						view.array_npc.get(i).is_you=true;
					if(view.array_npc.get(i).Npc.xSprite>240)
						view.array_npc.get(i).is_zuo=true;
				}
				if(view.array_npc.get(i).type==4)//是飞行水平位移
				{
					// If both flags were set, the two steps cancel; the edge checks below always
					// leave exactly one set once they fire.
					if(view.array_npc.get(i).is_you)
					{
						view.array_npc.get(i).Npc.xSprite+=5;
					}
					if(view.array_npc.get(i).is_zuo)
					{
						view.array_npc.get(i).Npc.xSprite-=5;
					}
					// Bounce off the edges: with a 60-wide frame, x below 30 turns the enemy right
					// and x above 450 turns it left. Checked after the step, so the turn takes
					// effect on the next call.
					if(view.array_npc.get(i).Npc.xSprite<(view.array_npc.get(i).Npc.getFrameWidth()/2))
					{
						view.array_npc.get(i).is_you=true;
						view.array_npc.get(i).is_zuo=false;
					}
					if(view.array_npc.get(i).Npc.xSprite>(480-view.array_npc.get(i).Npc.getFrameWidth()/2))
					{
						view.array_npc.get(i).is_zuo=true;
						view.array_npc.get(i).is_you=false;
					}

				}

			}
			i++;
		}
	}
           /*
            * 添加敌机
            */
public void add_npc()
{
	// Holds a draw from 0 to 11 that picks the speed variant in each small-plane block.
	int suiji;
    /*
	 * 非无尽模式增加敌机
	 */
    if(!view.is_wujinmoshi){
	/*关卡2以上，增加敌机，小飞机＋大飞机 */
	if(view.guankashu>1)
	{
		// Levels 2 and up get this stream on top of their own case below; unlike the level-4
		// block, it does not check is_boss.
		if(view.STANDARD_NUM%20==0)
		{
			// (int)(400*random+40) gives a spawn x from 40 to 439.
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			// Two of twelve draws give the last argument 7. Draw 2 gives 9, but only after tick
			// 1500. Draw 8 gives 6, only after tick 750. Everything else, including 2 and 8 before
			// those ticks, gives 5.
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6-1));
		   }
		   }
		}
		// One medium plane every 200 ticks, with fourth argument 2.
		if(view.STANDARD_NUM%200==0)
		{
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_zhong,plane_x,0,2,5,0,6));
		}
	}
	/**
	 * 关卡4以上，增加敌机
	 */
	if(view.guankashu>3&&!view.is_boss)
	{
		   /*
		    * 小飞机
		    */
		if(view.STANDARD_NUM%(view.shuabingjilv-view.guankashu*3)==0)
		   {
			// From level 4 the small-plane interval shrinks by 3 per level (shuabingjilv-12 at
			// level 4). After tick 1200 the level number is added to the last argument, so at
			// level 5 the default 6 becomes 11.
			int level_speed_y_add=0;
			if(view.STANDARD_NUM>1200)
			{
				level_speed_y_add=view.guankashu;
			}
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,level_speed_y_add+6+2));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,level_speed_y_add+6+4));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,level_speed_y_add+6+2));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,level_speed_y_add+6));
		   }
		   }
		   }
		   
		   /*
		    * 大飞机
		    */
		if(view.STANDARD_NUM%(200-view.guankashu*4)==0)
		{
			// Interval 200-4*level: 184 at level 4, 180 at level 5.
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_zhong,plane_x,0,2,5,0,6));
		}
		if(view.STANDARD_NUM>1000){
			// After tick 1000, an extra medium plane every 300-5*level ticks: 280 at level 4.
			if(view.STANDARD_NUM%(300-view.guankashu*5)==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_zhong,plane_x,0,2,5,0,6));
			}
		}
		/*
		 * 辅助飞机
		 */
		if(view.STANDARD_NUM%(100-view.guankashu*6)==0)
		{
			// 13*Math.random() yields 0 to 12, choosing a formation of add_npc(int,...), and
			// npc_type picks one of three sprites with equal odds. The interval is 100-6*level: 76
			// at level 4, 70 at level 5.
			int type = (int)(13*Math.random());
			int npc_type = (int)(3*Math.random());
			switch(npc_type)
			{
			case 0:
				add_npc(type,view.spdnpc_xiao,1);
				break;
			case 1:
				add_npc(type,view.spdnpc_xiao2,1);
				break;
			case 2:
				add_npc(type,view.spdnpc_xiao1,1);
				break;
			}
		}
	}
	/**
	 * 各关卡敌机
	 */
    switch(view.guankashu)
	{
	// Only levels 1 to 3 have a case; higher levels spawn only through the two blocks above.
	case 1:
		if(!view.is_boss)
		{
		   // Every 300 ticks the level-1 interval shortens by 10, floored at 10: from 40 it goes
		   // 30, 20, 10 and stays there.
		   if(view.STANDARD_NUM%300==0)
		    {
			   view.shuabingjilv=view.shuabingjilv-10;
			   if(view.shuabingjilv<=10)
			   {
				   view.shuabingjilv=10;
			   }
		    }
		if(view.STANDARD_NUM%view.shuabingjilv==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6-1));
		   }
		   }
		   }
		// A second small-plane stream every 10 ticks, independent of shuabingjilv, so level 1 gets
		// a small plane at least that often.
		if(view.STANDARD_NUM%10==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,1,1,0,6-1));
		   }
		   }
		   }
		// A medium plane every 120 ticks, plus one every 300 after tick 1000, so tick 1200 adds
		// two.
		if(view.STANDARD_NUM%120==0)
		{
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_zhong,plane_x,0,2,5,0,6));
		}
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%300==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_zhong,plane_x,0,2,5,0,6));
			}
		}
		// A random formation every 150 ticks.
		if(view.STANDARD_NUM%150==0)
		{
			int type = (int)(13*Math.random());
			int npc_type = (int)(3*Math.random());
			switch(npc_type)
			{
			case 0:
				add_npc(type,view.spdnpc_xiao,1);
				break;
			case 1:
				add_npc(type,view.spdnpc_xiao2,1);
				break;
			case 2:
				add_npc(type,view.spdnpc_xiao1,1);
				break;
			}
		}
	}
		break;
	case 2:
	if(!view.is_boss)
	{
		// Level 2 shortens its interval only every 1100 ticks, against every 300 ticks at level 1.
		if(view.STANDARD_NUM%1100==0)
		    {
			   view.shuabingjilv=view.shuabingjilv-10;
			   if(view.shuabingjilv<=10)
			   {
				   view.shuabingjilv=10;
			   }
		    }
		// Level 2 uses shuabingjilv-11 and the xiao1 sprite for its small planes.
		if(view.STANDARD_NUM%(view.shuabingjilv-11)==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,6-1));
		   }
		   }
		   }
		if(view.STANDARD_NUM%200==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_zhong1,plane_x,0,2,5,0,6));
		   }
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%300==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_zhong1,plane_x,0,2,5,0,6));
			}
		}
		// Fourth argument 3 makes these the planes that remove_speed_tools() turns sideways. After
		// tick 1000, a 70-tick stream adds more of them.
		if(view.STANDARD_NUM%80==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,1,0,6));
		   }
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%70==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,1,0,6));
			}
		}
	   /*
	    * 加载固定编队
	    */
		if(view.STANDARD_NUM==500)
	   {
			// Equality tests, so each fixed formation spawns only on a call made exactly at tick
			// 500 or 1200. Its members share one last argument (10, then 7) and so stay in line.
			view.array_npc.add(new Npc(view.spdnpc_zhong1,240,0,1,5,0,10));
			view.array_npc.add(new Npc(view.spdnpc_xiao,320,0,1,1,0,10));
			view.array_npc.add(new Npc(view.spdnpc_xiao,400,0,1,1,0,10));
			view.array_npc.add(new Npc(view.spdnpc_xiao,160,0,1,1,0,10));
			view.array_npc.add(new Npc(view.spdnpc_xiao,80,0,1,1,0,10));
	   }
		if(view.STANDARD_NUM==1200)
	   {
			view.array_npc.add(new Npc(view.spdnpc_zhong1,240,0,1,5,0,7));
			view.array_npc.add(new Npc(view.spdnpc_zhong,360,0,1,1,0,7));
			view.array_npc.add(new Npc(view.spdnpc_zhong,120,0,1,1,0,7));
	   }

	}
		break;
	case 3:
	if(!view.is_boss)
	{
		// Level 3 uses shuabingjilv-15 and never shortens shuabingjilv in its own case.
		if(view.STANDARD_NUM%(view.shuabingjilv-15)==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao2,plane_x,0,1,1,0,6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao2,plane_x,0,1,1,0,6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao2,plane_x,0,1,1,0,6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao2,plane_x,0,1,1,0,6-1));
		   }
		   }
		   }
		if(view.STANDARD_NUM%200==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_zhong2,plane_x,0,2,5,0,6));
		   }
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%300==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_zhong2,plane_x,0,2,5,0,6));
			}
		}
		if(view.STANDARD_NUM%80==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,1,0,6));
		   }
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%70==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,1,0,6));
			}
		}
		// A random formation every 100 ticks, more often than level 1's 150.
		if(view.STANDARD_NUM%100==0)
		{
			int type = (int)(13*Math.random());
			int npc_type = (int)(3*Math.random());
			switch(npc_type)
			{
			case 0:
				add_npc(type,view.spdnpc_xiao,1);
				break;
			case 1:
				add_npc(type,view.spdnpc_xiao2,1);
				break;
			case 2:
				add_npc(type,view.spdnpc_xiao1,1);
				break;
			}
		}
	}
		break;
	}
   }
    
    /*
	 * 无尽模式增加敌机
	 */
	if(view.is_wujinmoshi&&!view.is_boss)
	{
		   // Endless mode shortens the interval every 1100 ticks with the same floor of 10.
		   if(view.STANDARD_NUM%1100==0)
		    {
			   view.shuabingjilv=view.shuabingjilv-10;
			   if(view.shuabingjilv<=10)
			   {
				   view.shuabingjilv=10;
			   }
		    }
		   // speed_y_add rises by 1 on each multiple of 300.
		   if(view.STANDARD_NUM%300==0)
		   {
			   speed_y_add++;
		   }
		   // The small plane's last argument carries speed_y_add, so at speed_y_add 3 the default
		   // variant becomes 8.
		   if(view.STANDARD_NUM%view.shuabingjilv==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			suiji=(int)(12*Math.random());
			if(suiji==4||suiji==5)
		   {
				view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,speed_y_add+6+1));
		   }else{
		   if(suiji==2&&view.STANDARD_NUM>1500){
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,speed_y_add+6+3));
		   }else if(suiji==8&&view.STANDARD_NUM>750){
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,speed_y_add+6));
		   }else{
			    view.array_npc.add(new Npc(view.spdnpc_xiao1,plane_x,0,1,1,0,speed_y_add+6-1));
		   }
		   }
		   }
		   
		   /**
		    *加载波数
		    */
		   if(view.STANDARD_NUM%500==0)
		   {
			   // One wave every 500 ticks, capped at 8; bose shortens the medium-plane and
			   // formation intervals below.
			   bose++;
			   if(bose>8)
			   {
				   bose=8;
			   }
		   }
		   /**
		    *随时间加快刷兵频率，最多39级
		    */
		   int spawn_level=view.STANDARD_NUM/50;
		   if(spawn_level>=39)
		   {
			   spawn_level=39;
		   }
		   if(view.STANDARD_NUM%(80-spawn_level*2)==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			// The fifth argument grows by one every 300 ticks: 1 at the start, 4 at tick 900.
			view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,(view.STANDARD_NUM/300)+1,0,6+speed_y_add));
		   }
		   
		// These fixed 80- and 70-tick streams stack on the shrinking one above, so a tick
		// divisible by several intervals adds several planes.
		if(view.STANDARD_NUM%80==0)
		   {
			int plane_x=(int)(400*Math.random()+40);
			view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,(view.STANDARD_NUM/300)+1,0,6+speed_y_add));
		   }
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%70==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_xiao,plane_x,0,3,(view.STANDARD_NUM/300)+1,0,6+speed_y_add));
			}
		}
		
		
		// Each wave shortens the interval by 20: 200 at bose 0, 140 at bose 3, 40 at the cap of 8.
		if(view.STANDARD_NUM%(200-bose*20)==0)
		{
			int plane_x=(int)(400*Math.random()+40);
			// The fifth argument starts at 5 and rises every 300 ticks: 8 at tick 900.
			view.array_npc.add(new Npc(view.spdnpc_zhong2,plane_x,0,2,(view.STANDARD_NUM/300)+5,0,6+speed_y_add));
		}
		if(view.STANDARD_NUM>1000){
			if(view.STANDARD_NUM%300==0)
			{
				int plane_x=(int)(400*Math.random()+40);
				view.array_npc.add(new Npc(view.spdnpc_zhong2,plane_x,0,2,(view.STANDARD_NUM/300)+5,0,6+speed_y_add));
			}
		}
		// Shares the medium plane's interval, so a formation and a medium plane arrive on the same
		// ticks.
		if(view.STANDARD_NUM%(200-bose*20)==0)
		{
			int type = (int)(13*Math.random());
			int npc_type = (int)(3*Math.random());
			switch(npc_type)
			{
			case 0:
				add_npc(type,view.spdnpc_xiao,1);
				break;
			case 1:
				add_npc(type,view.spdnpc_xiao2,1);
				break;
			case 2:
				add_npc(type,view.spdnpc_xiao1,1);
				break;
			}
		}
	}
}
/**
 * Places formation t using the given sprite. X positions mirror around 240, and negative y values
 * hold members back so they enter in a staggered order. Members get fourth argument 1 and last
 * argument 6, except in case 13; a t outside 0 to 13 adds nothing.
 */
public void add_npc(int t,SpriteData spdnpc,int xueliang)
{
	switch(t)
	{
		case 0:
		{
			// An arrowhead: the centre starts at y 0, with the inner pair 60 and the outer pair
			// 120 behind it.
			view.array_npc.add(new Npc(spdnpc,80,-120,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,160,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,320,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,400,-120,1,1,0,6));
		}
			break;
		case 1:
		{
			// Three abreast, 120 apart.
			view.array_npc.add(new Npc(spdnpc,120,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,360,0,1,1,0,6));
		}
			break;
		case 2:
		{
			// Case 2 puts the centre ahead of its neighbours; case 3 puts it behind.
			view.array_npc.add(new Npc(spdnpc,120,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,360,-60,1,1,0,6));
		}
			break;
		case 3:
		{
			view.array_npc.add(new Npc(spdnpc,120,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,360,0,1,1,0,6));
		}
			break;
		case 4:
		{
			// Cases 4 to 8 use four columns 96 apart and vary which ones start 60 back.
			view.array_npc.add(new Npc(spdnpc,96,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,192,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,288,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,384,0,1,1,0,6));
		}	
			break;
		case 5:
		{
			view.array_npc.add(new Npc(spdnpc,96,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,192,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,288,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,384,0,1,1,0,6));
		}	
			break;
		case 6:
		{
			view.array_npc.add(new Npc(spdnpc,96,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,192,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,288,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,384,-60,1,1,0,6));
		}	
			break;
		case 7:
		{
			view.array_npc.add(new Npc(spdnpc,96,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,192,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,288,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,384,0,1,1,0,6));
		}	
			break;
		case 8:
		{
			view.array_npc.add(new Npc(spdnpc,96,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,192,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,288,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,384,-60,1,1,0,6));
		}	
			break;
		case 9:
		{
			// Cases 9 and 10 alternate front and back across five columns, one the mirror of the
			// other.
			view.array_npc.add(new Npc(spdnpc,80,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,160,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,320,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,400,0,1,1,0,6));
		}	
			break;
		case 10:
		{
			view.array_npc.add(new Npc(spdnpc,80,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,160,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,320,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,400,-60,1,1,0,6));
		}	
			break;
		case 11:
		{
			// A diagonal: the left end enters first and each column to the right starts 60 higher.
			// Case 12 mirrors it.
			view.array_npc.add(new Npc(spdnpc,80,0,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,160,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,-120,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,320,-180,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,400,-240,1,1,0,6));
		}
			break;
		case 12:
		{
			view.array_npc.add(new Npc(spdnpc,80,-240,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,160,-180,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,240,-120,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,320,-60,1,1,0,6));
			view.array_npc.add(new Npc(spdnpc,400,0,1,1,0,6));
		}
			break;
		case 13:
		{
			// Starts two enemies at y 820 with a negative last argument, the only members placed
			// at the bottom. At 820 they are not yet past the bottom limit used in
			// remove_speed_tools().
			view.array_npc.add(new Npc(spdnpc,80,820,1,1,0,-4));
			view.array_npc.add(new Npc(spdnpc,400,820,1,1,0,-4));
		}
			break;
	}
}
}
