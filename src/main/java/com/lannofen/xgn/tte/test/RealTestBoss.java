package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.Boss;

/**
 * Another one
 */
public class RealTestBoss extends Boss {
    /**
     * Construct
     *
     * @param boss The boss
     */
    public RealTestBoss(StageScreen boss) {
        super(boss, 200, 400, "tracky", "boss/tracky/cardbg.jpg", 1);
    }

    int tick = 0;

    /**
     * Called when soul ability is triggered
     */
    @Override
    public void onSoul() {
        tick++;
        if (tick % 60 == 0)
            System.out.println("This is called when soul ability is triggered");
    }
}
