/*
 * Runs the Hard-difficulty script of stage 2 as a numbered list of steps, with each runScript call
 * counting as one tick. Each step does one of four things: it shows a text line through
 * boss.createLine, installs a boss through boss.setBoss, sets a wait by pushing tickLock ahead of
 * _tick, or ends the stage through app.callStage. The three counters codeId, tickLock and _tick
 * are the only state. Because codeId only ever increases, steps run strictly in order and none
 * repeats.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

/**
 * 第2关困难模式关卡脚本
 */

public class Stage2HardSubbuilder {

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
    private final int CODELEN = 74;

    //调用方法
    void runScript() {
        // Ticks are counted before any check, so time keeps passing during a wait and while a boss
        // is rendered. A wait set just before a boss can therefore run out during the fight.
        _tick++;
        if (_tick < tickLock) {
            return;
        }
        // While boss.renderBoss is true no step runs, although _tick has already advanced above.
        if (boss.renderBoss) {
            return;
        }
        // Runs consecutive steps within one tick until a step sets tickLock past _tick or the
        // script ends. For example, on the first call (_tick 1) steps 0 to 3 run, step 3 sets
        // tickLock to 121, codeId becomes 4, and nothing else happens until _tick reaches 121.
        // Once codeId reaches CODELEN the loop never runs again, so later calls only count ticks.
        while (_tick >= tickLock && codeId < CODELEN) {
            callCode();
            // Incrementing after the call consumes the wait step itself, so the step after a wait
            // is the first to run once the wait ends.
            codeId++;
        }
    }

