/*
 * Runs a boss card that spirals lines out from its position and then relabels them. Once the field
 * is empty, a wave places one "?" line every 10 ticks, raising speed and angle each time, until
 * waveCount lines exist. Then, on the next multiple of 300 ticks, every line's text is replaced,
 * and the following wave waits for the field to clear again.
 */
package com.lannofen.xgn.tte.game.st3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.lannofen.xgn.gdx.util.VU;
import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.LineActor;
import com.lannofen.xgn.tte.struct.Spellcard;

public class CurveCard extends Spellcard
{
    int waveCount;
    int curWave;
    int tick;
    boolean wvSt;
    boolean done;
    int st;
    float speed;
    float angle;
    public CurveCard(StageScreen boss)
    {
        super(boss,"HellCurve","Curaos","*",false,false,true,4000,75,200000);
        // Any other difficulty string leaves waveCount at 0, so a wave goes straight to
        // relabelling.
        if(boss.diff.equals("Easy"))waveCount=10;
        else if(boss.diff.equals("Normal"))waveCount=15;
        else if(boss.diff.equals("Hard"))waveCount=20;
        else if(boss.diff.equals("Lunatic"))waveCount=26;
    }
    void deathCheck()
    {
        if(time<=0.2f&&!done){done=true;boss.castPenalty();}
    }
    public void onTick()
    {
        deathCheck();
        if(st==0)
        {
            // st makes this move of the boss to (200, 300) happen on the first tick only.
            boss.boss.x=200;boss.boss.y=300;st=1;
        }
        if(!wvSt)
        {
            // tick is not reset between waves, so the first spawn of a wave comes on the next
            // multiple of 10 rather than 10 ticks after the start.
            if(boss.lines.hasChildren())return;
            wvSt=true;
            curWave=0;speed=10;angle=VU.easyRandom(0,360);
        }
        else
        {
            tick++;
            if(curWave==waveCount)
            {
                if(tick%300==0)
                {
                    boss.boss.castWarning();
                    SnapshotArray<Actor> arr=boss.lines.getChildren();
                    // Every child is cast to LineActor and needs at least one word; each gets its
                    // own VU.randomString(1) result, stored in line and shown in its first word.
                    for(int i=0;i<arr.size;i++)
                    {
                        LineActor la=(LineActor)arr.get(i);
                        la.line=VU.randomString(1);
                        la.word.get(0).setText(la.line);
                    }
                    wvSt=false;
                }
            }
            else
            {
                if(tick%10==0)
                {
                    float xx=VU.getVX(speed,angle);
                    float yy=VU.getVY(speed,angle);
                    LineActor la=new LineActor(boss.app,boss,
                        "?",getX()+xx,getY()+yy,true,1000000000);
                    la.timer.setVisible(false);
                    boss.createLine(la);
                    // Example: on Normal the 15 spawns use speed 10, 15 … 80, with the angle
                    // moving 23 each time from its random start.
                    speed+=5;angle+=23;
                    curWave++;
                }
            }
        }
    }
}
