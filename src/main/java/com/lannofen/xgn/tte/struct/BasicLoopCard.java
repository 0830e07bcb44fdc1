/*
 * Spell card that spawns typing lines from its boss's position at a fixed tick interval. It cycles
 * through a fixed list of strings and holds back while the screen already has maxlines lines.
 */
package com.lannofen.xgn.tte.struct;

import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;

public class BasicLoopCard extends Spellcard {
    String loop[];
    int x, mx;

    public BasicLoopCard(StageScreen boss, String id, String ou, String bg,
                         boolean isNonspell, boolean isTimeSpell, boolean isSoulSpell,
                         int hp, int x, float tme, float maxtime, long maxbonus, int maxlines, String... loop) {
        super(boss, id, ou, bg, isNonspell, isTimeSpell, isSoulSpell, hp, maxtime, maxbonus);
        this.loop = loop;
        this.x = x;
        this.tme = tme;
        this.mx = maxlines;
        this.maxbonus = maxbonus;
    }

    @Override
    public void reset(StageScreen boss) {
        super.reset(boss);
        // Starting at -1 makes the first spawn step to index 0, so each reset replays the list
        // from its first string.
        cnt = -1;
        tick = 0;
    }

    float tme;
    int tick = 0, cnt = -1;

    @Override
    public void onTick() {
        tick++;
        // An x of 0 spawns every tick; with x = 30 it spawns on ticks 30, 60, 90. A spawn skipped
        // at the cap does not advance cnt, so no string is passed over.
        if (x == 0 || tick % x == 0) {
            if (boss.lines.getChildren().size >= mx) return;
            cnt++;
            cnt %= loop.length;
            boss.createLine(new LineActor(boss.app, boss, loop[cnt], getX() + VU.easyRandom(-100f, 100f), getY(),
                    true, tme));
        }
    }
}