    /**
     * Dispatches on codeId. Ids with no branch (4, 15, 28, 30, 33, 41, 48, 55, 62, 69, 71) do
     * nothing but use up an index, and since they run inside the same loop they add no delay.
     */
    private void callCode() {
        if (codeId == 0) {
            //START
            boss.createLine(new LineActor(boss.app, boss, "STAGE", 100, 400, false, 5));
        } else if (codeId == 1) {
            boss.createLine(new LineActor(boss.app, boss, "2", 200, 400, false, 5));
        } else if (codeId == 2) {
            boss.createLine(new LineActor(boss.app, boss, "Hard", 300, 400, false, 5));
        } else if (codeId == 3) {
            // Steps 0 to 2 and this wait all run on one tick, so the three title lines are created
            // together and the next group follows 120 ticks later.
            tickLock = _tick + 120;
        } else if (codeId == 5) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 6) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 7) {
            boss.createLine(new LineActor(boss.app, boss, "LEFT", 100, 400, false, 10));
        } else if (codeId == 8) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 9) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 10) {
            boss.createLine(new LineActor(boss.app, boss, "MIDDLE", 200, 400, false, 10));
        } else if (codeId == 11) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 12) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 13) {
            boss.createLine(new LineActor(boss.app, boss, "RIGHT", 300, 400, false, 10));
        } else if (codeId == 14) {
            // The nine direction lines from steps 5 to 13 are created on the same tick, then this
            // 300-tick wait begins.
            tickLock = _tick + 300;
        } else if (codeId == 16) {
            // From here each line is followed by a 120-tick wait, so these six lines appear 120
            // ticks apart.
            boss.createLine(new LineActor(boss.app, boss, "Chengshi", 100, 400, false, 7));
        } else if (codeId == 17) {
            tickLock = _tick + 120;
        } else if (codeId == 18) {
            boss.createLine(new LineActor(boss.app, boss, "Xiangcun", 300, 400, false, 7));
        } else if (codeId == 19) {
            tickLock = _tick + 120;
        } else if (codeId == 20) {
            boss.createLine(new LineActor(boss.app, boss, "Shangchang", 100, 400, false, 7));
        } else if (codeId == 21) {
            tickLock = _tick + 120;
        } else if (codeId == 22) {
            boss.createLine(new LineActor(boss.app, boss, "Jiuba", 300, 400, false, 7));
        } else if (codeId == 23) {
            tickLock = _tick + 120;
        } else if (codeId == 24) {
            boss.createLine(new LineActor(boss.app, boss, "Kuaishenghuo", 100, 400, false, 7));
        } else if (codeId == 25) {
            tickLock = _tick + 120;
        } else if (codeId == 26) {
            boss.createLine(new LineActor(boss.app, boss, "Nongjiale", 300, 400, false, 7));
        } else if (codeId == 27) {
            tickLock = _tick + 120;
        } else if (codeId == 29) {
            boss.createLine(new LineActor(boss.app, boss, "Chengshihua", 200, 400, false, 7));
        } else if (codeId == 31) {
            // Step 30 is empty, so this 400-tick wait starts on the same tick as the line from
            // step 29.
            tickLock = _tick + 400;
        } else if (codeId == 32) {
            // The loop does not recheck renderBoss, so steps 33 and 34 still run in this tick. The
            // 300-tick wait of step 34 therefore counts from here, not from the end of the fight.
            boss.setBoss(new Stage2Middle(boss));
        } else if (codeId == 34) {
            tickLock = _tick + 300;
        } else if (codeId == 35) {
            boss.createLine(new LineActor(boss.app, boss, "Aomen", 100, 400, false, 7));
        } else if (codeId == 36) {
            tickLock = _tick + 60;
        } else if (codeId == 37) {
            boss.createLine(new LineActor(boss.app, boss, "Xianggang", 200, 400, false, 7));
        } else if (codeId == 38) {
            tickLock = _tick + 60;
        } else if (codeId == 39) {
            boss.createLine(new LineActor(boss.app, boss, "Taiwan", 300, 400, false, 7));
        } else if (codeId == 40) {
            tickLock = _tick + 300;
        } else if (codeId == 42) {
            boss.createLine(new LineActor(boss.app, boss, "Zhongguo", 100, 400, false, 7));
        } else if (codeId == 43) {
            tickLock = _tick + 60;
        } else if (codeId == 44) {
            boss.createLine(new LineActor(boss.app, boss, "China", 200, 400, false, 7));
        } else if (codeId == 45) {
            tickLock = _tick + 60;
        } else if (codeId == 46) {
            boss.createLine(new LineActor(boss.app, boss, "Cyugoku", 300, 400, false, 7));
        } else if (codeId == 47) {
            tickLock = _tick + 300;
        } else if (codeId == 49) {
            boss.createLine(new LineActor(boss.app, boss, "YingGuo", 100, 400, false, 7));
        } else if (codeId == 50) {
            tickLock = _tick + 60;
        } else if (codeId == 51) {
            boss.createLine(new LineActor(boss.app, boss, "England", 200, 400, false, 7));
        } else if (codeId == 52) {
            tickLock = _tick + 60;
        } else if (codeId == 53) {
            boss.createLine(new LineActor(boss.app, boss, "Igirisu", 300, 400, false, 7));
        } else if (codeId == 54) {
            tickLock = _tick + 300;
        } else if (codeId == 56) {
            boss.createLine(new LineActor(boss.app, boss, "Riben", 100, 400, false, 7));
        } else if (codeId == 57) {
            tickLock = _tick + 60;
        } else if (codeId == 58) {
            boss.createLine(new LineActor(boss.app, boss, "Japan", 200, 400, false, 7));
        } else if (codeId == 59) {
            tickLock = _tick + 60;
        } else if (codeId == 60) {
            boss.createLine(new LineActor(boss.app, boss, "Nihon", 300, 400, false, 7));
        } else if (codeId == 61) {
            tickLock = _tick + 300;
        } else if (codeId == 63) {
            boss.createLine(new LineActor(boss.app, boss, "Bocai Ye", 100, 400, false, 7));
        } else if (codeId == 64) {
            tickLock = _tick + 60;
        } else if (codeId == 65) {
            boss.createLine(new LineActor(boss.app, boss, "Fuwu Ye", 200, 400, false, 7));
        } else if (codeId == 66) {
            tickLock = _tick + 60;
        } else if (codeId == 67) {
            boss.createLine(new LineActor(boss.app, boss, "Nong Ye", 300, 400, false, 7));
        } else if (codeId == 68) {
            // Step 69 is empty, so the final boss is installed at step 70 once these 600 ticks
            // have passed.
            tickLock = _tick + 600;
        } else if (codeId == 70) {
            // As with the middle boss, steps 71 and 72 run on this tick, so the 600-tick wait
            // before the stage call counts from here.
            boss.setBoss(new Stage2Final(boss));
        } else if (codeId == 72) {
            tickLock = _tick + 600;
        } else if (codeId == 73) {
            // Last step: passes a StageConfiguration built from boss.pl, boss.diff and 2 to
            // app.callStage. After this codeId equals CODELEN, so the call happens once.
            boss.app.callStage(new StageConfiguration(boss.pl, boss.diff, 2));
        }
    }
}
