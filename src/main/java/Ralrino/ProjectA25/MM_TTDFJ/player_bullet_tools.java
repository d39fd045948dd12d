/*
 * Fires, moves and culls the player's shots, which live in view.array_player_bullet on the shared
 * view. player_bullet_add appends a volley above the player when STANDARD_NUM matches the rate for
 * the current bullet level and pattern. player_bullet_remove_speed_tools drops bullets outside the
 * bounds, advances the rest by their speeds, and re-aims homing bullets (track_type 2) at an entry
 * of view.array_npc at a fixed speed of 35. Both methods change the view's lists in place through
 * the view captured at construction.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

/**
 * Holds only the cached view; nothing is returned, and every effect is a change to the view's
 * shared lists.
 */
public class player_bullet_tools {
    /**
     * The view is taken once in the constructor, and every list and player field used below is
     * read through it.
     */
    public MyView view;
    public player_bullet_tools() {
        // Reads the singleton chain at construction time, so _Project.instance and its canvas must
        // already be set; a view assigned there later is not seen by this object.
        view = _Project.instance.canvas.view;
    }

    //删
    public void player_bullet_remove_speed_tools() {
        // size() is read again on every pass, so the bound shrinks as bullets are removed.
        for (int i =0;i<view.array_player_bullet.size();i++) {
            // Culling looks at the sprite position from before this step's move; a bullet is
            // dropped once its sprite y is above -15. Only a homing bullet (track_type 2) can turn down
            // or sideways, so it is also dropped below 820 or outside x -30..520, the bounds
            // enemies leave by; other bullets may start below or beside the screen and fly in.
            if (view.array_player_bullet.get(i).Npc.ySprite<-15||view.array_player_bullet.get(i).track_type==2
                &&(view.array_player_bullet.get(i).Npc.ySprite>820||view.array_player_bullet.get(i).Npc.xSprite<-30
                ||view.array_player_bullet.get(i).Npc.xSprite>520)) {
                // Removing shifts each later bullet down one slot; stepping i back makes the next
                // pass look at the bullet that moved into this slot instead of skipping it.
                view.array_player_bullet.remove(i);
                i--;
            }else {
                // Position is kept in the double npc_x and npc_y and only copied into the int
                // sprite fields, so fractions add up: speed_x of -2.18 over ten steps moves npc_x
                // by -21.8 and the sprite by 21 px, not the 20 px that truncating each step would
                // give.
                view.array_player_bullet.get(i).npc_x+=view.array_player_bullet.get(i).speed_x;
                // The int cast truncates toward zero, so npc_y of -15.5 gives ySprite -15, which
                // is not yet culled on the next step.
                view.array_player_bullet.get(i).Npc.xSprite=(int)view.array_player_bullet.get(i).npc_x;
                view.array_player_bullet.get(i).npc_y+=view.array_player_bullet.get(i).speed_y;
                view.array_player_bullet.get(i).Npc.ySprite=(int)view.array_player_bullet.get(i).npc_y;

                //track_type为2的子弹追踪下标为track_target的npc
                if (view.array_player_bullet.get(i).track_type==2
                    &&view.array_player_bullet.get(i).track_target<view.array_npc.size()&&view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite>0) {

                    // Reached only for track_type == 2 bullets whose track_target is below array_npc.size()
                    // and whose target sprite y is above 0. Otherwise speed_x and speed_y keep
                    // their last values, so the bullet flies straight on. Aim is taken from the
                    // position after this step's move and applies from the next step.
                    int x=0;
                    // x and y hold the horizontal and vertical gap to the target in pixels; each
                    // branch below makes them positive, so atan(y / x) lies from 0 up to below 90
                    // degrees, measured from the horizontal.
                    int y=0;
                    float jiaodu_bi = 0;
                    // The degree value is truncated to a whole number by the int cast, so 26.565
                    // becomes 26.
                    int jiaodu_du=0;
                    //目标在右侧
                    if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.xSprite > view.array_player_bullet.get(i).Npc.xSprite) {
                        x=view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.xSprite - view.array_player_bullet.get(i).Npc.xSprite;

                        if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite > view.array_player_bullet.get(i).Npc.ySprite) {
                            y=view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite - view.array_player_bullet.get(i).Npc.ySprite;
                            //反正切 tanα = 对边 ÷ 临边
                            //本案中 tanα = y ÷ x
                            jiaodu_bi = (float) y / x;
                            // 35 * sinα
                            jiaodu_du = (int) (Math.atan(jiaodu_bi) * 180 / Math.PI);
                            // jiaodu is the heading in degrees clockwise from straight up, as the
                            // branches show: 0 is up, 90 right, 180 down and -90 left. For a
                            // target 100 px right and 100 px lower the ratio is 1, the angle 45,
                            // jiaodu 135, and each speed about 24.75.
                            view.array_player_bullet.get(i).jiaodu = jiaodu_du + 90;
                            // speed_x uses the truncated whole degrees while speed_y uses the
                            // exact atan. For 100 right and 50 lower (26.565 degrees, truncated to
                            // 26), speed_x is 35 times cos 26° ≈ 31.46 and speed_y is 35 times sin
                            // 26.565° ≈ 15.65.
                            view.array_player_bullet.get(i).speed_x = 35.0 * Math.sin((90 - jiaodu_du) * Math.PI / 180.0);
                            view.array_player_bullet.get(i).speed_y = 35.0 * Math.sin(Math.atan(jiaodu_bi));
                        } else {
                            if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite < view.array_player_bullet.get(i).Npc.ySprite) {
                                // For a target above, y is flipped to stay positive, jiaodu turns
                                // the other way from 90 (90 minus the angle), and speed_y is
                                // negated to move up.
                                y=-view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite + view.array_player_bullet.get(i).Npc.ySprite;
                                jiaodu_bi = (float) y / x;
                                jiaodu_du = (int) (Math.atan(jiaodu_bi) * 180 / Math.PI);
                                view.array_player_bullet.get(i).jiaodu = -jiaodu_du + 90;
                                view.array_player_bullet.get(i).speed_x = 35.0 * Math.sin((90 - jiaodu_du) * Math.PI / 180.0);
                                view.array_player_bullet.get(i).speed_y = -35.0 * Math.sin(Math.atan(jiaodu_bi));
                            } else {
                                // Same row: the bullet is sent straight right at the full 35.
                                if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite == view.array_player_bullet.get(i).Npc.ySprite) {
                                    view.array_player_bullet.get(i).jiaodu = 90;
                                    view.array_player_bullet.get(i).speed_x = 35.0;
                                    view.array_player_bullet.get(i).speed_y = 0.0;
                                }
                            }
                        }
                    } else {
                        //目标在左侧
                        if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.xSprite < view.array_player_bullet.get(i).Npc.xSprite) {
                            // For a target to the left, x is the positive leftward gap and speed_x
                            // is negated; jiaodu runs from -90 toward -179 for lower targets and
                            // toward -1 for higher ones.
                            x=-view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.xSprite + view.array_player_bullet.get(i).Npc.xSprite;
                            if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite > view.array_player_bullet.get(i).Npc.ySprite) {
                                y=view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite - view.array_player_bullet.get(i).Npc.ySprite;
                                jiaodu_bi = (float) y / x;
                                jiaodu_du = (int) (Math.atan(jiaodu_bi) * 180 / Math.PI);
                                // A target 100 px left and 100 px lower gives angle 45, jiaodu
                                // -135 (down-left) and speeds of about -24.75 and 24.75.
                                view.array_player_bullet.get(i).jiaodu = -90 - jiaodu_du;
                                view.array_player_bullet.get(i).speed_x = -35.0 * Math.sin((90 - jiaodu_du) * Math.PI / 180.0);
                                view.array_player_bullet.get(i).speed_y = 35.0 * Math.sin(Math.atan(jiaodu_bi));
                            } else {
                                if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite < view.array_player_bullet.get(i).Npc.ySprite) {
                                    y=-view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite + view.array_player_bullet.get(i).Npc.ySprite;
                                    jiaodu_bi = (float) y / x;
                                    jiaodu_du = (int) (Math.atan(jiaodu_bi) * 180 / Math.PI);
                                    // A target 100 px left and 100 px higher gives jiaodu -45
                                    // (up-left) and speeds of about -24.75 and -24.75.
                                    view.array_player_bullet.get(i).jiaodu = jiaodu_du - 90;
                                    view.array_player_bullet.get(i).speed_x = -35.0 * Math.sin((90 - jiaodu_du) * Math.PI / 180.0);
                                    view.array_player_bullet.get(i).speed_y = -35.0 * Math.sin(Math.atan(jiaodu_bi));
                                } else {
                                    if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite == view.array_player_bullet.get(i).Npc.ySprite) {
                                        // Same row on the left: straight left at 35.
                                        view.array_player_bullet.get(i).jiaodu = -90;
                                        view.array_player_bullet.get(i).speed_x = -35.0;
                                        view.array_player_bullet.get(i).speed_y = 0.0;
                                    }
                                }
                            }
                        } else {
                            //目标在正上方或正下方
                            if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.xSprite == view.array_player_bullet.get(i).Npc.xSprite) {
                                if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite > view.array_player_bullet.get(i).Npc.ySprite) {
                                    view.array_player_bullet.get(i).jiaodu = 180;
                                    view.array_player_bullet.get(i).speed_x = 0.0;
                                    view.array_player_bullet.get(i).speed_y = 35.0;
                                } else {
                                    // If the target also sits on the same y, none of these
                                    // branches runs, and the bullet keeps its current speed and
                                    // jiaodu.
                                    if (view.array_npc.get(view.array_player_bullet.get(i).track_target).Npc.ySprite < view.array_player_bullet.get(i).Npc.ySprite) {
                                        view.array_player_bullet.get(i).jiaodu = 0;
                                        view.array_player_bullet.get(i).speed_x = 0.0;
                                        view.array_player_bullet.get(i).speed_y = -35.0;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    //按子弹等级和弹型生成玩家子弹
    public void player_bullet_add() {


                // The bullet level picks the volley set and player_xuanze the pattern. Values
                // outside 1 to 4 and 1 to 3 match no case and fire nothing. STANDARD_NUM % n sets
                // the rate: a volley only when STANDARD_NUM is a multiple of n.
                switch (view.player_bullet_dengji) {
                    // Level 1 fires only straight-up shots at -25 per step on every 8th
                    // STANDARD_NUM value: one bullet, two bullets 30 px apart, or three bullets 30
                    // px apart.
                    case 1:
                        switch (view.player_xuanze) {
                            case 1:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    // The sound plays once per volley, not once per bullet, and
                                    // only while is_yinyue is true; the bullets are added either
                                    // way.
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    // Spawn y is player_y minus one frame height plus 20. The
                                    // fourth argument is 1 for straight shots, and speed_x 0 with
                                    // speed_y -25 moves the bullet 25 px up on each move step.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                }
                                break;
                            case 2:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x - 15, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x + 15, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                }
                                break;
                            case 3:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x - 30, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    // The middle bullet starts 5 px lower than the two side ones.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 25, 1, 0.0, -25.0));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x + 30, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                }
                                break;
                        }
                        break;
                    // At level 2, pattern 1 is two straight shots 20 px apart, and patterns 2 and
                    // 3 are a three-way fan from the player's x. Pattern 3 fires that fan on every
                    // 4th value instead of every 8th.
                    case 2:
                        switch (view.player_xuanze) {
                            case 1:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x - 10, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x + 10, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                }
                                break;
                            case 2:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    // Fan bullets share one start point and differ only in speed.
                                    // The fourth argument is the degree count used in their sin
                                    // terms, negative to the left. At 5 degrees, speed_x is 25
                                    // times sin 5° ≈ 2.18 and speed_y is -25 times sin 85° ≈
                                    // -24.90, for a speed of 25.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -5, -25.0 * Math.sin(5 * Math.PI / 180.0), -25.0 * Math.sin(85 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 5, 25.0 * Math.sin(5 * Math.PI / 180.0), -25.0 * Math.sin(85 * Math.PI / 180.0)));
                                    // At 0 degrees the centre bullet gets speed_x 0 and speed_y
                                    // -25, the motion of a straight shot, but with 0 rather than 1
                                    // as the fourth argument.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 0, 25.0 * Math.sin(0 * Math.PI / 180.0), -25.0 * Math.sin(90 * Math.PI / 180.0)));
                                }
                                break;
                            case 3:
                                // Same three bullets as pattern 2, at twice the rate.
                                if (view.STANDARD_NUM % 4 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -5, -25.0 * Math.sin(5 * Math.PI / 180.0), -25.0 * Math.sin(85 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 5, 25.0 * Math.sin(5 * Math.PI / 180.0), -25.0 * Math.sin(85 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 0, 25.0 * Math.sin(0 * Math.PI / 180.0), -25.0 * Math.sin(90 * Math.PI / 180.0)));
                                }
                                break;
                        }
                        break;
                    // At level 3, pattern 1 is level 2's twin shot fired more often, on every 5th
                    // value. Patterns 2 and 3 fire a four-way fan at 4 and 12 degrees, with no
                    // centre bullet.
                    case 3:
                        switch (view.player_xuanze) {
                            case 1:
                                if (view.STANDARD_NUM % 5 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x - 10, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x + 10, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                }
                                break;
                            case 2:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    // The inner pair at 4 degrees gets speed_x ≈ ±1.74 and speed_y
                                    // = -25 times sin 86° ≈ -24.94.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -4, -25.0 * Math.sin(4 * Math.PI / 180.0), -25.0 * Math.sin(86 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 4, 25.0 * Math.sin(4 * Math.PI / 180.0), -25.0 * Math.sin(86 * Math.PI / 180.0)));
                                    // The outer pair takes its x part from 12 degrees but its y
                                    // part from 88, giving speed_x ≈ 5.20 and speed_y ≈ -24.98, a
                                    // speed of about 25.5 per step.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -12, -25.0 * Math.sin(12 * Math.PI / 180.0), -25.0 * Math.sin(88 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 12, 25.0 * Math.sin(12 * Math.PI / 180.0), -25.0 * Math.sin(88 * Math.PI / 180.0)));
                                }
                                break;
                            case 3:
                                // The four bullets of pattern 2 again, on every 4th value.
                                if (view.STANDARD_NUM % 4 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -4, -25.0 * Math.sin(4 * Math.PI / 180.0), -25.0 * Math.sin(86 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 4, 25.0 * Math.sin(4 * Math.PI / 180.0), -25.0 * Math.sin(86 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -12, -25.0 * Math.sin(12 * Math.PI / 180.0), -25.0 * Math.sin(88 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 12, 25.0 * Math.sin(12 * Math.PI / 180.0), -25.0 * Math.sin(88 * Math.PI / 180.0)));
                                }
                                break;
                        }
                        break;

                    // At level 4, pattern 1 is three straight shots on every 5th value, pattern 2
                    // a five-way fan on every 8th, and pattern 3 the same fan on every 4th.
                    case 4:
                        switch (view.player_xuanze) {
                            case 1:
                                if (view.STANDARD_NUM % 5 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x - 15, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x + 15, view.player_y - view.player.getFrameHeight() + 20, 1, 0.0, -25.0));
                                    // The middle shot starts 10 px higher than the side pair,
                                    // because 10 is taken off before the 20 is added.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() - 10 + 20, 1, 0.0, -25.0));
                                }
                                break;
                            case 2:
                                if (view.STANDARD_NUM % 8 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);

                                    // sin 92° equals sin 88° ≈ 0.99939, so the inner pair moves
                                    // with speed_y ≈ -24.98 and speed_x ≈ ±3.48.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -8, -25.0 * Math.sin(8 * Math.PI / 180.0), -25.0 * Math.sin(92 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 8, 25.0 * Math.sin(8 * Math.PI / 180.0), -25.0 * Math.sin(92 * Math.PI / 180.0)));

                                    // The outer pair at 16 degrees gets speed_x ≈ ±6.89 and
                                    // speed_y = -25 times sin 84° ≈ -24.86.
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -16, -25.0 * Math.sin(16 * Math.PI / 180.0), -25.0 * Math.sin(84 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 16, 25.0 * Math.sin(16 * Math.PI / 180.0), -25.0 * Math.sin(84 * Math.PI / 180.0)));

                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 0, 25.0 * Math.sin(0 * Math.PI / 180.0), -25.0 * Math.sin(90 * Math.PI / 180.0)));

                                }
                                break;
                            case 3:
                                // The five bullets of pattern 2 again, on every 4th value.
                                if (view.STANDARD_NUM % 4 == 0) {
                                    if (view.is_yinyue)
                                        _Project.instance.canvas.game.mo.voiceStartSound(2);
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -8, -25.0 * Math.sin(8 * Math.PI / 180.0), -25.0 * Math.sin(92 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 8, 25.0 * Math.sin(8 * Math.PI / 180.0), -25.0 * Math.sin(92 * Math.PI / 180.0)));

                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, -16, -25.0 * Math.sin(16 * Math.PI / 180.0), -25.0 * Math.sin(84 * Math.PI / 180.0)));
                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 16, 25.0 * Math.sin(16 * Math.PI / 180.0), -25.0 * Math.sin(84 * Math.PI / 180.0)));

                                    view.array_player_bullet.add(new player_bullet(view.spdplayer1_zd, view.player_x, view.player_y - view.player.getFrameHeight() + 20, 0, 25.0 * Math.sin(0 * Math.PI / 180.0), -25.0 * Math.sin(90 * Math.PI / 180.0)));

                                }

                                break;
                        }
                        break;
                }

    }
}
