/*
 * Drives the stage-1 script. On the first tick it builds four difficulty subbuilders that share
 * this stage's boss screen. Every tick after that, including the first, it runs the script of the
 * subbuilder that matches boss.diff.
 */
package com.lannofen.xgn.tte.game.st1;

import com.lannofen.xgn.tte.struct.StageBuilder;

public class Stage1Builder extends StageBuilder {
	Stage1EasySubbuilder easyBuilder;
	Stage1NormalSubbuilder normalBuilder;
	Stage1HardSubbuilder hardBuilder;
	Stage1LunaticSubbuilder lunaticBuilder;
	int tick = 0;
	
	@Override
	public void onTick(float delta) {
		if (tick == 0) {
			easyBuilder = new Stage1EasySubbuilder();
			normalBuilder = new Stage1NormalSubbuilder();
			hardBuilder = new Stage1HardSubbuilder();
			lunaticBuilder = new Stage1LunaticSubbuilder();
			
			easyBuilder.boss = boss;
			normalBuilder.boss = boss;
			hardBuilder.boss = boss;
			lunaticBuilder.boss = boss;
			
			tick ++;
		}
		// Any diff other than Easy, Normal or Hard, including an unexpected string, falls through
		// to the lunatic script.
		if (boss.diff.equals("Easy")) {
			easyBuilder.runScript();
		} else if (boss.diff.equals("Normal")) {
			normalBuilder.runScript();
		} else if (boss.diff.equals("Hard")){
			hardBuilder.runScript();
		} else {
			lunaticBuilder.runScript();
		}
	}

	@Override
	public String getBG() {
		return "st1/bg.jpg";
	}

	@Override
	public String getMus() {
		return "mus/st1-mid.mp3";
	}
	
}
