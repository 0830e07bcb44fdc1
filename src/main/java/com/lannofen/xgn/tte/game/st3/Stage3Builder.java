/*
 * Picks stage 3's script by difficulty: on the first tick it builds the four subbuilders, all
 * sharing the stage's boss screen, then each tick runs the one matching boss.diff.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.struct.StageBuilder;

public class Stage3Builder extends StageBuilder
{
    Stage3EasySubbuilder ez;
    Stage3NormalSubbuilder nm;
    Stage3HardSubbuilder hd;
    Stage3LunaticSubbuilder lc;
    int tick=0;
    @Override public void onTick(float delta)
    {
        // tick is raised to 1 here and never again, so the subbuilders are created once.
        if(tick==0)
        {
            ez=new Stage3EasySubbuilder();
            nm=new Stage3NormalSubbuilder();
            hd=new Stage3HardSubbuilder();
            lc=new Stage3LunaticSubbuilder();
            ez.boss=boss;
            nm.boss=boss; hd.boss=boss;
            lc.boss=boss;
            tick++;
        }
        // Any string other than Easy, Normal or Hard falls through to the Lunatic script.
        if(boss.diff.equals("Easy"))ez.runScript();
        else if(boss.diff.equals("Normal"))nm.runScript();
        else if(boss.diff.equals("Hard"))hd.runScript();
        else lc.runScript();
    }
    @Override public String getBG(){return "st3/bg.jpg";}
    @Override public String getMus(){return "mus/st3-mid.mp3";}
}
