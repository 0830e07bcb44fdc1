/*
 * Spell card that spawns waves of random five-letter lines down one vertical column and moves the
 * boss sprite to each spawn point. A new wave starts only once the screen's line group is empty.
 * Separately, it applies a penalty once when the inherited time drops to 0.2 or below.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Spellcard;

public class StraightLineCard extends Spellcard {
	
	boolean done;
	public StraightLineCard(StageScreen boss) {
		super(boss, "FantasyRecreate", "Curaos", "*", false, false, true, 4000, 60, 2000000L);
		// Lines per wave by difficulty: 3, 4, 5 or 8.
		if(boss.diff.equals("Easy")) waveCount = 3;
		else if(boss.diff.equals("Normal")) waveCount = 4;
		else if(boss.diff.equals("Hard")) waveCount = 5;
		else if(boss.diff.equals("Lunatic")) waveCount = 8;
	}

	void deathCheck(){
		// done makes castPenalty run at most once per card.
		if(time <= 0.2f && !done){
			done = true;
			boss.castPenalty();
		}
	}
	
	int tick = 0;
	int waveCount;
	int nowWave;
	boolean waveSt;
	float myx;
	
	@Override
	public void onTick() {
		
		deathCheck();
		
		if(!waveSt){
			if(boss.lines.hasChildren()) return;
			// A new column x is picked for each wave, only after every line has left the screen.
			myx = VU.easyRandom(0, 300);
			waveSt = true;
			nowWave = 0;
		}else{
			tick ++;
			// tick is never reset, so the first line of a wave appears 1 to 10 ticks after the
			// wave starts, then one line every 10 ticks.
			if(tick % 10 == 0){
				// Integer division spaces the lines evenly downward from 400. With 4 lines the
				// step is 100, giving 400, 300, 200 and 100. With 8 lines the step is 42, ending
				// at 106.
				float myy = (int)(((400) - (300 / (waveCount - 1)) * (nowWave))) - 0 ;
				boss.boss.x = myx;
				boss.boss.y = myy;
				String line = VU.randomString(5);
				LineActor la = new LineActor(boss.app, boss, line, myx, myy, true, 30);
				boss.createLine(la);
				nowWave ++;
				if(nowWave == waveCount){
					waveSt = false;
				}
			}
		}
		
	}
	

}
