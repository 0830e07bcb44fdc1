/*
 * Runs the Lunatic stage 3 timeline on a StageScreen with the same step engine as the Hard script:
 * each runScript call is one tick, and callCode's numbered steps run in order until one sets
 * tickLock ahead of _tick. It shows a longer list of LineActor lines, summons Stage3Middle at step
 * 49 and Stage3Final at step 85, and at step 88 asks the app to call a stage with this screen's pl
 * and diff. Progress lives only in codeId, tickLock and _tick, and boss must be set before the
 * first call, because that call reads boss.renderBoss.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

/**
 * There is no constructor and no reset, so boss is assigned from outside, and once codeId reaches
 * CODELEN the instance stays spent.
 */
public class Stage3LunaticSubbuilder {

    /** stage screen the script runs on */
    StageScreen boss;
    /** code progress line number */
    private int codeId = 0;
    /** code progress waiting to (tick) */
    private int tickLock = 0;
    /** tick stamp */
    private int _tick = 0;
    /** code max length (max codeId) */
    private final int CODELEN = 89;

    /** run a predefined script according to _tick */
    void runScript() {
        // The tick is counted before both checks, so waits keep running out while a boss is on
        // screen; renderBoss stops only the step loop, not the clock.
        _tick++;
        // During a wait, renderBoss is not consulted at all.
        if (_tick < tickLock)
            return;

        // the script waits while a boss is on screen
        if (boss.renderBoss) return;
        // Trace of the opening: call 1 has _tick 1 and tickLock 0, so steps 0 and 1 run and step 2
        // sets tickLock to 61; call 61 runs steps 3 and 4 (tickLock 121); call 121 runs 5 and 6
        // (tickLock 241); call 241 runs the no-op steps 7 and 8 and then step 9's line, stopping
        // at step 10's 300-tick wait.
        while (_tick >= tickLock && codeId < CODELEN ) {
            callCode();
            // Moving past the wait step lets the next pass go on to the following step; with
            // CODELEN at 89, step 88 is the last one that can run.
            codeId++;
        }
    }

    /** Main section of the stage them code call, NOT meant to be external */
    private void callCode() {
        // Ids below CODELEN with no branch, such as 0, 7, 8, 13 or 35, are no-ops that take no
        // time. Branches match exact numbers, so moving a step means renumbering the later ones
        // and keeping CODELEN above the last id.
        if ( codeId == 1 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Stage", 100 , 400 , false , 4f));
        } else if ( codeId == 2 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 3 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "3", 200 , 400 , false , 4f));
        } else if ( codeId == 4 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 5 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Lunaticccccccc", 300 , 400 , false , 4f));
        } else if ( codeId == 6 ) {
            tickLock = _tick + 120;
        } else if ( codeId == 9 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "time teleportation distort order", 100 , 400 , false , 10f));
        } else if ( codeId == 10 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 11 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "unconscious pain lose heart", 300 , 400 , false , 10f));
        } else if ( codeId == 12 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 14 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "immediate action louder than words", 100 , 400 , false , 10f));
        } else if ( codeId == 15 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 16 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "financial crisis timetable erect", 300 , 400 , false , 10f));
        } else if ( codeId == 17 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 19 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "unknown character exception occur", 100 , 400 , false , 10f));
        } else if ( codeId == 20 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 21 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "assert make sure life is limbo", 300 , 400 , false , 10f));
        } else if ( codeId == 22 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 24 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "macro tool plugin window help", 100 , 400 , false , 10f));
        } else if ( codeId == 25 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 26 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "search edit print file fail", 300 , 400 , false , 10f));
        } else if ( codeId == 27 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 29 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "locate mansion trade unfair illegal", 100 , 400 , false , 10f));
        } else if ( codeId == 30 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 31 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "legacy kingdom junko", 300 , 400 , false , 10f));
        } else if ( codeId == 32 ) {
            // This wait, and the one at step 37, are only 60 ticks, so the two lines of the pair
            // follow each other quickly instead of the usual 300 ticks apart.
            tickLock = _tick + 60;
        } else if ( codeId == 33 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "maiden in the sky", 300 , 400 , false , 10f));
        } else if ( codeId == 34 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 36 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "history politics", 200 , 400 , false , 10f));
        } else if ( codeId == 37 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 38 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "chinese english", 200 , 400 , false , 10f));
        } else if ( codeId == 39 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 41 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "scentist stupid spelling bad", 200 , 400 , false , 10f));
        } else if ( codeId == 42 ) {
            tickLock = _tick + 300;
        }else if ( codeId == 44 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Morder", 200 , 400 , false , 10f));
        } else if ( codeId == 45 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 46 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Bombenflugzeug", 300 , 400 , false , 10f));
        } else if ( codeId == 48 ) {
            // Step 47 is a no-op, so this 400-tick wait starts in the same tick as the
            // "Bombenflugzeug" line.
            tickLock = _tick + 400;
        } else if ( codeId == 49 ) {
            // Steps 50 and 51 run in this same pass, so the 300-tick wait overlaps the fight; step
            // 52 onward resumes at the first tick when that wait is over and renderBoss is false.
            boss.setBoss(new Stage3Middle( boss ));
        } else if ( codeId == 51 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 53 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Null Pointer Exception", 100 , 400 , false , 10f));
        } else if ( codeId == 54 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 55 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Socket Timeout", 200 , 400 , false , 10f));
        } else if ( codeId == 56 ) {
            tickLock = _tick + 200;
        } else if ( codeId == 58 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Rubber duck likes the rainnn", 0 , 400 , false , 6f));
        } else if ( codeId == 59 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 60 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "But he does not like sunny weatherrr", 0 , 400 , false , 6f));
        } else if ( codeId == 61 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 62 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "So when the summer sun comes outtt", 0 , 400 , false , 6f));
        } else if ( codeId == 63 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 64 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "He always carries an umbrellaaa", 0 , 400 , false , 6f));
        } else if ( codeId == 65 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 67 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Four short horsesss", 0 , 400 , false , 6f));
        } else if ( codeId == 68 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 69 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Running through the grassss", 0 , 400 , false , 6f));
        } else if ( codeId == 70 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 71 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Four short horsesss", 0 , 400 , false , 6f));
        } else if ( codeId == 72 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 73 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Running very fasttt", 0 , 400 , false , 6f));
        } else if ( codeId == 74 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 76 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Mrs Li Shoutsss", 0 , 400 , false , 6f));
        } else if ( codeId == 77 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 78 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Get out get outtt", 0 , 400 , false , 6f));
        } else if ( codeId == 79 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 80 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "There is a little mouseee", 0 , 400 , false , 6f));
        } else if ( codeId == 81 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 82 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "In her houseee", 0 , 400 , false , 6f));
        } else if ( codeId == 84 ) {
            tickLock = _tick + 600;
        } else if ( codeId == 85 ) {
            // As with the middle boss, step 87's 600-tick wait starts in this pass, and step 88
            // waits for both that wait to pass and renderBoss to turn false.
            boss.setBoss(new Stage3Final( boss ));
        } else if ( codeId == 87 ) {
            tickLock = _tick + 600;
        } else if ( codeId == 88 ) {
            // Last step: calls a stage with a StageConfiguration of this screen's pl and diff and
            // the constant 3, the same as the Hard script does.
            boss.app.callStage( new StageConfiguration(boss.pl,boss.diff,3) );
        }
    }
}
