package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.Boss;

/**
 * This is a test boss
 */
public class TestBoss extends Boss {

    /**
     * Construct
     *
     * @param boss The boss
     */
    public TestBoss(StageScreen boss) {
        super(boss, 200, 400, "tracky", "boss/tracky/cardbg.jpg", 1);
        knownName = true;
    }
}
