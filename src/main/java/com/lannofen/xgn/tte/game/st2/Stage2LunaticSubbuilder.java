/*
 * Runs the Lunatic-difficulty script of stage 2 with the same stepping scheme as the other
 * difficulty scripts. Each runScript call advances _tick. Once _tick has reached tickLock and no
 * boss is rendered, callCode runs successive codeId steps until one of them sets a new wait. The
 * steps show text lines and install the middle and final bosses, and the last step passes a
 * StageConfiguration to app.callStage.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

/**
 * 第2关疯狂模式关卡脚本
 */

public class Stage2LunaticSubbuilder {

    /**
     * 绑定Boss
     */
    StageScreen boss;

    /**
     * 代码序列号
     */
    private int codeId = 0;

    /**
     * 等待的时间
     */
    private int tickLock = 0;

    /**
     * 总时间
     */
    private int _tick = 0;

    /**
     * 代码长度
     */
    private final int CODELEN = 51;

    //调用方法
    void runScript() {
        // Counted before the checks, so waits keep running out while a boss is rendered.
        _tick++;
        if (_tick < tickLock) {
            return;
        }
        if (boss.renderBoss) {
            return;
        }
        // Each pass runs one step. A step that sets tickLock to _tick plus a positive amount stops
        // the loop, and codeId reaching 51 ends the script for good.
        while (_tick >= tickLock && codeId < CODELEN) {
            callCode();
            codeId++;
        }
    }

    /**
     * Ids 4, 15, 28, 29, 32, 46 and 48 have no branch and only consume an index within the current
     * tick.
     */
    private void callCode() {
        if (codeId == 0) {
            boss.createLine(new LineActor(boss.app, boss, "STAGE", 100, 400, false, 5));
        } else if (codeId == 1) {
            boss.createLine(new LineActor(boss.app, boss, "2", 200, 400, false, 5));
        } else if (codeId == 2) {
            boss.createLine(new LineActor(boss.app, boss, "Lunatic", 300, 400, false, 5));
        } else if (codeId == 3) {
            // The three title lines and this 120-tick wait all run on the first tick.
            tickLock = _tick + 120;
        } else if (codeId == 5) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 6) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 7) {
            boss.createLine(new LineActor(boss.app, boss, "LETT", 100, 400, false, 10));
        } else if (codeId == 8) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 9) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 10) {
            boss.createLine(new LineActor(boss.app, boss, "MILLDE", 200, 400, false, 10));
        } else if (codeId == 11) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 12) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 13) {
            boss.createLine(new LineActor(boss.app, boss, "RTGHT", 300, 400, false, 10));
        } else if (codeId == 14) {
            // The nine lines from steps 5 to 13 appear together, followed by a 300-tick wait.
            tickLock = _tick + 300;
        } else if (codeId == 16) {
            boss.createLine(new LineActor(boss.app, boss, "Nothing here", 100, 400, false, 7));
        } else if (codeId == 17) {
            tickLock = _tick + 120;
        } else if (codeId == 18) {
            boss.createLine(new LineActor(boss.app, boss, "Bypass Limit", 300, 400, false, 7));
        } else if (codeId == 19) {
            tickLock = _tick + 120;
        } else if (codeId == 20) {
            boss.createLine(new LineActor(boss.app, boss, "Flag Surgery", 100, 400, false, 7));
        } else if (codeId == 21) {
            tickLock = _tick + 120;
        } else if (codeId == 22) {
            boss.createLine(new LineActor(boss.app, boss, "Urbanization", 300, 400, false, 7));
        } else if (codeId == 23) {
            tickLock = _tick + 120;
        } else if (codeId == 24) {
            boss.createLine(new LineActor(boss.app, boss, "Localization", 100, 400, false, 7));
        } else if (codeId == 25) {
            tickLock = _tick + 120;
        } else if (codeId == 26) {
            boss.createLine(new LineActor(boss.app, boss, "Internationalization", 200, 400, false, 7));
        } else if (codeId == 27) {
            tickLock = _tick + 120;
        } else if (codeId == 30) {
            // Steps 28 and 29 are empty. Once the 120-tick wait of step 27 ends, this adds 400
            // more ticks, so the middle boss comes 520 ticks after the line from step 26.
            tickLock = _tick + 400;
        } else if (codeId == 31) {
            // Steps 32 and 33 run on this same tick, so the 300-tick wait starts when the boss is
            // set, not when it is gone.
            boss.setBoss(new Stage2Middle(boss));
        } else if (codeId == 33) {
            tickLock = _tick + 300;
        } else if (codeId == 34) {
            // These lines pass 0 where earlier lines pass 100, 200 or 300, and they use 20 or 10
            // as the last argument. The waits between them range from 60 to 600 ticks.
            boss.createLine(new LineActor(boss.app, boss, "Safety and health", 0, 400, false, 20));
        } else if (codeId == 35) {
            tickLock = _tick + 600;
        } else if (codeId == 36) {
            boss.createLine(new LineActor(boss.app, boss, "The epidemic is a devil", 0, 400, false, 10));
        } else if (codeId == 37) {
            tickLock = _tick + 400;
        } else if (codeId == 38) {
            boss.createLine(new LineActor(boss.app, boss, "We will not let it hide", 0, 400, false, 10));
        } else if (codeId == 39) {
            tickLock = _tick + 400;
        } else if (codeId == 40) {
            boss.createLine(new LineActor(boss.app, boss, "Public Health Emergency", 0, 400, false, 20));
        } else if (codeId == 41) {
            tickLock = _tick + 60;
        } else if (codeId == 42) {
            boss.createLine(new LineActor(boss.app, boss, "International Concern", 0, 400, false, 20));
        } else if (codeId == 43) {
            tickLock = _tick + 600;
        } else if (codeId == 44) {
            boss.createLine(new LineActor(boss.app, boss, "a complete win", 0, 400, false, 20));
        } else if (codeId == 45) {
            tickLock = _tick + 600;
        } else if (codeId == 47) {
            // Steps 48 and 49 follow in this tick, so the 600-tick wait before the stage call
            // starts here.
            boss.setBoss(new Stage2Final(boss));
        } else if (codeId == 49) {
            tickLock = _tick + 600;
        } else if (codeId == 50) {
            // Final step. Afterwards codeId equals CODELEN and runScript only counts ticks.
            boss.app.callStage(new StageConfiguration(boss.pl, boss.diff, 2));
        }
    }
}
