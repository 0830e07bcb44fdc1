/*
 * Runs the Easy stage-1 script as a list of numbered steps, one step per codeId. Each runScript
 * call counts a tick, then runs steps in order until a step sets a wait or the list ends. A step
 * spawns a LineActor on the shared StageScreen, sets a tick wait, hands the screen to a boss, or
 * calls the next stage. The boss field must be set by the owner before runScript is first called.
 */
package com.lannofen.xgn.tte.game.st1;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage1EasySubbuilder {
	/**
	 * Shared stage screen, assigned from outside by Stage1Builder and never by this class.
	 */
	StageScreen boss;
	/**
	 * Index of the next step callCode will run; it only grows, from 0 up to CODELEN.
	 */
	private int codeId = 0;
	/**
	 * Tick count at which the script may resume; a wait step sets it to the current ticks plus a
	 * delay.
	 */
	private int tickLock = 0;
	private int ticks = 0;
	/**
	 * One past the last step id used in callCode (101); a step added after 101 only runs if this
	 * value is raised too.
	 */
	private final int CODELEN = 102;
	
	void runScript() {
		// Counting happens before any check, so ticks also advances while waiting or while
		// renderBoss holds; a delay set before a boss appears can therefore run out while the boss
		// is shown.
		ticks++;
		if (ticks < tickLock)
			return;
		// While the stage screen reports renderBoss, the script is held at its current step.
		if (boss.renderBoss)
			return;
		// Runs consecutive steps within one tick. For example, at ticks 1, step 0 spawns the F
		// line and step 1 sets tickLock to 121, which ends the loop. Step 2 then first runs on the
		// call where ticks reaches 121.
		while (true) {
			// Returning at CODELEN keeps every later call from running steps again once the script
			// is done.
			if (ticks < tickLock || codeId == CODELEN)
				return;
			callCode();
			codeId ++;
		}
	}
	
	
	/**
	 * Ids with no branch (4, 9, 14, 22 and others) do nothing and fall straight through to the
	 * next id in the same tick.
	 */
	private void callCode() {
		if (codeId == 0) {
			boss.createLine(new LineActor(boss.app, boss, "F", 100, 400, false, 10));
		} else if (codeId == 1) {
			// Delays are counted in runScript calls: 120 here means step 2 runs 120 calls after
			// this one.
			tickLock = ticks + 120;
		} else if (codeId == 2) {
			boss.createLine(new LineActor(boss.app, boss, "J", 300, 400, false, 10));
		} else if (codeId == 3) {
			tickLock = ticks + 120;
		} else if (codeId == 5) {
			boss.createLine(new LineActor(boss.app, boss, "T", 100, 400, false, 10));
		} else if (codeId == 6) {
			tickLock = ticks + 60;
		} else if (codeId == 7) {
			boss.createLine(new LineActor(boss.app, boss, "Y", 300, 400, false, 10));
		} else if (codeId == 8) {
			tickLock = ticks + 120;
		} else if (codeId == 10) {
			boss.createLine(new LineActor(boss.app, boss, "G", 100, 400, false, 10));
		} else if (codeId == 11) {
			tickLock = ticks + 60;
		} else if (codeId == 12) {
			boss.createLine(new LineActor(boss.app, boss, "H", 300, 400, false, 10));
		} else if (codeId == 13) {
			tickLock = ticks + 60;
		} else if (codeId == 15) {
			boss.createLine(new LineActor(boss.app, boss, "A", 100, 400, false, 10));
		} else if (codeId == 16) {
			tickLock = ticks + 60;
		} else if (codeId == 17) {
			boss.createLine(new LineActor(boss.app, boss, "S", 100, 400, false, 10));
		} else if (codeId == 18) {
			tickLock = ticks + 60;
		} else if (codeId == 19) {
			boss.createLine(new LineActor(boss.app, boss, "D", 100, 400, false, 10));
		} else if (codeId == 20) {
			tickLock = ticks + 60;
		} else if (codeId == 21) {
			boss.createLine(new LineActor(boss.app, boss, "F", 100, 400, false, 10));
		} else if (codeId == 23) {
			tickLock = ticks + 120;
		} else if (codeId == 24) {
			boss.createLine(new LineActor(boss.app, boss, "H", 300, 400, false, 10));
		} else if (codeId == 25) {
			tickLock = ticks + 60;
		} else if (codeId == 26) {
			boss.createLine(new LineActor(boss.app, boss, "J", 300, 400, false, 10));
		} else if (codeId == 27) {
			tickLock = ticks + 60;
		} else if (codeId == 28) {
			boss.createLine(new LineActor(boss.app, boss, "K", 300, 400, false, 10));
		} else if (codeId == 29) {
			tickLock = ticks + 60;
		} else if (codeId == 30) {
			boss.createLine(new LineActor(boss.app, boss, "L", 300, 400, false, 10));
		} else if (codeId == 32) {
			tickLock = ticks + 120;
		} else if (codeId == 33) {
			boss.createLine(new LineActor(boss.app, boss, "Q", 100, 400, false, 10));
		} else if (codeId == 34) {
			tickLock = ticks + 60;
		} else if (codeId == 35) {
			boss.createLine(new LineActor(boss.app, boss, "W", 100, 400, false, 10));
		} else if (codeId == 36) {
			tickLock = ticks + 60;
		} else if (codeId == 37) {
			boss.createLine(new LineActor(boss.app, boss, "E", 100, 400, false, 10));
		} else if (codeId == 38) {
			tickLock = ticks + 60;
		} else if (codeId == 39) {
			boss.createLine(new LineActor(boss.app, boss, "R", 100, 400, false, 10));
		} else if (codeId == 41) {
			tickLock = ticks + 120;
		} else if (codeId == 42) {
			boss.createLine(new LineActor(boss.app, boss, "U", 300, 400, false, 10));
		} else if (codeId == 43) {
			tickLock = ticks + 60;
		} else if (codeId == 44) {
			boss.createLine(new LineActor(boss.app, boss, "I", 300, 400, false, 10));
		} else if (codeId == 45) {
			tickLock = ticks + 60;
		} else if (codeId == 46) {
			boss.createLine(new LineActor(boss.app, boss, "O", 300, 400, false, 10));
		} else if (codeId == 47) {
			tickLock = ticks + 60;
		} else if (codeId == 48) {
			boss.createLine(new LineActor(boss.app, boss, "P", 300, 400, false, 10));
		} else if (codeId == 50) {
			tickLock = ticks + 120;
		} else if (codeId == 51) {
			boss.createLine(new LineActor(boss.app, boss, "Z", 100, 400, false, 10));
		} else if (codeId == 52) {
			tickLock = ticks + 60;
		} else if (codeId == 53) {
			boss.createLine(new LineActor(boss.app, boss, "X", 100, 400, false, 10));
		} else if (codeId == 54) {
			tickLock = ticks + 60;
		} else if (codeId == 55) {
			boss.createLine(new LineActor(boss.app, boss, "C", 100, 400, false, 10));
		} else if (codeId == 56) {
			tickLock = ticks + 60;
		} else if (codeId == 57) {
			boss.createLine(new LineActor(boss.app, boss, "V", 100, 400, false, 10));
		} else if (codeId == 59) {
			tickLock = ticks + 120;
		} else if (codeId == 60) {
			boss.createLine(new LineActor(boss.app, boss, "B", 300, 400, false, 10));
		} else if (codeId == 61) {
			tickLock = ticks + 60;
		} else if (codeId == 62) {
			boss.createLine(new LineActor(boss.app, boss, "N", 300, 400, false, 10));
		} else if (codeId == 63) {
			tickLock = ticks + 60;
		} else if (codeId == 64) {
			boss.createLine(new LineActor(boss.app, boss, "M", 300, 400, false, 10));
		} else if (codeId == 66) {
			tickLock = ticks + 120;
		} else if (codeId == 67) {
			boss.createLine(new LineActor(boss.app, boss, "1234567890", 200, 400, false, 10));
		} else if (codeId == 69) {
			tickLock = ticks + 400;
		} else if (codeId == 70) {
			// Hands the screen to the mid-stage boss; the 300-tick wait at step 72 is set in this
			// same tick, because step 71 is empty.
			boss.setBoss(new Stage1Middle(boss));
		} else if (codeId == 72) {
			tickLock = ticks + 300;
		} else if (codeId == 73) {
			boss.createLine(new LineActor(boss.app, boss, "RU", 200, 400, false, 10));
		} else if (codeId == 74) {
			tickLock = ticks + 120;
		} else if (codeId == 75) {
			boss.createLine(new LineActor(boss.app, boss, "FJ", 200, 400, false, 10));
		} else if (codeId == 76) {
			tickLock = ticks + 120;
		} else if (codeId == 77) {
			boss.createLine(new LineActor(boss.app, boss, "GH", 200, 400, false, 10));
		} else if (codeId == 78) {
			tickLock = ticks + 120;
		} else if (codeId == 79) {
			boss.createLine(new LineActor(boss.app, boss, "VB", 200, 400, false, 10));
		} else if (codeId == 80) {
			tickLock = ticks + 120;
		} else if (codeId == 82) {
			// Steps 82 and 83 have no wait between them, so both lines are created in the same
			// tick.
			boss.createLine(new LineActor(boss.app, boss, "AASSDDFF", 100, 400, false, 10));
		} else if (codeId == 83) {
			boss.createLine(new LineActor(boss.app, boss, "HHJJKKLL", 300, 400, false, 10));
		} else if (codeId == 84) {
			tickLock = ticks + 120;
		} else if (codeId == 86) {
			boss.createLine(new LineActor(boss.app, boss, "QQWWEERR", 100, 400, false, 10));
		} else if (codeId == 87) {
			boss.createLine(new LineActor(boss.app, boss, "UUIIOOPP", 300, 400, false, 10));
		} else if (codeId == 88) {
			tickLock = ticks + 120;
		} else if (codeId == 90) {
			boss.createLine(new LineActor(boss.app, boss, "ZZXXCCV", 100, 400, false, 10));
		} else if (codeId == 91) {
			boss.createLine(new LineActor(boss.app, boss, "VBNNMM", 300, 400, false, 10));
		} else if (codeId == 92) {
			tickLock = ticks + 120;
		} else if (codeId == 94) {
			boss.createLine(new LineActor(boss.app, boss, "1 2 3 4 5", 300, 400, false, 10));
		} else if (codeId == 96) {
			tickLock = ticks + 600;
		} else if (codeId == 97) {
			// Same pattern as step 70, switching to the final boss, followed by a 600-tick wait at
			// step 100 after the empty steps 98 and 99.
			boss.setBoss(new Stage1Final(boss));
		} else if (codeId == 100) {
			tickLock = ticks + 600;
		} else if (codeId == 101) {
			// Last step: codeId then becomes CODELEN, so nothing runs after the stage call.
			boss.app.callStage(new StageConfiguration(boss.pl, boss.diff, 1));
		}
	}
}
