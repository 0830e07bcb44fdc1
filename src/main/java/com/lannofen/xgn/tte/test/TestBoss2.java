package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.Boss;

/**
 * This is a test boss
 */
public class TestBoss2 extends Boss {
    /**
     * Construct
     *
     * @param boss The boss
     */
    public TestBoss2(StageScreen boss) {
        super(boss, 200, 400, "tracky", "boss/tracky/cardbg.jpg", 2);
        knownName = true;
    }
}
