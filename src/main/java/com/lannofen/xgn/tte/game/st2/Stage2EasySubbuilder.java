/*
 * Runs the Easy script of stage 2 as numbered steps paced in ticks. Each runScript call counts one
 * tick. If neither a pending tickLock nor a shown boss holds it back, the call runs steps in a row
 * until one sets a new lock. The steps spawn word lines, pause, install Stage2Middle and then
 * Stage2Final as the boss, and finally call the app's callStage. Stage2Builder creates this
 * object, sets boss and calls runScript on each of its own Easy ticks.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage2EasySubbuilder {
	StageScreen boss;
	private int codeId=0;
	private int tickLock=0;
	private int _tick = 0;
	/**
	 * One past the last step id; after step 46 runs, codeId reaches this value and no further step
	 * runs.
	 */
	private final int CODELEN = 47 ;
	void runScript(){
		_tick++;
		if(_tick<tickLock){
			return;
		}
		// _tick keeps advancing while a boss is shown, so a lock set just before the boss can run
		// out during the fight.
		if(boss.renderBoss){
			return;
		}
		while(_tick>=tickLock&&codeId<CODELEN){
			callCode();
			codeId++;
		}
	}
	private void callCode(){
		if(codeId==0){
			boss.createLine(new LineActor(boss.app,boss,"F",100,400,false,10f));
			return;
		}
		else if(codeId==1){
			tickLock=_tick+60;
			return;
		}
		else if(codeId==2){
			boss.createLine(new LineActor(boss.app,boss,"J",300,400,false,10f));
			return;
		}
		else if(codeId==3){
			tickLock=_tick+60;
			return;
		}
		else if(codeId==5){
			boss.createLine(new LineActor(boss.app,boss,"TGV",100,400,false,10f));
			return;
		}
		else if(codeId==6){
			boss.createLine(new LineActor(boss.app,boss,"YHB",200,400,false,10f));
			return;
		}
		else if(codeId==7){
			boss.createLine(new LineActor(boss.app,boss,"UJN",100,400,false,10f));
			return;
		}
		else if(codeId==8){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==10){
			boss.createLine(new LineActor(boss.app,boss,"QAZ",100,400,false,10f));
			return;
		}
		else if(codeId==11){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==12){
			boss.createLine(new LineActor(boss.app,boss,"WSX",100,400,false,10f));
			return;
		}
		else if(codeId==13){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==14){
			boss.createLine(new LineActor(boss.app,boss,"EDC",100,400,false,10f));
			return;
		}
		else if(codeId==15){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==16){
			boss.createLine(new LineActor(boss.app,boss,"PL",300,400,false,10f));
			return;
		}
		else if(codeId==17){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==18){
			boss.createLine(new LineActor(boss.app,boss,"OKM",300,400,false,10f));
			return;
		}
		else if(codeId==19){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==20){
			boss.createLine(new LineActor(boss.app,boss,"IJN",300,400,false,10f));
			return;
		}
		else if(codeId==21){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==23){
			// Steps 23 to 25 run in one call, since step 24 has no branch, so the 400-tick lock
			// starts when this line appears.
			boss.createLine(new LineActor(boss.app,boss,"0987654321",300,400,false,10f));
			return;
		}
		else if(codeId==25){
			tickLock=_tick+400;
			return;
		}
		else if(codeId==26){
			// The loop does not check renderBoss again, so steps 27 and 28 run straight after this
			// one and the 300-tick lock starts now.
			boss.setBoss(new Stage2Middle(boss));
			return;
		}
		else if(codeId==28){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==29){
			boss.createLine(new LineActor(boss.app,boss,"NI WX PL",200,400,false,10f));
			return;
		}
		else if(codeId==30){
			tickLock=_tick+240;
			return;
		}
		else if(codeId==31){
			boss.createLine(new LineActor(boss.app,boss,"TB WI ZM",200,400,false,10f));
			return;
		}
		else if(codeId==32){
			tickLock=_tick+240;
			return;
		}
		else if(codeId==33){
			boss.createLine(new LineActor(boss.app,boss,"QP ME TR",200,400,false,10f));
			return;
		}
		else if(codeId==34){
			tickLock=_tick+240;
			return;
		}
		else if(codeId==36){
			boss.createLine(new LineActor(boss.app,boss,"word",200,400,false,10f));
			return;
		}
		else if(codeId==37){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==38){
			boss.createLine(new LineActor(boss.app,boss,"mom",200,400,false,10f));
			return;
		}
		else if(codeId==39){
			tickLock=_tick+120;
			return;
		}
		else if(codeId==40){
			boss.createLine(new LineActor(boss.app,boss,"dad",200,400,false,10f));
			return;
		}
		else if(codeId==41){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==43){
			boss.setBoss(new Stage2Final(boss));
			return;
		}
		else if(codeId==45){
			tickLock=_tick+600;
			return;
		}
		else if(codeId==46){
			// Final step; codeId then equals CODELEN, and runScript only counts ticks from here
			// on.
			boss.app.callStage(new StageConfiguration(boss.pl,boss.diff,2));
			return;
		}
	}
}
