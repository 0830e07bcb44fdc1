/*
 * Plays a fixed stage 3 timeline of text lines and bosses on a StageScreen, with each runScript
 * call counted as one tick. Each call advances _tick and then, unless a pending wait or renderBoss
 * blocks it, runs the numbered steps of callCode in order until a step pushes tickLock into the
 * future. A step shows a LineActor line, sets a wait, hands a Stage3Middle or Stage3Final boss to
 * the screen, or, last of all, asks the app to call a stage built from this screen's pl and diff.
 * codeId, tickLock and _tick are the only state, and boss must be assigned before the first call,
 * which already reads boss.renderBoss.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage3HardSubbuilder {

    /** stage screen the script runs on */
    StageScreen boss;
    /** code progress line number */
    private int codeId = 0;
    /** code progress waiting to (tick) */
    private int tickLock = 0;
    /** tick stamp */
    private int _tick = 0;
    /** code max length (max codeId) */
    private final int CODELEN = 84;

    /** run a predefined script according to _tick */
    void runScript() {
        // _tick grows before both early returns, so ticks keep counting during waits and while a
        // boss is shown; a wait set in the same pass as setBoss therefore runs out during the
        // fight.
        _tick++;
        // Inside a wait nothing else runs and renderBoss is not even read.
        if (_tick < tickLock)
            return;

        // the script waits while a boss is on screen
        if (boss.renderBoss) return;
        // Runs steps back to back within one tick until a step sets tickLock past _tick or codeId
        // reaches CODELEN. Trace from the start: on the first call _tick is 1 and tickLock 0, so
        // step 0 (no branch) and step 1 (the "Stage" line) run, step 2 sets tickLock to 61, codeId
        // becomes 3 and the loop ends; at tick 61 steps 3 and 4 run and tickLock becomes 121.
        while (_tick >= tickLock && codeId < CODELEN) {
            callCode();
            // The step that set the wait is counted too, so the next pass resumes after it instead
            // of setting the same wait again. Once codeId reaches CODELEN (84) the loop is never
            // entered again, and later calls only raise _tick.
            codeId++;
        }
    }

    /** Main section of the stage them code call, NOT meant to be external */
    private void callCode() {
        // Only the listed codeIds act; any other value below CODELEN, such as 0, 7, 8 or 13, is a
        // no-op that takes no time because the loop moves straight on. Steps are matched by number
        // alone, so inserting one means renumbering the later branches, and CODELEN must stay
        // above the last used id (83) for that step to run.
        if ( codeId == 1 ) {
            // The three title lines differ only in their text and first number (100, 200, 300),
            // and appear 60 ticks apart.
            boss.createLine( new LineActor(
                    boss.app, boss, "Stage", 100 , 400 , false , 10f));
        } else if ( codeId == 2 ) {
            // A wait counts from the tick in which its step runs, not from the end of the previous
            // wait; at tick 1 this gives tickLock 61.
            tickLock = _tick + 60;
        } else if ( codeId == 3 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "3", 200 , 400 , false , 10f));
        } else if ( codeId == 4 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 5 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Hard", 300 , 400 , false , 10f));
        } else if ( codeId == 6 ) {
            tickLock = _tick + 120;
        } else if ( codeId == 9 ) {
            // Word lines come in pairs 300 ticks apart; the first five pairs put their lines at
            // 100 and then 300, and the later pairs also use 200.
            boss.createLine( new LineActor(
                    boss.app, boss, "witness solicitor laywer", 100 , 400 , false , 10f));
        } else if ( codeId == 10 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 11 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "judge testimony evidence", 300 , 400 , false , 10f));
        } else if ( codeId == 12 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 14 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "N64 NGC WiiU Switch", 100 , 400 , false , 10f));
        } else if ( codeId == 15 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 16 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "God Godness Demon Angel", 300 , 400 , false , 10f));
        } else if ( codeId == 17 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 19 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Techonology Travel Fast", 100 , 400 , false , 10f));
        } else if ( codeId == 20 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 21 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Uncommon Legendary Masterpiece", 300 , 400 , false , 10f));
        } else if ( codeId == 22 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 24 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Sushi Wagashi Sashimi", 100 , 400 , false , 10f));
        } else if ( codeId == 25 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 26 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Shinkansen Hexie Fuxin", 300 , 400 , false , 10f));
        } else if ( codeId == 27 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 29 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Touhou Seihou", 100 , 400 , false , 10f));
        } else if ( codeId == 30 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 31 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Kitahou Minamihou", 300 , 400 , false , 10f));
        } else if ( codeId == 32 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 34 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "le tueur", 200 , 400 , false , 10f));
        } else if ( codeId == 35 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 36 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "le bombardier", 200 , 400 , false , 10f));
        } else if ( codeId == 37 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 39 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Morder", 200 , 400 , false , 10f));
        } else if ( codeId == 40 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 41 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Bombenflugzeug", 300 , 400 , false , 10f));
        } else if ( codeId == 43 ) {
            tickLock = _tick + 400;
        } else if ( codeId == 44 ) {
            // Steps 45 and 46 follow in the same pass, so the 300-tick wait runs during the fight;
            // step 47 onward resumes on the first tick at which that wait is over and renderBoss
            // reads false.
            boss.setBoss(new Stage3Middle( boss ));
        } else if ( codeId == 46 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 48 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Student Teacher", 100 , 400 , false , 10f));
        } else if ( codeId == 49 ) {
            tickLock = _tick + 60;
        } else if ( codeId == 50 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Employee Boss", 200 , 400 , false , 10f));
        } else if ( codeId == 51 ) {
            tickLock = _tick + 200;
        } else if ( codeId == 53 ) {
            // From here on, lines pass 0 as the first number instead of 100, 200 or 300.
            boss.createLine( new LineActor(
                    boss.app, boss, "Rubber duck likes the rain", 0 , 400 , false , 10f));
        } else if ( codeId == 54 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 55 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "But he does not like sunny weather", 0 , 400 , false , 10f));
        } else if ( codeId == 56 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 57 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "So when the summer sun comes out", 0 , 400 , false , 10f));
        } else if ( codeId == 58 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 59 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "He always carries an umbrella", 0 , 400 , false , 10f));
        } else if ( codeId == 60 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 62 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Four short horses", 0 , 400 , false , 10f));
        } else if ( codeId == 63 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 64 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Running through the grass", 0 , 400 , false , 10f));
        } else if ( codeId == 65 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 66 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Four short horses", 0 , 400 , false , 10f));
        } else if ( codeId == 67 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 68 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Running very fast", 0 , 400 , false , 10f));
        } else if ( codeId == 69 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 71 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Mrs Li Shouts", 0 , 400 , false , 10f));
        } else if ( codeId == 72 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 73 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "Get out get out", 0 , 400 , false , 10f));
        } else if ( codeId == 74 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 75 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "There is a little mouse", 0 , 400 , false , 10f));
        } else if ( codeId == 76 ) {
            tickLock = _tick + 300;
        } else if ( codeId == 77 ) {
            boss.createLine( new LineActor(
                    boss.app, boss, "In her house", 0 , 400 , false , 10f));
        } else if ( codeId == 79 ) {
            tickLock = _tick + 600;
        } else if ( codeId == 80 ) {
            // Same pattern as the middle boss: step 82 sets its 600-tick wait in this pass, and
            // step 83 runs only once that wait has passed and renderBoss is false.
            boss.setBoss(new Stage3Final( boss ));
        } else if ( codeId == 82 ) {
            tickLock = _tick + 600;
        } else if ( codeId == 83 ) {
            // Final step, CODELEN minus 1: asks the app to call a stage with a new
            // StageConfiguration of this screen's pl, its diff and the constant 3; codeId then
            // reaches 84 and this script does nothing more.
            boss.app.callStage( new StageConfiguration(boss.pl,boss.diff,3) );
        }
    }
}
