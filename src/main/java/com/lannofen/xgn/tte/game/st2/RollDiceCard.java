/*
 * A spellcard that on every 120th onTick spawns a line of random dice digits near its own
 * position. The line is 4 digits long on Easy, 6 on Normal, 8 on Hard and 12 on Lunatic; any other
 * difficulty gives an empty line.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Spellcard;

public class RollDiceCard extends Spellcard{
	
	public RollDiceCard(StageScreen boss) {
		super(boss,"RollDice","Selbler","*",false,false,false,2000,60,2000000L);
	}
	int tick=0;
	@Override
	public void onTick(){
		tick++;
		int cnt = 0;
		if(boss.diff.equals("Easy"))cnt=4;
		else if(boss.diff.equals("Normal"))cnt=6;
		else if(boss.diff.equals("Hard"))cnt=8;
		else if(boss.diff.equals("Lunatic"))cnt=12;
		if(tick%120==0){
			String str="";
			for(int i=0;i<cnt;i++){
				int r = VU.easyRandomI(1, 6);
				// Adding '0' turns the rolled number into its digit character, so a roll of 3
				// becomes '3'.
				char c = (char)(r+'0');
				str+=c;
			}
			boss.createLine(new LineActor(boss.app,boss,str,getX()+VU.easyRandom(-100, 100),getY(),true,10));
			return;
		}
	}
}
