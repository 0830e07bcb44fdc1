/*
 * Chooses the stage-2 script by difficulty. On the first onTick it creates all four subbuilders
 * and hands each one the screen; after that, every tick runs only the subbuilder whose difficulty
 * matches, and any unmatched value goes to the Lunatic one.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.struct.StageBuilder;

public class Stage2Builder extends StageBuilder{
	Stage2EasySubbuilder ez;
	Stage2NormalSubbuilder nm;
	Stage2HardSubbuilder hd;
	Stage2LunaticSubbuilder lc;
	int tick=0;
	@Override
	public void onTick(float delta){
		// tick only ever becomes 1, so this block runs once.
		if(tick==0){
			ez=new Stage2EasySubbuilder();
			nm=new Stage2NormalSubbuilder();
			hd=new Stage2HardSubbuilder();
			lc=new Stage2LunaticSubbuilder();
			ez.boss=boss;
			nm.boss=boss;
			hd.boss=boss;
			lc.boss=boss;
			tick++;
		}
		if(boss.diff.equals("Easy"))
			ez.runScript();
		else if(boss.diff.equals("Normal"))
			nm.runScript();
		else if(boss.diff.equals("Hard"))
			hd.runScript();
		else
			lc.runScript();
	}
	@Override
	public String getBG(){
		return "st2/bg.jpg";
	}
	@Override
	public String getMus(){
		return "mus/st2-mid.mp3";
	}
}
