/*
 * Runs a boss card in waves: each wave spawns one "Suicide Bomb" line at the card's position, then
 * 90 ticks later two diagonal rows of lines, after which the next wave may start.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Spellcard;

public class BombCard extends Spellcard
{
    int tick;
    boolean angry;
    boolean wvSt;
    boolean done;
    public BombCard(StageScreen boss)
    {
        super(boss,"LunaticBomb","Curaos","*",false,false,true,4000,90,3000000);
    }
    /**
     * Fires castPenalty only once, on the first tick with time at or below 0.2; done blocks any
     * repeat.
     */
    void deathCheck()
    {
        if(time<=0.2f&&!done){done=true;boss.castPenalty();}
    }
    public void onTick()
    {
        deathCheck();
        // angry is never cleared; once set, every later wave starts without waiting for boss.lines
        // to empty.
        if(time<=20||hp<=1000)angry=true;
        if(!wvSt)
        {
            if(!angry&&boss.lines.hasChildren())return;
            LineActor la=new LineActor(boss.app,boss,
                "Suicide Bomb",getX(),getY(),true,3);
            boss.createLine(la);
            wvSt=true;
            tick=0;
        }
        else
        {
            tick++;
            if(tick==90)
            {
                boss.boss.castWarning();
                int i=40;int j1=400;int j2=40;
                String s1=VU.randomString(1);
                String s2=VU.randomString(1);
                // i runs 40 to 280 in steps of 20, so 13 pairs are made; one row falls from y 400
                // and the other rises from y 40, 30 per step, and each row shares one text, s1 or
                // s2.
                while(true)
                {
                    LineActor la=new LineActor(boss.app,boss,
                    s1,i,j1,true,1000000000);
                    LineActor lb=new LineActor(boss.app,boss,
                    s2,i,j2,true,1000000000);
                    la.timer.setVisible(false);
                    lb.timer.setVisible(false);
                    boss.createLine(la);boss.createLine(lb);
                    i+=20;j1-=30;j2+=30;
                    if(i>=300)break;
                }
                wvSt=false;
            }
        }
    }
}
