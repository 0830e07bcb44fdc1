/*
 * Runs the Normal script of stage 1 as a list of numbered steps paced in ticks. Each runScript
 * call counts one tick. The call returns early while a pending tickLock has not been reached or a
 * boss is being shown; otherwise it runs steps in a row until one of them sets a new lock. The
 * steps spawn word lines, pause, install Stage1Middle and then Stage1Final as the boss, and at the
 * end call the app's callStage with a new StageConfiguration. Paces are in runScript calls, so the
 * caller must call it once per tick.
 */
package com.lannofen.xgn.tte.game.st1;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage1NormalSubbuilder {
	/**
	 * Screen the script drives; it must be set before the first runScript call, since the
	 * renderBoss check and every step read it.
	 */
	StageScreen boss;
	/**
	 * Index of the next step callCode will run; it only grows, by one per executed step.
	 */
	private int codeId=0;
	/**
	 * Earliest _tick at which steps may run again; a step sets it to _tick plus a delay to pause
	 * the script.
	 */
	private int tickLock=0;
	/**
	 * Counts runScript calls, including those made while the script is locked or a boss is shown.
	 */
	private int _tick = 0;
	/**
	 * One past the last step id (80); once codeId reaches it, the loop in runScript never runs
	 * again.
	 */
	private final int CODELEN = 81 ;
	void runScript(){
		_tick++;
		if(_tick<tickLock){
			return;
		}
		// _tick has already advanced before this check, so a lock set just before a boss can
		// expire while the boss is shown.
		if(boss.renderBoss){
			return;
		}
		// Runs consecutive steps in one call until one sets tickLock beyond the current tick.
		// renderBoss is not checked again here, so the steps after a setBoss run in the same call.
		// Example: at _tick 1, step 0 spawns "A" and step 1 sets tickLock to 11, which stops the
		// loop; calls at _tick 2 to 10 return early, and step 2 runs at _tick 11.
		while(_tick>=tickLock&&codeId<CODELEN){
			callCode();
			codeId++;
		}
	}
	private void callCode(){
		// Each branch either spawns one LineActor or sets tickLock; ids without a branch, such as
		// 20, 41 and 44, fall through and only advance codeId.
		if(codeId==0){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==1){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==2){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==3){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==4){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==5){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==6){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==7){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==8){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==9){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==10){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==11){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==12){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==13){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==14){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==15){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==16){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==17){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==18){
			boss.createLine(new LineActor(boss.app,boss,"A",100,400,false,10f));
			return;
		}
		else if(codeId==19){
			// A 60-tick pause closes the run of ten "A" lines spawned 10 ticks apart; step 20 has
			// no branch, so step 21 follows right after it.
			tickLock=_tick+60;
			return;
		}
		
		else if(codeId==21){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==22){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==23){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==24){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==25){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==26){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==27){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==28){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==29){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==30){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==31){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==32){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==33){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==34){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==35){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==36){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==37){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==38){
			tickLock=_tick+10;
			return;
		}
		else if(codeId==39){
			boss.createLine(new LineActor(boss.app,boss,"Z",100,400,false,10f));
			return;
		}
		else if(codeId==40){
			tickLock=_tick+60;
			return;
		}
		
		else if(codeId==42){
			boss.createLine(new LineActor(boss.app,boss,"HELLO",200,400,false,10f));
			return;
		}
		else if(codeId==43){
			tickLock=_tick+180;
			return;
		}
		else if(codeId==45){
			boss.createLine(new LineActor(boss.app,boss,"GET LOST",200,400,false,10f));
			return;
		}
		else if(codeId==46){
			tickLock=_tick+180;
			return;
		}
		else if(codeId==48){
			boss.createLine(new LineActor(boss.app,boss,"FOLLOW ME",200,400,false,10f));
			return;
		}
		else if(codeId==49){
			tickLock=_tick+180;
			return;
		}
		else if(codeId==51){
			boss.createLine(new LineActor(boss.app,boss,"UNAFRAID",200,400,false,10f));
			return;
		}
		else if(codeId==52){
			tickLock=_tick+400;
			return;
		}
		else if(codeId==53){
			// Step 54 has no branch and step 55 follows in this same call, so step 55's 300-tick
			// lock counts from here, even while the boss is shown.
			boss.setBoss(new Stage1Middle(boss));
			return;
		}
		
		else if(codeId==55){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==56){
			boss.createLine(new LineActor(boss.app,boss,"ANOTHER DECADE",200,400,false,15f));
			return;
		}
		else if(codeId==57){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==58){
			boss.createLine(new LineActor(boss.app,boss,"ANOTHER DISASTER",200,400,false,15f));
			return;
		}
		else if(codeId==59){
			tickLock=_tick+300;
			return;
		}
		
		else if(codeId==61){
			// Steps 61 to 63 set no lock between them, so the three words appear in the same tick
			// at x 100, 200 and 300.
			boss.createLine(new LineActor(boss.app,boss,"HOPE",100,400,false,10f));
			return;
		}
		else if(codeId==62){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10f));
			return;
		}
		else if(codeId==63){
			boss.createLine(new LineActor(boss.app,boss,"DREAM",300,400,false,10f));
			return;
		}else if(codeId==64){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==66){
			boss.createLine(new LineActor(boss.app,boss,"LIFE",100,400,false,10f));
			return;
		}
		else if(codeId==67){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10f));
			return;
		}
		else if(codeId==68){
			boss.createLine(new LineActor(boss.app,boss,"DEATH",300,400,false,10f));
			return;
		}
		else if(codeId==69){
			tickLock=_tick+300;
			return;
		}
		else if(codeId==71){
			boss.createLine(new LineActor(boss.app,boss,"SOLO",100,400,false,10f));
			return;
		}
		else if(codeId==72){
			boss.createLine(new LineActor(boss.app,boss,"AND",200,400,false,10f));
			return;
		}
		else if(codeId==73){
			boss.createLine(new LineActor(boss.app,boss,"GROUP",300,400,false,10f));
			return;
		}
		else if(codeId==74){
			tickLock=_tick+600;
			return;
		}
		else if(codeId==76){
			// Steps 77 and 78 have no branch, so step 79's 600-tick lock also starts in this call.
			boss.setBoss(new Stage1Final(boss));
			return;
		}
		else if(codeId==79){
			tickLock=_tick+600;
			return;
		}
		else if(codeId==80){
			// Last step, run once; codeId then equals CODELEN, and after that runScript only
			// counts ticks.
			boss.app.callStage(new StageConfiguration(boss.pl,boss.diff,1));
			return;
		}
	}
}
