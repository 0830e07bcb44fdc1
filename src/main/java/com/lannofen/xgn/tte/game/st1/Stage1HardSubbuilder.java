/*
 * Plays a fixed, numbered script for stage 1 on Hard, one step id at a time, with runScript called
 * once per tick. runScript counts the tick. Unless a delay is pending or the screen's renderBoss
 * flag is set, it then calls callCode for consecutive ids until one of them moves tickLock past
 * _tick. callCode turns each id into one action on the shared StageScreen: creating a LineActor,
 * setting a delay, installing a Boss via setBoss, or moving to the next stage with app.callStage.
 */
package com.lannofen.xgn.tte.game.st1;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage1HardSubbuilder {
	/**
	 * Screen that receives every action. It is not set in this class, so it must be assigned
	 * before runScript first gets past the delay check, because that check is followed by a read
	 * of boss.renderBoss.
	 */
	StageScreen boss;
	//S1_HARD
	private int codeId = 0;
	/**
	 * Tick at which steps may run again; a delay step sets it to _tick plus the wait, which ends
	 * the current run loop.
	 */
	private int tickLock = 0;
	/**
	 * Counts every runScript call, even those that return early, so waits are measured in calls.
	 */
	private int _tick = 0;
	/**
	 * One past the last id; after step 87 runs, codeId is 88 and the loop is never entered again.
	 */
	private final int CODELEN = 88;
	void runScript() {
		_tick++;
		if(_tick < tickLock){
			return;
		}
		// _tick has already advanced here, so while renderBoss holds the steps back, a delay that
		// was set before the pause still elapses.
		if(boss.renderBoss){
			return;
		}
		// Steps that only create lines leave tickLock alone and chain within one tick, while a
		// delay step raises tickLock and ends the loop. For example, at tick 1 step 0 creates "A"
		// and step 1 sets tickLock to 11; ticks 2 to 10 return early, and tick 11 runs steps 2 and
		// 3.
		while(_tick>=tickLock&&codeId<CODELEN){
			callCode();
			// Incremented after every call, including ids with no branch such as 20 or 41, which
			// therefore do nothing and cost no tick.
			codeId++;
		}
	}
	/**
	 * Performs the one action for the current codeId and returns. The waits are 10 ticks between
	 * lines inside a group and 60 between groups, then 400, 300 and 600 around the boss steps.
	 */
	@SuppressWarnings("rawtypes")
	private void callCode(){
		if(codeId==0){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,5));
			return;
		}
		if(codeId==1){
			tickLock = _tick+10;
			return;
		}
		if(codeId==2){
			boss.createLine(new LineActor(boss.app,boss,"L",300,400,false,5));
			return;
		}
		if(codeId==3){
			tickLock = _tick+10;
			return;
		}
		if(codeId==4){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,5));
			return;
		}
		if(codeId==5){
			tickLock = _tick+10;
			return;
		}
		if(codeId==6){
			boss.createLine(new LineActor(boss.app,boss,"L",300,400,false,5));
			return;
		}
		if(codeId==7){
			tickLock = _tick+10;
			return;
		}
		if(codeId==8){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,5));
			return;
		}
		if(codeId==9){
			tickLock = _tick+10;
			return;
		}
		if(codeId==10){
			boss.createLine(new LineActor(boss.app,boss,"L",300,400,false,5));
			return;
		}
		if(codeId==11){
			tickLock = _tick+10;
			return;
		}
		if(codeId==12){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,5));
			return;
		}
		if(codeId==13){
			tickLock = _tick+10;
			return;
		}
		if(codeId==14){
			boss.createLine(new LineActor(boss.app,boss,"L",300,400,false,5));
			return;
		}
		if(codeId==15){
			tickLock = _tick+10;
			return;
		}
		if(codeId==16){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,5));
			return;
		}
		if(codeId==17){
			tickLock = _tick+10;
			return;
		}
		if(codeId==18){
			boss.createLine(new LineActor(boss.app,boss,"L",300,400,false,5));
			return;
		}
		if(codeId==19){
			tickLock = _tick+60;
			return;
		}
		if(codeId==21){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,5));
			return;
		}
		if(codeId==22){
			tickLock = _tick+10;
			return;
		}
		if(codeId==23){
			boss.createLine(new LineActor(boss.app,boss,"M",300,400,false,5));
			return;
		}
		if(codeId==24){
			tickLock = _tick+10;
			return;
		}
		if(codeId==25){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,5));
			return;
		}
		if(codeId==26){
			tickLock = _tick+10;
			return;
		}
		if(codeId==27){
			boss.createLine(new LineActor(boss.app,boss,"M",300,400,false,5));
			return;
		}
		if(codeId==28){
			tickLock = _tick+10;
			return;
		}
		if(codeId==29){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,5));
			return;
		}
		if(codeId==30){
			tickLock = _tick+10;
			return;
		}
		if(codeId==31){
			boss.createLine(new LineActor(boss.app,boss,"M",300,400,false,5));
			return;
		}
		if(codeId==32){
			tickLock = _tick+10;
			return;
		}
		if(codeId==33){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,5));
			return;
		}
		if(codeId==34){
			tickLock = _tick+10;
			return;
		}
		if(codeId==35){
			boss.createLine(new LineActor(boss.app,boss,"M",300,400,false,5));
			return;
		}
		if(codeId==36){
			tickLock = _tick+10;
			return;
		}
		if(codeId==37){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,5));
			return;
		}
		if(codeId==38){
			tickLock = _tick+10;
			return;
		}
		if(codeId==39){
			boss.createLine(new LineActor(boss.app,boss,"M",300,400,false,5));
			return;
		}
		if(codeId==40){
			tickLock = _tick+60;
			return;
		}
		if(codeId==42){
			boss.createLine(new LineActor(boss.app,boss,"QW",100,400,false,5));
			return;
		}
		if(codeId==43){
			tickLock = _tick+10;
			return;
		}
		if(codeId==44){
			boss.createLine(new LineActor(boss.app,boss,"MN",300,400,false,5));
			return;
		}
		if(codeId==45){
			tickLock = _tick+10;
			return;
		}
		if(codeId==46){
			boss.createLine(new LineActor(boss.app,boss,"ZX",100,400,false,5));
			return;
		}
		if(codeId==47){
			tickLock = _tick+10;
			return;
		}
		if(codeId==48){
			boss.createLine(new LineActor(boss.app,boss,"LK",300,400,false,5));
			return;
		}
		if(codeId==49){
			tickLock = _tick+10;
			return;
		}
		if(codeId==50){
			boss.createLine(new LineActor(boss.app,boss,"AS",100,400,false,5));
			return;
		}
		if(codeId==51){
			tickLock = _tick+10;
			return;
		}
		if(codeId==52){
			boss.createLine(new LineActor(boss.app,boss,"PO",300,400,false,5));
			return;
		}
		if(codeId==53){
			tickLock = _tick+60;
			return;
		}
		if(codeId==55){
			// Steps 55 to 57 have no delay between them, so all three lines appear in the same
			// tick before step 59 waits 400.
			boss.createLine(new LineActor(boss.app,boss,"Maple",100,400,false,8));
			return;
		}
		if(codeId==56){
			boss.createLine(new LineActor(boss.app,boss,"Brook",200,400,false,8));
			return;
		}
		if(codeId==57){
			boss.createLine(new LineActor(boss.app,boss,"Games",300,400,false,8));
			return;
		}
		if(codeId==59){
			tickLock = _tick+400;
			return;
		}
		if(codeId==60){
			// Ids 61 and 62 run in this same tick, so the 300-tick wait starts together with the
			// boss and keeps counting during any renderBoss pause.
			boss.setBoss(new Stage1Middle(boss));
			return;
		}
		if(codeId==62){
			tickLock = _tick+300;
			return;
		}
		if(codeId==63){
			boss.createLine(new LineActor(boss.app,boss,"Universal Traveller",200,400,false,10));
			return;
		}
		if(codeId==64){
			tickLock = _tick+300;
			return;
		}
		if(codeId==65){
			boss.createLine(new LineActor(boss.app,boss,"Unfortunate Disaster",200,400,false,10));
			return;
		}
		if(codeId==66){
			tickLock = _tick+300;
			return;
		}
		if(codeId==68){
			boss.createLine(new LineActor(boss.app,boss,"Imitate",100,400,false,10));
			return;
		}
		if(codeId==69){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10));
			return;
		}
		if(codeId==70){
			boss.createLine(new LineActor(boss.app,boss,"Develop",300,400,false,10));
			return;
		}
		if(codeId==71){
			tickLock = _tick+300;
			return;
		}
		if(codeId==73){
			boss.createLine(new LineActor(boss.app,boss,"Underestimate",100,400,false,10));
			return;
		}
		if(codeId==74){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10));
			return;
		}
		if(codeId==75){
			boss.createLine(new LineActor(boss.app,boss,"Overflow",300,400,false,10));
			return;
		}
		if(codeId==76){
			tickLock = _tick+300;
			return;
		}
		if(codeId==78){
			boss.createLine(new LineActor(boss.app,boss,"Realistic",100,400,false,10));
			return;
		}
		if(codeId==79){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10));
			return;
		}
		if(codeId==80){
			boss.createLine(new LineActor(boss.app,boss,"Fantastic",300,400,false,10));
			return;
		}
		if(codeId==81){
			tickLock = _tick+600;
			return;
		}
		if(codeId==83){
			boss.setBoss(new Stage1Final(boss));
			return;
		}
		if(codeId==86){
			tickLock = _tick+600;
			return;
		}
		if(codeId==87){
			// Hands the screen's pl and diff, with 1, to a new StageConfiguration. The waits at 81
			// and 86 surround the final boss at 83, which puts this step at least 1200 ticks after
			// step 81.
			boss.app.callStage(new StageConfiguration(boss.pl,boss.diff,1));
			return;
		}
	}
}
