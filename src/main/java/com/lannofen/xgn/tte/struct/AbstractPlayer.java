/*
 * Base for a selectable character: subclasses get hooks on init, bomb use, line generation and
 * line completion, and may rescale score and damage; texture paths are built from id.
 */
package com.lannofen.xgn.tte.struct;

import com.lannofen.xgn.tte.scr.StageScreen;

public abstract class AbstractPlayer {
    public String id, name;
    public int baseatk;

    public abstract void onInit();

    public abstract void onBomb(StageScreen boss);

    public abstract void onGen(StageScreen boss, LineActor la);

    public abstract void onFinish(StageScreen boss, LineActor la, long score, long dam);

    /**
     * Default passes the score through unchanged; dmgCalc does the same for damage.
     */
    public long scoreCalc(StageScreen boss, LineActor la, long score) {
        return score;
    }

    public long dmgCalc(StageScreen boss, LineActor la, long dam) {
        return dam;
    }

    public String getL() {
        return "player/" + id + "/L.png";
    }

    public String getR() {
        return "player/" + id + "/R.png";
    }
}
