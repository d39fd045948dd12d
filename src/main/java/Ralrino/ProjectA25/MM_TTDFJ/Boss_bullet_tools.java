/*
 * Runs the boss's bullets in its second form. One method spawns volleys into the view's shared
 * bullet list from a scripted sequence, and the other moves the bullets already in that list and
 * drops those past y 820. All state lives on the view taken from the project singleton: the bullet
 * list, the level number guankashu, the derived pattern guankashu1, the step counter
 * boss_bullet_num and the tick value STANDARD_NUM. Boss_bullet_add uses boss_bullet_num as a
 * position in the chosen pattern's script and moves forward only when STANDARD_NUM is a multiple
 * of that step's divisor. The movement method never reads the pattern state.
 */
package Ralrino.ProjectA25.MM_TTDFJ;

public class Boss_bullet_tools {

    /**
     * Read once when the object is built, through _Project.instance.canvas.view. If the canvas
     * later gets a different view, this field still points at the old one. If any link in that
     * chain is null at construction time, the constructor throws a NullPointerException.
     */
    public MyView view = _Project.instance.canvas.view;

    /**
     * Nothing to set up here, because the only field is filled by its initializer before this body
     * runs.
     */
    public Boss_bullet_tools() {
    }

    /**
     * Makes one pass over array_boss_bullet, either removing each bullet or moving it by one step
     * of its speed, so it is meant to be called once per update. The test uses the bullet's
     * current Npc.getY() before it moves. A bullet that crosses 820 during this pass is removed on
     * a later pass, not this one.
     */
    public void Boss_bullet_remove_speeds_tools() {
        /*移除 bullet*/
        for (int i = 0; i < view.array_boss_bullet.size(); i++) {
            // Only the vertical position is checked. A bullet that drifts off sideways stays in
            // the list for as long as its y is 820 or less.
            if (view.array_boss_bullet.get(i).Npc.getY() > 820) {
                // Removing by index shifts every later bullet down by one slot, so the bullet that
                // was at i+1 is now at i.
                view.array_boss_bullet.remove(i);
                // Stepping i back makes the loop's i++ land on the same index again, so the bullet
                // that just shifted into slot i is still checked. Without it, every bullet
                // directly after a removed one would skip its move for this pass.
                i--;
            } else {
                // The fractional position is kept in npc_x and only its truncated value is copied
                // to the sprite. Slow speeds therefore still add up: with speed_x 0.4 starting at
                // 240, npc_x goes 240.4, 240.8, 241.2 while xSprite goes 240, 240, 241.
                view.array_boss_bullet.get(i).npc_x += view.array_boss_bullet.get(i).speed_x;
                view.array_boss_bullet.get(i).Npc.xSprite = (int) view.array_boss_bullet.get(i).npc_x;
                // The vertical axis works the same way. npc_y holds the exact position, and
                // ySprite gets it cast to int, which drops the fraction toward zero.
                view.array_boss_bullet.get(i).npc_y += view.array_boss_bullet.get(i).speed_y;
                view.array_boss_bullet.get(i).Npc.ySprite = (int) view.array_boss_bullet.get(i).npc_y;
            }
        }
    }

