package com.lannofen.xgn.tte.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.AbstractPlayer;
import com.lannofen.xgn.tte.struct.LineActor;

/**
 * The player
 */
public class APSegic extends AbstractPlayer {
    /**
     * The dmg count
     */
    int left;

    /**
     * Construct
     */
    public APSegic() {
        name = "SegicVerse";
        id = "segic";
        baseatk = 15;
    }

    /**
     * Send message
     *
     * @param boss The boss
     */
    void addMsg(StageScreen boss) {
        Label lb = VU.createLabel("Damage Boost Left:" + left, "ui_stg.fnt");
        lb.setPosition(200, 200);
        lb.setColor(Color.RED);
        lb.addAction(Actions.sequence(Actions.fadeOut(3), Actions.removeActor()));
        boss.extra.addActor(lb);
    }

    /**
     * Initialize
     */
    @Override
    public void onInit() {
        left = 0;
    }

    /**
     * The bomb
     *
     * @param boss The boss
     */
    @Override
    public void onBomb(StageScreen boss) {
        left += 5;
        addMsg(boss);
    }

    /**
     * The line generate event
     *
     * @param boss The boss
     * @param la   The linedShot to be understanded
     */
    @Override
    public void onGen(StageScreen boss, LineActor la) {
        la.time = la.time * 4 / 5;
        la.maxtime = la.time;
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
     * Damage calc
     *
     * @param boss The boss context
     * @param la   The la to be calc
     * @param dmg  The dmg
     * @return New score
     */
    @Override
    public long dmgCalc(StageScreen boss, LineActor la, long dmg) {
        if (left > 0) {
            left--;
            addMsg(boss);
            return (long) (dmg * 4L * (la.time / la.maxtime));
        }
        return dmg;
    }
}
