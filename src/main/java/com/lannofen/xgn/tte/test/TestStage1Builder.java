package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.struct.EndingConfiguration;
import com.lannofen.xgn.tte.struct.EndingDialog;
import com.lannofen.xgn.tte.struct.StageBuilder;

/**
 * The test stage builder
 */
public class TestStage1Builder extends StageBuilder {

    /**
     * The tick
     */
    int tick;

    /**
     * Called once per frame
     *
     * @param delta The delta of the time elapsed
     */
    @Override
    public void onTick(float delta) {
        boss.app.callEnding(new EndingConfiguration("mus/st1.mp3",new EndingDialog("boss/tracky/cardbg.jpg","Ending", "Ending Text\nLong text\nLonger\nLonger\nLongest\n\n\n\u4E2D\u6587", "GOod luck!"),
                new EndingDialog("boss/tracky/img.png","Ending 01\n You did so well!")));

    }

    /**
     * <b>IMPORTANT</b>The getBg method<br>
     * <p>IMPORTANT!!!!!!!!!<br>When you would like to use the sme bg for all enemies<br>You MUST return the same string here in this function</p>
     *
     * @return The bg directory
     */
    @Override
    public String getBG() {
        return "st1/bg.jpg";
    }

    @Override
    public String getMus() {
        return "";
    }
}
