/*
 * Base spell card: hp and time limits, a bonus value, and the screen it runs on. Boss ticks it
 * through onTick, ends it through onEnd once hp or time drops below zero, and scores it with
 * getBonus.
 */
package com.lannofen.xgn.tte.struct;

import com.lannofen.xgn.tte.scr.StageScreen;

public class Spellcard {
    public String owner, id, difficulty;
    public boolean isTimeSpell, isSoulSpell, isNonSpell, bonusfailed;
    public float time, maxtime;
    public long maxbonus;
    public int hp, maxhp;
    public StageScreen boss;

    /**
     * Requires the screen's boss to be set.
     */
    public float getX() {
        return boss.boss.x;
    }

    public float getY() {
        return boss.boss.y;
    }

    public Spellcard(StageScreen boss, String id, String ou, String bg,
                     boolean isNonspell, boolean isTimeSpell, boolean isSoulSpell,
                     int hp, float maxtime, long maxbonus) {
        this.id = id;
        this.owner = ou;
        this.difficulty = bg;
        this.isNonSpell = isNonspell;
        this.isTimeSpell = isTimeSpell;
        this.isSoulSpell = isSoulSpell;
        this.maxhp = hp;
        this.hp = hp;
        this.time = maxtime;
        this.maxtime = maxtime;
        this.maxbonus = maxbonus;

        // Binds the screen and resets hp, time and the failure flag; the same call prepares a card
        // for reuse.
        reset(boss);
    }

    public void reset(StageScreen boss) {
        this.hp = maxhp;
        this.boss = boss;
        this.time = maxtime;
        bonusfailed = false;
    }

    public void onTick() {

    }

    public boolean isNonspell() {
        return isNonSpell;
    }

    public void onEnd() {}

    public int getBonus() {
        if (bonusfailed) return -1;
        // Time spells and captures within the first 5 seconds pay in full. Otherwise pay scales
        // with time left: maxbonus 1,000,000, maxtime 60 and time 30 pay 500,000.
        if (isTimeSpell || (maxtime - time <= 5)) return (int) maxbonus;
        return (int) (maxbonus * time / maxtime);
    }
}
