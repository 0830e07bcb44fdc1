package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.AbstractPlayer;
import com.lannofen.xgn.tte.struct.LineActor;

/**
 * Reimu's class
 */
public class APReimu extends AbstractPlayer {
    /**
     * Initialize the fields(Not java ones
     */
    public APReimu() {
        name = "Hakurei Reimu";
        id = "reimu";
        baseatk = 10;
    }


    /**
     * Initialize
     */
    @Override
    public void onInit() {
        //Nothing
    }

    /**
     * The bomb
     *
     * @param boss The boss
     */
    @Override
    public void onBomb(StageScreen boss) {
        boss.clearAll(true);
    }

    /**
     * The line generate event
     *
     * @param boss The boss
     * @param la   The linedShot to be understanded
     */
    @Override
    public void onGen(StageScreen boss, LineActor la) {
        if (la.isDamage) {
            la.time += 1;
            la.maxtime += 1;
        }else{
            la.time += .5f;
            la.maxtime += .5f;
        }
    }

    /**
     * The line generate event
     *
     * @param boss  The boss
     * @param la    The linedShot to be understanded
     * @param score The score
     * @param dmg   The damage
     */
    @Override
    public void onFinish(StageScreen boss, LineActor la, long score, long dmg) {
        //Nothing
    }

    /**
     * Score calc
     *
     * @param boss  The boss context
     * @param la    The la to be calc
     * @param score The score
     * @return New score
     */
    @Override
    public long scoreCalc(StageScreen boss, LineActor la, long score) {
        return score;
    }

    /**
     * Damage calc
     *
     * @param boss The boss context
     * @param la   The la to be calc
     * @param dmg  The dmg
     * @return New score
     */
    @Override
    public long dmgCalc(StageScreen boss, LineActor la, long dmg) {
        return dmg;
    }

}
