/*
 * Plays stage 3's Easy timeline as a fixed list of 80 numbered steps, with one runScript call per
 * game tick. callCode performs the step that codeId names: most spawn a word line or set tickLock
 * to pause, two install a boss, and the last opens a stage configuration. runScript keeps running
 * steps in one call until a pause is set, so steps between pauses happen together, and numbers
 * with no matching branch do nothing.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.StageConfiguration;

public class Stage3EasySubbuilder
{
    /**
     * Stage screen that Stage3Builder assigns before the first runScript; every step acts on it.
     */
    StageScreen boss;
    /**
     * Index of the next step to run; it reaches CODELEN after step 79 and stays there, which ends
     * the script.
     */
    private int codeId=0;
    /**
     * Value _tick must reach before more steps run; only pause steps set it, as _tick plus a
     * delay.
     */
    private int tickLock=0;
    private int _tick=0;
    private final int CODELEN=80;
    /**
     * Called once per tick; returns early while a pause is pending or renderBoss is true,
     * otherwise runs steps until one sets a pause or the list ends.
     */
    void runScript()
    {
        // _tick advances before both checks, so a pause keeps counting down even during calls
        // where renderBoss is true and no step can run.
        _tick++;
        if(_tick<tickLock)return;
        if(boss.renderBoss)return;
        // Example: step 1 sets tickLock to _tick+60 and ends the loop; 60 calls later steps 2 and
        // 3 run together, spawning Juice and pausing 120; after that, 4 (no branch), 5 and 6 run
        // in one call.
        while(_tick>=tickLock&&codeId<CODELEN)
        {
            callCode();
            codeId++;
        }
    }
    // Each step either spawns something or sets tickLock to delay the following steps
    private void callCode()
    {
        // Steps 0 to 3 place Fish at x 100 and Juice at x 300, both at y 400, 60 ticks apart, then
        // pause 120.
        if(codeId==0)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Fish",100,400,false,10));
            return;
        }
        if(codeId==1)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==2)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Juice",300,400,false,10));
            return;
        }
        if(codeId==3)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==5)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Hey",100,400,false,10));
            return;
        }
        if(codeId==6)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==7)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Girl",300,400,false,10));
            return;
        }
        if(codeId==8)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==10)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Fish",100,400,false,10));
            return;
        }
        if(codeId==11)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==12)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Juice",300,400,false,10));
            return;
        }
        if(codeId==13)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==15)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Queue",100,400,false,10));
            return;
        }
        if(codeId==16)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==17)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Pool",300,400,false,10));
            return;
        }
        if(codeId==18)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==20)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Zoo",100,400,false,10));
            return;
        }
        if(codeId==21)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==22)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Mouse",300,400,false,10));
            return;
        }
        if(codeId==23)
        {
            tickLock=_tick+120;
            return;
        }
        // Steps 25 to 32 place lines at x 200 (Universe at 300) with 120-tick pauses between them.
        if(codeId==25)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Elephant",200,400,false,10));
            return;
        }
        if(codeId==26)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==27)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Monkey King",200,400,false,10));
            return;
        }
        if(codeId==28)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==30)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Superkid",200,400,false,10));
            return;
        }
        if(codeId==31)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==32)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Universe",300,400,false,10));
            return;
        }
        // Step 33 has no branch, so this 400-tick pause follows Universe directly and comes before
        // Stage3Middle is installed.
        if(codeId==34)
        {
            tickLock=_tick+400;
            return;
        }
        // Hands the boss screen a Stage3Middle; 36 has no branch and 37's pause is set in this
        // same call.
        if(codeId==35)
        {
            boss.setBoss(new Stage3Middle(boss));
            return;
        }
        // Counted from the same call as step 35; steps 38 (no branch) and 39 run once _tick
        // reaches it and renderBoss is false.
        if(codeId==37)
        {
            tickLock=_tick+300;
            return;
        }
        if(codeId==39)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Banana",100,400,false,10));
            return;
        }
        if(codeId==40)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==41)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Meat",300,400,false,10));
            return;
        }
        if(codeId==42)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==44)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Common",100,400,false,10));
            return;
        }
        if(codeId==45)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==46)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Mom",300,400,false,10));
            return;
        }
        if(codeId==47)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==49)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Master",100,400,false,10));
            return;
        }
        if(codeId==50)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==51)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Pupil",300,400,false,10));
            return;
        }
        if(codeId==52)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==54)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Legendary",100,400,false,10));
            return;
        }
        if(codeId==55)
        {
            // A longer 300-tick pause follows Legendary, which has no partner line.
            tickLock=_tick+300;
            return;
        }
        if(codeId==57)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Savage",100,400,false,10));
            return;
        }
        if(codeId==58)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==59)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Null",300,400,false,10));
            return;
        }
        if(codeId==60)
        {
            tickLock=_tick+120;
            return;
        }
        if(codeId==62)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Run",100,400,false,10));
            return;
        }
        if(codeId==63)
        {
            tickLock=_tick+60;
            return;
        }
        // Run, For and Life form a three-line group at x 100, 200 and 300, 60 ticks apart.
        if(codeId==64)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "For",200,400,false,10));
            return;
        }
        if(codeId==65)
        {
            tickLock=_tick+60;
            return;
        }
        if(codeId==66)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "Life",300,400,false,10));
            return;
        }
        if(codeId==67)
        {
            tickLock=_tick+120;
            return;
        }
        // The last three lines use longer text, pass 20 instead of 10 as their final argument, and
        // are each followed by a 600-tick pause.
        if(codeId==69)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "ABCDEFGHIJKLMNOPQRSTUVWXYZ",100,400,false,20));
            return;
        }
        if(codeId==70)
        {
            tickLock=_tick+600;
            return;
        }
        if(codeId==71)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "ZYXWVUTSRPQONMLKJIHGFEDCBA",300,400,false,20));
            return;
        }
        if(codeId==72)
        {
            tickLock=_tick+600;
            return;
        }
        if(codeId==73)
        {
            boss.createLine(new LineActor(boss.app,boss,
            "1234567890987654321",100,400,false,20));
            return;
        }
        if(codeId==74)
        {
            tickLock=_tick+600;
            return;
        }
        // Step 75 has no branch, so Stage3Final is installed in the same call that ends the pause
        // after step 74.
        if(codeId==76)
        {
            boss.setBoss(new Stage3Final(boss));
            return;
        }
        // Step 77 has no branch; this pause starts in the same call as step 76.
        if(codeId==78)
        {
            tickLock=_tick+600;
            return;
        }
        // The final step opens a StageConfiguration with the player, the current difficulty and 3;
        // codeId then reaches CODELEN and runScript does nothing more.
        if(codeId==79)
        {
            boss.app.callStage(new StageConfiguration(boss.pl,boss.diff,3));
            return;
        }
    }
}
