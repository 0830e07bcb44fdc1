package com.lannofen.xgn.tte.struct;

import com.badlogic.gdx.Gdx;
import com.lannofen.xgn.tte.scr.StageScreen;

/**
 * The stage builder class
 * Basically stage uses the implements of this.
 * All user implementation must extend this builder
 */
public abstract class StageBuilder implements Cloneable{
    /**
     * The boss<br>
     * ONLY USE THIS AFTER THE CONSTRUCTOR STAGE
     */
    public StageScreen boss;

    /**
     * The tick<li>Called once per frame per stage</li>
     * The implements of the boss stage must override this method
     * and implement the event as you want
     * @param delta The delta of the time elapsed
     */
    public abstract void onTick(float delta);


    /**
     * <b>IMPORTANT</b>The getBg method<br>
     * <p>IMPORTANT!!!!!!!!!<br>When you would like to use the sme bg for all enemies<br>You MUST return the same string here in this function</p>
     * @return The bg directory
     */
    public abstract String getBG();

    public abstract String getMus();


    @Override
    public StageBuilder clone() {
        try {
            return (StageBuilder) super.clone();
        } catch (Exception e) {
            Gdx.app.debug("StageBuilder::clone","WTF???Are you kidding me??");
            return null;
        }
    }
}
