/*
 * Runs a fixed, tick-paced script for one stage: each runScript call counts a tick and, once the
 * wait lock has passed, runs numbered steps in callCode one after another. A step either posts a
 * text line to the StageScreen, sets a wait in ticks, hands the screen a boss object, or, at the
 * end, asks the app for a new stage configuration. The state shared between the two methods is
 * codeId (next step), tickLock (earliest tick to resume) and _tick. The script stalls while the
 * screen reports renderBoss, and it stops after step 78.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage3NormalSubbuilder {
   /**
    * Screen the script drives. It must be assigned before runScript is first called, because every
    * call reads boss.renderBoss and most steps call into it.
    */
   StageScreen boss;
   
	/**
	 * Index of the next step. runScript increments it after every step, including numbers with no
	 * branch in callCode, which act as no-ops.
	 */
	private int codeId = 0;
	/**
	 * Tick at or after which the script may resume. A wait step sets it relative to the current
	 * _tick, and that ends the inner loop of runScript.
	 */
	private int tickLock = 0;
   /**
    * Counts every runScript call, including calls that return early, so it keeps advancing while a
    * boss is rendered.
    */
   private int _tick = 0;
   /**
    * Steps run only while codeId is below 79, so step 78 is the last one that can run.
    */
   private final int CODELEN = 79;

   /**
    * The tick is counted before the boss check, so time spent with renderBoss set still counts
    * against a pending wait.
    */
   void runScript(){
      _tick += 1;
      if(_tick < tickLock) return;
      if(boss.renderBoss) return;

      // Runs consecutive steps in one tick until a wait step pushes tickLock past _tick. For
      // example, at _tick 10 steps 1 and 2 run, step 2 sets tickLock to 70 and codeId becomes 3,
      // and step 3 then runs when _tick reaches 70.
      while(_tick >= tickLock && codeId < CODELEN){
         callCode();
         codeId += 1;
      }
   }

   /**
    * Executes the single step numbered codeId. Unmatched numbers such as 0, 7, 8 or 13 do nothing.
    * Steps are addressed only by number, so inserting one means renumbering every later branch.
    */
   private void callCode(){

      if(codeId == 1){
         // Text steps differ only in the string and the x position; y stays 400 and the other
         // arguments stay the same.
         boss.createLine(new LineActor(boss.app, boss, "Stage", 100, 400, false, 10));
      }else if(codeId == 2){
         tickLock = _tick + 60;
      }else if(codeId == 3){
         boss.createLine(new LineActor(boss.app, boss, "3", 300, 400, false, 10));
      }else if(codeId == 4){
         tickLock = _tick + 60;
      }else if(codeId == 5){
         boss.createLine(new LineActor(boss.app, boss, "Normal", 300, 400, false, 10));
      }else if(codeId == 6){
         tickLock = _tick + 120;
      }else if(codeId == 9){
         boss.createLine(new LineActor(boss.app, boss, "Get Rekted", 100, 400, false, 10));
      }else if(codeId == 10){
         tickLock = _tick + 60;
      }else if(codeId == 11){
         boss.createLine(new LineActor(boss.app, boss, "Find Cheese", 300, 400, false, 10));
      }else if(codeId == 12){
         tickLock = _tick + 120;
      }else if(codeId == 14){
         boss.createLine(new LineActor(boss.app, boss, "Dirty World", 100, 400, false, 10));
      }else if(codeId == 15){
         tickLock = _tick + 60;
      }else if(codeId == 16){
         boss.createLine(new LineActor(boss.app, boss, "Fantasy Sun", 300, 400, false, 10));
      }else if(codeId == 17){
         tickLock = _tick + 120;
      }else if(codeId == 19){
         boss.createLine(new LineActor(boss.app, boss, "Ruin Factory", 100, 400, false, 10));
      }else if(codeId == 20){
         tickLock = _tick + 60;
      }else if(codeId == 21){
         boss.createLine(new LineActor(boss.app, boss, "Zelda Bolt", 300, 400, false, 10));
      }else if(codeId == 22){
         tickLock = _tick + 120;
      }else if(codeId == 24){
         boss.createLine(new LineActor(boss.app, boss, "Sandiqu", 100, 400, false, 10));
      }else if(codeId == 25){
         tickLock = _tick + 60;
      }else if(codeId == 26){
         boss.createLine(new LineActor(boss.app, boss, "Woshite", 300, 400, false, 10));
      }else if(codeId == 27){
         tickLock = _tick + 120;
      }else if(codeId == 29){
         boss.createLine(new LineActor(boss.app, boss, "Ukanami", 100, 400, false, 10));
      }else if(codeId == 30){
         tickLock = _tick + 60;
      }else if(codeId == 31){
         boss.createLine(new LineActor(boss.app, boss, "Poshiweteru", 300, 400, false, 10));
      }else if(codeId == 32){
         tickLock = _tick + 120;
      }else if(codeId == 34){
         boss.createLine(new LineActor(boss.app, boss, "le tueur", 200, 400, false, 10));
      }else if(codeId == 35){
         tickLock = _tick + 120;
      }else if(codeId == 36){
         boss.createLine(new LineActor(boss.app, boss, "le bombardier", 200, 400, false, 10));
      }else if(codeId == 37){
         tickLock = _tick + 120;
      }else if(codeId == 39){
         boss.createLine(new LineActor(boss.app, boss, "Morder", 200, 400, false, 10));
      }else if(codeId == 40){
         tickLock = _tick + 120;
      }else if(codeId == 41){
         boss.createLine(new LineActor(boss.app, boss, "Bombenflugzeug", 300, 400, false, 10));
      }else if(codeId == 43){
         tickLock = _tick + 400;
      }else if(codeId == 44){
         // setBoss does not end the inner loop, so steps 45 and 46 run in the same tick and the
         // 300-tick wait starts now. runScript then idles while renderBoss is set, and if that
         // lasts longer than 300 ticks, step 48 runs as soon as it clears.
         boss.setBoss(new Stage3Middle(boss));
      }else if(codeId == 46){
         tickLock = _tick + 300;
      }else if(codeId == 48){
         boss.createLine(new LineActor(boss.app, boss, "Rainfall", 100, 400, false, 10));
      }else if(codeId == 49){
         tickLock = _tick + 60;
      }else if(codeId == 50){
         boss.createLine(new LineActor(boss.app, boss, "Underestimate", 200, 400, false, 10));
      }else if(codeId == 51){
         tickLock = _tick + 60;
      }else if(codeId == 52){
         boss.createLine(new LineActor(boss.app, boss, "Crime", 300, 400, false, 10));
      }else if(codeId == 53){
         tickLock = _tick + 60;
      }else if(codeId == 54){
         boss.createLine(new LineActor(boss.app, boss, "Thoughts", 100, 400, false, 10));
      }else if(codeId == 55){
         tickLock = _tick + 60;
      }else if(codeId == 56){
         boss.createLine(new LineActor(boss.app, boss, "Performance", 200, 400, false, 10));
      }else if(codeId == 57){
         tickLock = _tick + 60;
      }else if(codeId == 58){
         boss.createLine(new LineActor(boss.app, boss, "Runnable", 300, 400, false, 10));
      }else if(codeId == 59){
         tickLock = _tick + 60;
      }else if(codeId == 60){
         boss.createLine(new LineActor(boss.app, boss, "Climate Change", 100, 400, false, 10));
      }else if(codeId == 61){
         tickLock = _tick + 60;
      }else if(codeId == 62){
         boss.createLine(new LineActor(boss.app, boss, "Global Warming", 200, 400, false, 10));
      }else if(codeId == 63){
         tickLock = _tick + 60;
      }else if(codeId == 64){
         boss.createLine(new LineActor(boss.app, boss, "Aging Population", 300, 400, false, 10));
      }else if(codeId == 66){
         tickLock = _tick + 300;
      }else if(codeId == 67){
         // These three lines start at x 0, and each is followed by a 500-tick wait instead of the
         // 60-tick waits between the shorter words.
         boss.createLine(new LineActor(boss.app, boss, "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 0, 400, false, 10));
      }else if(codeId == 68){
         tickLock = _tick + 500;
      }else if(codeId == 69){
         boss.createLine(new LineActor(boss.app, boss, "ZYXWVUTSRQPONMLKJIHGFEDCBA", 0, 400, false, 10));
      }else if(codeId == 70){
         tickLock = _tick + 500;
      }else if(codeId == 71){
         boss.createLine(new LineActor(boss.app, boss, "QWERTYUIOPLKJHGFDSAZXCVBNM", 0, 400, false, 10));
      }else if(codeId == 72){
         tickLock = _tick + 500;
      }else if(codeId == 74){
         tickLock = _tick + 600;
      }else if(codeId == 75){
         // As at step 44, steps 76 and 77 run in this same tick, so the 600-tick wait overlaps the
         // boss phase.
         boss.setBoss(new Stage3Final(boss));
      }else if(codeId == 77){
         tickLock = _tick + 600;
      }else if(codeId == 78){
         // Final step. TEApp.callStage shows the menu instead of the stage when pl.practise is
         // set, and codeId then reaches 79, so the script ends.
         boss.app.callStage(new StageConfiguration(boss.pl, boss.diff, 3));
      }

   }

}
