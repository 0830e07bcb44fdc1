/*
 * Runs the Normal-difficulty script of stage 2. Each runScript call advances _tick. Once _tick
 * reaches tickLock and no boss is rendered, callCode executes successive codeId steps until one of
 * them schedules a wait. The steps create text lines, set the middle boss after the first text
 * sequence and the final boss after the second, and end by passing a StageConfiguration to
 * app.callStage.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

/**
 * 第2关普通模式关卡脚本
 */

public class Stage2NormalSubbuilder {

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
    private final int CODELEN = 49;

    //调用方法
    void runScript() {
        // Counting comes before the checks, so _tick rises even while a wait or a boss is active.
        _tick++;
        if (_tick < tickLock) {
            return;
        }
        // No step runs while a boss is rendered. If a wait ran out during that time, the next step
        // fires on the first call after renderBoss turns false.
        if (boss.renderBoss) {
            return;
        }
        // Example: on the first call (_tick 1) steps 0 to 2 run, step 2 sets tickLock to 121,
        // codeId becomes 3 and the loop stops. At _tick 121 step 3 does nothing, and steps 4 to 10
        // run, ending with tickLock at 421.
        while (_tick >= tickLock && codeId < CODELEN) {
            callCode();
            codeId++;
        }
    }

    /**
     * Ids 3, 11, 24, 26, 29, 37, 44 and 46 have no branch and add no delay.
     */
    private void callCode() {
        if (codeId == 0) {
            // Normal creates only two title lines and passes 10 as the last argument of every
            // line.
            boss.createLine(new LineActor(boss.app, boss, "STAGE", 100, 400, false, 10));
        } else if (codeId == 1) {
            boss.createLine(new LineActor(boss.app, boss, "2", 300, 400, false, 10));
        } else if (codeId == 2) {
            tickLock = _tick + 120;
        } else if (codeId == 4) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 5) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 6) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 7) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 8) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 9) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 10) {
            tickLock = _tick + 300;
        } else if (codeId == 12) {
            boss.createLine(new LineActor(boss.app, boss, "Urben City", 100, 400, false, 10));
        } else if (codeId == 13) {
            tickLock = _tick + 120;
        } else if (codeId == 14) {
            boss.createLine(new LineActor(boss.app, boss, "Rural Countryside", 300, 400, false, 10));
        } else if (codeId == 15) {
            tickLock = _tick + 120;
        } else if (codeId == 16) {
            boss.createLine(new LineActor(boss.app, boss, "Shopping Center", 100, 400, false, 10));
        } else if (codeId == 17) {
            tickLock = _tick + 120;
        } else if (codeId == 18) {
            boss.createLine(new LineActor(boss.app, boss, "Dateless Bar", 300, 400, false, 10));
        } else if (codeId == 19) {
            tickLock = _tick + 120;
        } else if (codeId == 20) {
            boss.createLine(new LineActor(boss.app, boss, "Fast lifestyle", 100, 400, false, 10));
        } else if (codeId == 21) {
            tickLock = _tick + 120;
        } else if (codeId == 22) {
            boss.createLine(new LineActor(boss.app, boss, "Farming life", 300, 400, false, 10));
        } else if (codeId == 23) {
            tickLock = _tick + 120;
        } else if (codeId == 25) {
            boss.createLine(new LineActor(boss.app, boss, "Urbanization", 200, 400, false, 10));
        } else if (codeId == 27) {
            // Step 26 is empty, so the line from step 25 and this 400-tick wait fall on the same
            // tick.
            tickLock = _tick + 400;
        } else if (codeId == 28) {
            // Steps 29 and 30 run in this tick too, so the 300-tick wait counts from the moment
            // the boss is set.
            boss.setBoss(new Stage2Middle(boss));
        } else if (codeId == 30) {
            tickLock = _tick + 300;
        } else if (codeId == 31) {
            boss.createLine(new LineActor(boss.app, boss, "Macao", 100, 400, false, 10));
        } else if (codeId == 32) {
            tickLock = _tick + 60;
        } else if (codeId == 33) {
            boss.createLine(new LineActor(boss.app, boss, "Hong Kong", 200, 400, false, 10));
        } else if (codeId == 34) {
            tickLock = _tick + 60;
        } else if (codeId == 35) {
            boss.createLine(new LineActor(boss.app, boss, "Taiwan", 300, 400, false, 10));
        } else if (codeId == 36) {
            tickLock = _tick + 300;
        } else if (codeId == 38) {
            boss.createLine(new LineActor(boss.app, boss, "Gaming Industry", 100, 400, false, 10));
        } else if (codeId == 39) {
            tickLock = _tick + 60;
        } else if (codeId == 40) {
            boss.createLine(new LineActor(boss.app, boss, "Service Industry", 200, 400, false, 10));
        } else if (codeId == 41) {
            tickLock = _tick + 60;
        } else if (codeId == 42) {
            boss.createLine(new LineActor(boss.app, boss, "Extractive Industry", 300, 400, false, 10));
        } else if (codeId == 43) {
            tickLock = _tick + 600;
        } else if (codeId == 45) {
            // Steps 46 and 47 follow at once, so the 600-tick wait before the stage call starts
            // here.
            boss.setBoss(new Stage2Final(boss));
        } else if (codeId == 47) {
            tickLock = _tick + 600;
        } else if (codeId == 48) {
            // Last step. codeId then reaches CODELEN, so this call is made only once.
            boss.app.callStage(new StageConfiguration(boss.pl, boss.diff, 2));
        }
    }
}