    /**
     * Adds at most one volley per call, apart from the fall-through in pattern 2's step 14. Each
     * step's body runs only when its STANDARD_NUM divisibility test passes, so a step that is not
     * due leaves both the bullet list and boss_bullet_num unchanged. Every step that fires adds
     * its bullets first and then advances boss_bullet_num, so the next call goes on to the next
     * case.
     */
    public void Boss_bullet_add() {
        /**第二形态**/
        if (view.is_boss && view.boss2.ySprite == 285) {
            // Maps the level number onto three patterns in repeating thirds: levels 1, 4, 7 use
            // pattern 1, levels 2, 5, 8 use pattern 2, and levels 3, 6 use pattern 3. Any other
            // level, such as 0 or 9, leaves guankashu1 at whatever it held before.
            if (view.guankashu == 1 || view.guankashu == 4 || view.guankashu == 7) {
                view.guankashu1 = 1;
            }
            if (view.guankashu == 2 || view.guankashu == 5 || view.guankashu == 8) {
                view.guankashu1 = 2;
            }
            if (view.guankashu == 3 || view.guankashu == 6) {
                view.guankashu1 = 3;
            }
            // If guankashu1 is not 1, 2 or 3, no case matches and no bullets are added.
            switch (view.guankashu1) {
                case 1:
                    /*仇恨珠、护默塔拉、米塔玛娜*/
                    switch (view.boss_bullet_num) {
                        case 1:
                            // Steps 1 to 3 are the same volley repeated: two bullets, from x 170
                            // and x 302 at y 260, each fired when STANDARD_NUM is a multiple of
                            // 13. Because each firing advances the counter, this gives three
                            // volleys and then moves on.
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                // The last two arguments are 0 and 5, so both bullets in this pair
                                // get no horizontal value and a vertical value of 5.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5));
                                // Without this increment the same step would fire again on every
                                // later multiple of 13, and the script would never move forward.
                                view.boss_bullet_num++;
                            }
                            break;
                        case 2:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 3:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 4:
                            // The first fan waits for a multiple of 100, not 18 like steps 5 and
                            // 6, so it acts as a longer pause before the three-way spread from x
                            // 240, y 280.
                            if (view.STANDARD_NUM % 100 == 0) {  //中心扇形
                                // The side bullets use 5·sin(25°) ≈ 2.113 across and 5·sin(65°) ≈
                                // 4.532 down. Since sin 65° equals cos 25°, each pair has length
                                // 5, the same as the straight bullet's (0, 5). The ±25 argument
                                // goes with the opposite sign of the horizontal value.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 5:   //中心扇形
                            // Steps 5 and 6 repeat step 4's three-way fan on every multiple of 18.
                            if (view.STANDARD_NUM % 18 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 6:    //中心扇形
                            if (view.STANDARD_NUM % 18 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 7:   //爪子角
                            // Step 7 starts the angled pairs from x 170, y 260, again waiting for
                            // a multiple of 100 before the first volley.
                            if (view.STANDARD_NUM % 100 == 0) {
                                // 5·sin(360°−345°) = 5·sin 15° ≈ 1.294 across, and 5·sin(90°−15°)
                                // = 5·sin 75° ≈ 4.830 down, which is a length of 5 tilted 15°. The
                                // pair on the next line mirrors it with −1.294.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 8:
                            // Steps 8 and 9 repeat step 7's ±15° pair from x 170 on every multiple
                            // of 13.
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 9:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 10:    //爪子角
                            // Steps 10 to 12 fire the same ±15° pair, but from x 302, so the
                            // angled volleys switch from one side to the other.
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 11:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 12:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 13:   //大招1级，轨道+爪子角+中心
                            // Step 13 fires straight down from all three points: (170, 260), (302,
                            // 260) and (240, 280). It first waits for a multiple of 100, and steps
                            // 14 and 15 then repeat it on multiples of 16 and 13.
                            if (view.STANDARD_NUM % 100 == 0) {
                                // 5·sin(90°) is 5, so these bullets get the same (0, 5) values as
                                // the literal used for the centre bullet two lines down.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 14:
                            if (view.STANDARD_NUM % 16 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 15:
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 1, 1, 0, 5 * Math.sin((90.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 16:   //大招1级，双轨道+双爪子角
                            // Step 16 fires the ±15° pair from both x 170 and x 302, four bullets
                            // per volley, after waiting for a multiple of 100.
                            if (view.STANDARD_NUM % 100 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 17:
                            // Steps 17 and 18 repeat step 16's four-bullet volley on every
                            // multiple of 13.
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角双级
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 18:   //爪子角双级
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 19:  //大招1级，爪子角+双级
                            // Step 19 is one more four-bullet volley, this time gated on a
                            // multiple of 100.
                            if (view.STANDARD_NUM % 100 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 20:
                            // Step 20 adds nothing. It only waits for a multiple of 60 and then
                            // sets the counter back to 1, so pattern 1 loops through all 20 steps
                            // again.
                            if (view.STANDARD_NUM % 60 == 0) {
                                view.boss_bullet_num = 1;//回到初始化
                            }
                            break;
                    }
                    break;
                case 2:
                    /**崔尼提 斯珀勒**/
                    switch (view.boss_bullet_num) {
                        // Pattern 2 opens with four identical volleys. On each multiple of 13, two
                        // bullets go out from x 135 and x 345 at y 280 with values 0 and 8, which
                        // are faster than pattern 1's 5.
                        case 1:
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 8));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 8));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 2:
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 8));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 8));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 3:
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 8));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 8));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 4:
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 8));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 8));

                                view.boss_bullet_num++;
                            }
                            break;

                        case 5:    //愤怒，散弹
                            // Step 5 waits for a multiple of 60, then fires outward from both
                            // sides plus a centre bullet. It uses 6·sin 16° ≈ 1.654 across and
                            // 6·sin 74° ≈ 5.768 down, which has length 6.
                            if (view.STANDARD_NUM % 60 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, -16, 1, 6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 16, 1, -6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                // -6·sin(0) evaluates to -0.0, so the centre bullet gets no
                                // horizontal value and 6·sin 90° = 6 down.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 6:   //散弹
                            if (view.STANDARD_NUM % 13 == 0) {
                                // Step 6 narrows the side angle to 8°: 6·sin 8° ≈ 0.835 across and
                                // 6·sin 82° ≈ 5.942 down.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 7:
                            if (view.STANDARD_NUM % 13 == 0) {
                                // Step 7 fires all three points with angle 0, so each bullet gets
                                // (±0.0, 6) and only the start x differs: 135, 345 or 240.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 0, 1, 6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.boss_bullet_num++;
                            }
                            break;
                        case 8:   //散弹
                            if (view.STANDARD_NUM % 60 == 0) {
                                // Step 8 moves all three bullets to the centre x 240 as a ±8° fan
                                // with one straight bullet, waiting for a multiple of 60.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.boss_bullet_num++;
                            }
                            break;
                        case 9:
                            if (view.STANDARD_NUM % 15 == 0) {
                                // Step 9 fires four bullets from the centre. The outer pair uses
                                // 12°: 6·sin 12° ≈ 1.247 across and 6·sin 78° ≈ 5.869 down. The
                                // inner pair uses 6·sin 4° ≈ 0.4185 across with 6·sin 82° ≈ 5.942
                                // down.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -4, 1, 6 * Math.sin((360.0 - 356) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 4, 1, -6 * Math.sin((360.0 - 356) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -12, 1, 6 * Math.sin((360.0 - 348) / 180 * Math.PI), 6 * Math.sin((90.0 - 12) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 12, 1, -6 * Math.sin((360.0 - 348) / 180 * Math.PI), 6 * Math.sin((90.0 - 12) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 10:
                            if (view.STANDARD_NUM % 15 == 0) {
                                // Step 10 fires a five-way fan from the centre on multiples of 15:
                                // angles ±8°, 0° and ±16°, all of length 6.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));


                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -16, 1, 6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 16, 1, -6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 11:         //单边飞行
                            if (view.STANDARD_NUM % 60 == 0) {
                                // Step 11 fires the three-way ±8° fan only from x 135, and step 12
                                // then does the same from x 345 on multiples of 15.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 12:         //单边飞行
                            if (view.STANDARD_NUM % 15 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;                               //双边飞行
                        case 13:
                            if (view.STANDARD_NUM % 15 == 0) {
                                // Step 13 fires both side fans at once, six bullets: three from x
                                // 135 and three from x 345.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));

                                view.boss_bullet_num++;
                            }
                            break;
                        case 14:
                            if (view.STANDARD_NUM % 60 == 0) {
                                // Step 14 fires a seven-way fan from the centre at 0°, ±8°, ±16°
                                // and ±24°. The widest pair uses 6·sin 24° ≈ 2.440 across and
                                // 6·sin 66° ≈ 5.481 down.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));


                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -16, 1, 6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 16, 1, -6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));


                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -24, 1, 6 * Math.sin((360.0 - 336) / 180 * Math.PI), 6 * Math.sin((90.0 - 24) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 24, 1, -6 * Math.sin((360.0 - 336) / 180 * Math.PI), 6 * Math.sin((90.0 - 24) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            //不 break，接着执行下面的加速弹
                        case 15:
                        // Control reaches this body straight from step 14. On a multiple of 60,
                        // step 14 fires its fan and moves to 15, and because any multiple of 60 is
                        // also a multiple of 30, this test also passes: two fast bullets are added
                        // and the counter moves on to 16, all in one call. On a multiple of 30
                        // that is not a multiple of 60, step 14 skips its fan, but this body still
                        // fires and moves it to 15.
                        case 16:    //愤怒加速
                            if (view.STANDARD_NUM % 30 == 0) {
                                // Values 0 and 16 make these the fastest bullets in the file,
                                // compared with 8 at the start of this pattern.
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 16));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 16));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 17:  //两排同时发射
                            // Step 17 repeats the fast pair from x 135 and x 345 on the next
                            // multiple of 30.
                            if (view.STANDARD_NUM % 30 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 16));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 16));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 18:
                            // Unlike pattern 1's final step, this one resets to 1 without any
                            // divisibility wait, so the next call goes straight back to step 1's
                            // multiple-of-13 test.
                            view.boss_bullet_num = 1;//回到初始化
                            break;
                    }
                    break;
                case 3:
                    switch (view.boss_bullet_num) {
                        case 1:
                            // Pattern 3 starts with the fast pair from pattern 2's last steps,
                            // three volleys on multiples of 30, and then reuses pattern 1's fans.
                            if (view.STANDARD_NUM % 30 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 16));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 16));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 2:
                            if (view.STANDARD_NUM % 30 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 16));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 16));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 3:
                            if (view.STANDARD_NUM % 30 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 135, 280, 1, 1, 0, 16));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 345, 280, 1, 1, 0, 16));
                                view.boss_bullet_num++;
                            }
                            break;

                        case 4:
                            // Steps 4 to 6 are the same centre three-way ±25° fan as pattern 1's
                            // steps 4 to 6, with the same 100, 18, 18 divisors.
                            if (view.STANDARD_NUM % 100 == 0) {  //中心扇形
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 5:   //中心扇形
                            if (view.STANDARD_NUM % 18 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 6:    //中心扇形
                            if (view.STANDARD_NUM % 18 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -25, 1, 5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 25, 1, -5 * Math.sin(25.0 / 180 * Math.PI), 5 * Math.sin((65.0) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 1, 1, 0, 5));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 7:   //爪子角
                            // Steps 7 to 12 repeat pattern 1's ±15° pairs: three volleys from x
                            // 170 and then three from x 302.
                            if (view.STANDARD_NUM % 100 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 8:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 9:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 170, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 10:    //爪子角
                            if (view.STANDARD_NUM % 13 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 11:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 12:
                            if (view.STANDARD_NUM % 13 == 0) {  //爪子角
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, -15, 1, 5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 302, 260, 15, 1, -5 * Math.sin((360.0 - 345) / 180 * Math.PI), 5 * Math.sin((90.0 - 15) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 13:
                            // Steps 13 to 15 repeat pattern 2's centre fans: the three-way ±8°
                            // fan, then the four-bullet ±4°/±12° fan, then the five-way fan.
                            if (view.STANDARD_NUM % 60 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 14:
                            if (view.STANDARD_NUM % 15 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -4, 1, 6 * Math.sin((360.0 - 356) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 4, 1, -6 * Math.sin((360.0 - 356) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -12, 1, 6 * Math.sin((360.0 - 348) / 180 * Math.PI), 6 * Math.sin((90.0 - 12) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 12, 1, -6 * Math.sin((360.0 - 348) / 180 * Math.PI), 6 * Math.sin((90.0 - 12) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 15:
                            if (view.STANDARD_NUM % 15 == 0) {
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -8, 1, 6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 8, 1, -6 * Math.sin((360.0 - 352) / 180 * Math.PI), 6 * Math.sin((90.0 - 8) / 180 * Math.PI)));

                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 0, 1, -6 * Math.sin((360.0 - 360) / 180 * Math.PI), 6 * Math.sin((90.0 - 0) / 180 * Math.PI)));


                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, -16, 1, 6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.array_boss_bullet.add(new Boss_bullet(view.spdboss2_zd, 240, 280, 16, 1, -6 * Math.sin((360.0 - 344) / 180 * Math.PI), 6 * Math.sin((90.0 - 16) / 180 * Math.PI)));
                                view.boss_bullet_num++;
                            }
                            break;
                        case 16:
                            // The reset happens as soon as step 16 is reached, so pattern 3's loop
                            // is 15 firing steps followed by one silent call.
                            view.boss_bullet_num = 1;//回到初始化
                            break;
                    }
                    break;
            }
        }
    }
}
