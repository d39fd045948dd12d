/*
 * Runs the per-frame game rules on the shared MyView state. It scrolls the two background tiles
 * and the cloud layer, then resolves collisions: player bullets against enemies and the boss,
 * enemies and boss bullets against the player or shield, the player against pickups, and the
 * player against the boss. It then advances boss entry, boss death, respawn and the game-over
 * flag. Both methods read and write only fields of the one view captured at construction, so
 * lives, score, bullet level and shield are shared with whatever updates and draws that view. Each
 * collision test tries isFrameCollidesWith with several integer argument pairs in turn, and the
 * first match decides the branch.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

// ①判断
public class Judge {
	/**
	 * Captured once when a Judge is created, so it must be created after
	 * _Project.instance.canvas.view is set; if that view is replaced later, this field still
	 * points at the old one.
	 */
	public MyView view = _Project.instance.canvas.view;

	/**
	 * Each call moves both tiles down 1 pixel and the cloud layer down 7; the tiles stay 800
	 * apart, so one 800-high image always fills what the other leaves.
	 */
	public void background_judge() {
		// When a tile reaches 800 it is placed directly above the other one, e.g. y1 = 800, y2 = 0
		// gives y1 = -800.
		if (view.background_y1 >= 800) {
			// 背景图片的一个坐标赋值，再使用另一个坐标，达到轮流更替效果
			view.background_y1 = view.background_y2 - 800;
		}
		if (view.background_y2 >= 800) {
			view.background_y2 = view.background_y1 - 800;
		}
		view.background_y1++;
		view.background_y2++;

		// Starting from -600, the cloud needs 258 calls (7 × 258 = 1806 > 1800) to pass 1200 and
		// wrap back.
		view.yun_y += 7;
		if (view.yun_y > 1200) {
			view.yun_y = -600;
		}
	}

	// 消除道具函数
	public void remove_tools() {
		// Walks the enemies by index while removing from both the enemy and bullet lists; every
		// removal is followed by an index decrement, so the element that slides into the freed
		// slot is not skipped.
		for (int i = 0; i < view.array_npc.size(); i++) {
			for (int j = 0; j < view.array_player_bullet.size(); j++) {
				// A bullet overlapping under either argument pair costs the enemy one health point
				// and is consumed; type 2 enemies also get a hit animation at their own position.
				if (view.array_player_bullet.get(j).Npc.isFrameCollidesWith(
						view.array_npc.get(i).Npc, 0, 0, true)) {
					view.array_npc.get(i).xueliang--;
					if (view.array_npc.get(i).type == 2) {
						view.array_baozha.add(new Baozha(
								view.spdzhongxing_jz,
								view.array_npc.get(i).Npc.xSprite,
								view.array_npc.get(i).Npc.ySprite, 1, 0, 0));// 中型飞机被击中的动画
					}
					view.array_player_bullet.remove(j);
					j--;
				} else if (view.array_player_bullet.get(j).Npc
						.isFrameCollidesWith(view.array_npc.get(i).Npc, 1, 0,
								true)) {
					view.array_npc.get(i).xueliang--;
					if (view.array_npc.get(i).type == 2) {
						view.array_baozha.add(new Baozha(
								view.spdzhongxing_jz,
								view.array_npc.get(i).Npc.xSprite,
								view.array_npc.get(i).Npc.ySprite, 1, 0, 0));// 中型飞机被击中的动画
					}
					view.array_player_bullet.remove(j);
					j--;
				}
			}
			// 敌机是否打到我
			if (view.player_dead == false) {
				if (view.is_hudun == false) {
					if (view.array_npc.get(i).Npc.isFrameCollidesWith(
							view.player, 0, 0, true)) {
						view.array_npc.get(i).xueliang = -1;// 使其执行死亡动画
						view.player_dead = true;
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						// On the first level the death still sets player_dead, so the respawn rule
						// in player_tools applies, but no life is taken.
						if (view.guankashu > 1) {
							view.player_life--;
						}

					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.player, 1, 0, true)) {
						view.array_npc.get(i).xueliang = -1;// 使其执行死亡动画
						view.player_dead = true;
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						if (view.guankashu > 1) {
							view.player_life--;
						}

					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.player, 0, 1, true)) {
						view.array_npc.get(i).xueliang = -1;// 使其执行死亡动画
						view.player_dead = true;
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						if (view.guankashu > 1) {
							view.player_life--;
						}

					} else if (view.array_npc.get(i).Npc.isFrameCollidesWith(
							view.player, 1, 1, true)) {
						view.array_npc.get(i).xueliang = -1;// 使其执行死亡动画
						view.player_dead = true;
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						if (view.guankashu > 1) {
							view.player_life--;
						}

					}
				} else if (view.is_hudun == true) {
					if (view.array_npc.get(i).Npc.isFrameCollidesWith(
							view.hudun, 0, 0, true)) {
						view.is_hudun = false;
					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.hudun, 0, 1, true)) {
						view.is_hudun = false;
					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.player, 0, 0, true)) {
						view.is_hudun = false;
					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.player, 1, 0, true)) {
						view.is_hudun = false;
					} else if (view.array_npc.get(i).Npc
							.isFrameCollidesWith(view.player, 0, 1, true)) {
						view.is_hudun = false;
					} else if (view.array_npc.get(i).Npc.isFrameCollidesWith(
							view.player, 1, 1, true)) {
						view.is_hudun = false;
					}
				}
			}
			// 判断敌机是否死亡
			if (view.array_npc.get(i).xueliang <= 0) {
				// Types 1, 3 and 4 score 1000 and type 2 scores 8000; any other type is removed
				// with no explosion and no score.
				if ((view.array_npc.get(i).type == 1)
						|| (view.array_npc.get(i).type == 3)
						|| (view.array_npc.get(i).type == 4)) {
					view.array_baozha.add(new Baozha(view.spdxiaoxing_bz, view.array_npc
							.get(i).Npc.xSprite, view.array_npc.get(i).Npc.ySprite, 1, 0, 0));// 小飞机死亡时爆炸的动画
					view.jifen += 1000;
				}
				if (view.array_npc.get(i).type == 2) {
					view.array_baozha.add(new Baozha(view.spdzhongxing_bz, view.array_npc
							.get(i).Npc.xSprite, view.array_npc.get(i).Npc.ySprite, 1, 0, 0));// 大飞机死亡时爆炸的动画
							view.jifen += 8000;
				}
				if(view.is_yinyue==true){
					_Project.instance.canvas.game.mo.voiceStartSound(5);//小飞机死亡
				}
				//随机掉落物品
				int zidan = (int) (Math.random() * 240);//-掉落子弹随机数
				int hudun = (int) (Math.random() * 240);//-掉落护盾随机数
							if (zidan == 15) {
								view.array_jiangli.add(new Jiangli(view.spdzd_jl, view.array_npc
										.get(i).Npc.xSprite, view.array_npc.get(i).Npc.ySprite,3,
										2, -2, false, 0, 0, true));
							} else if (hudun == 15) {
								view.array_jiangli.add(new Jiangli(view.spdhd_jl, view.array_npc
										.get(i).Npc.xSprite, view.array_npc.get(i).Npc.ySprite,4,
										2, -2, false, 0, 0, true));
							}
				view.array_npc.remove(i);// 将敌机出数组
				i--;
			}
		}
		// Bullets can hurt the boss only once it has stopped at y = 285, where player_tools clamps
		// it; during its entry they pass through. Only hits found with the second argument pair
		// spawn a hit animation, placed at the bullet.
		if (view.is_boss) {
			if (view.boss2.ySprite == 285) {
				for (int j = 0; j < view.array_player_bullet.size(); j++) {
					if (view.array_player_bullet.get(j).Npc.isFrameCollidesWith(
							view.boss2, 0, 0, true)) {//如果攻击到boss则boss血量减一
						view.boss_xueliang--;
						view.array_player_bullet.remove(j);
						j--;
					} else if (view.array_player_bullet.get(j).Npc
							.isFrameCollidesWith(view.boss2, 1, 0, true)) {
						view.boss_xueliang--;
						view.array_baozha.add(new Baozha(view.spdboss_jz,
							view.array_player_bullet.get(j).Npc.xSprite,
							view.array_player_bullet.get(j).Npc.ySprite,1,
							0, 0));
						view.array_player_bullet.remove(j);
						j--;
					}
				}
			}
		}
		//判断玩家与掉落的物品是否碰撞
		for (int j = 0; j < view.array_jiangli.size(); j++) {
			if (view.array_jiangli.get(j).sprs.isFrameCollidesWith(
					view.player, 0, 0, true)) {

				if (view.array_jiangli.get(j).type == 3) {// 如果掉落的物品是子弹类型-则子弹升级
					view.显示计数器 = 0;
					view.player_bullet_dengji++;
					view.子弹等级提升 = true;
					// The level is raised before it is clamped, so level 4 rises to 5 and is set
					// back to 4, while the two flags above are still set.
					if (view.player_bullet_dengji >= 4) {// 设置子弹等级不能超过4级
						view.player_bullet_dengji = 4;
					}
				}
				if (view.array_jiangli.get(j).type == 4) {		//得到护盾
					view.显示计数器=0;
					view.is_hudun = true;
					view.护盾=true;
					
				}
				view.array_jiangli.remove(j);
				j--;
			}else if (view.array_jiangli.get(j).sprs.isFrameCollidesWith(
					view.player, 1, 0, true)) {
				view.array_jiangli.remove(j);
				j--;
			}
		}
		if (view.is_boss == true) {

			// Once a boss bullet kills the player, player_dead makes later bullets in this loop
			// skip the unshielded branch; bullets that hit the shield only drop it and are not
			// removed.
			for (int j = 0; j < view.array_boss_bullet.size(); j++) {
				if (view.is_hudun == false && view.player_dead == false) {
					if (view.array_boss_bullet.get(j).Npc.isFrameCollidesWith(//判断boss子弹是否打到玩家
							view.player, 0, 0, true) == true) {
						view.array_boss_bullet.remove(j);
						j--;
						if (view.guankashu > 1) {
							view.player_life--;
						}
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						view.player_dead = true;
					} else if (view.array_boss_bullet.get(j).Npc
							.isFrameCollidesWith(view.player, 1, 0, true) == true) {
						view.array_boss_bullet.remove(j);
						j--;
						if (_Project.instance.canvas.view.is_zhendong == true) {
							_Project.instance.Vibrate(_Project.instance, 100);
						}
						if (view.guankashu > 1) {
							view.player_life--;
						}
						view.player_dead = true;
					}
				} else if (view.is_hudun == true) {
					if (view.array_boss_bullet.get(j).Npc
							.isFrameCollidesWith(view.hudun, 0, 0, true) == true) {
						view.is_hudun = false;
					} else if (view.array_boss_bullet.get(j).Npc
							.isFrameCollidesWith(view.player, 0, 0, true) == true) {
						view.is_hudun = false;
					} else if (view.array_boss_bullet.get(j).Npc
							.isFrameCollidesWith(view.player, 1, 0, true) == true) {
						view.is_hudun = false;
					}
				}
			}
			// Touching the boss, unless the player is already down and waiting to respawn, costs
			// a life and puts the player back at (240, 750) for this frame.
			if (view.player_dead == true) {
				return;
			}
			// The four argument pairs are tried in turn and only the first match applies, so at
			// most one life is lost per call.
			if (view.player.isFrameCollidesWith(view.boss2, 0, 0, true) == true) {
				if (_Project.instance.canvas.view.is_zhendong == true) {
					_Project.instance.Vibrate(_Project.instance, 100);
				}
				if (view.guankashu > 1) {
					view.player_life--;
				}
				view.player_dead = true;
				view.player_x = 240;
				view.player_y = 750;
				return;
			} else if (view.player.isFrameCollidesWith(view.boss2, 1, 0, true) == true) {
				if (_Project.instance.canvas.view.is_zhendong == true) {
					_Project.instance.Vibrate(_Project.instance, 100);
				}
				if (view.guankashu > 1) {
					view.player_life--;
				}
				
				view.player_dead = true;
				view.player_x = 240;
				view.player_y = 750;
				return;
			} else if (view.player.isFrameCollidesWith(view.boss2, 0, 1, true) == true) {
				if (_Project.instance.canvas.view.is_zhendong == true) {
					_Project.instance.Vibrate(_Project.instance, 100);
				}
				if (view.guankashu > 1) {
					view.player_life--;
				}
				
				view.player_dead = true;
				view.player_x = 240;
				view.player_y = 750;
				return;
			} else if (view.player.isFrameCollidesWith(view.boss2, 1, 1, true) == true) {
				if (_Project.instance.canvas.view.is_zhendong == true) {
					_Project.instance.Vibrate(_Project.instance, 100);
				}
				if (view.guankashu > 1) {
					view.player_life--;
				}
				
				view.player_dead = true;
				view.player_x = 240;
				view.player_y = 750;
				return;
			}
		}
	}

	/**
	 * Advances boss and respawn state each call, then copies player_x/player_y into the player
	 * sprite, so a reset position written by remove_tools takes effect on the sprite only when
	 * this runs.
	 */
	public void player_tools() {

		// While is_wujinmoshi is true the boss is never triggered here; otherwise is_boss turns on
		// once STANDARD_NUM reaches guankachangdu and nothing in this class clears it.
		if (view.STANDARD_NUM >= view.guankachangdu
				&& view.is_wujinmoshi == false) {//判断是否到达boss
			view.is_boss = true;
		}
		// The boss descends 4 pixels per call and is clamped at 285, the exact value remove_tools
		// checks before letting bullets hit it.
		if (view.is_boss == true) {//boss进入
			view.boss2.ySprite += 4;
			if (view.boss2.ySprite >= 285) {//当boss到达指定位置，boss停下
				view.boss2.ySprite = 285;
			}
		}
		// is_boss_dead guards the 50000 bonus so it is paid once, even though boss_xueliang stays
		// at or below zero on later calls.
		if (view.boss_xueliang <= 0 && view.is_boss_dead == false) {//boss血量判断
			view.is_boss_dead = true;
			view.jifen += 50000;
			view.boss_dead.setPosition(view.boss2.xSprite,
					view.boss2.ySprite - 50);
		}
		// The level counts as cleared only when the boss death animation has finished playing, not
		// as soon as health reaches zero.
		if (view.is_boss_dead == true) {//执行如果boss死亡，执行死亡动画
			if (view.boss_dead.getActionPlayOver()) {
				view.is_game_tongguan = true;//通关
			}
		}
		// Respawn waits for a call on which STANDARD_NUM is a multiple of 20, so the delay depends
		// on how STANDARD_NUM advances; the bullet level drops back to 1.
		if (view.player_dead == true && view.STANDARD_NUM % 20 == 0) {
			view.player_bullet_dengji = 1;
			view.player_dead = false;
		}
		// The game ends once lives drop below 0, and lives are only decremented when guankashu is
		// above 1.
		if (view.player_life <= -1) {//当玩家命数小于0，死亡
			view.is_fuhuo_meile = true;
		}
		view.player.xSprite = view.player_x;
		view.player.ySprite = view.player_y;
	}
}
