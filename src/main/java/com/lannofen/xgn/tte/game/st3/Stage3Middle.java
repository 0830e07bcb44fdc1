/*
 * Defines the stage 3 mid-boss as a Boss subclass whose single spell card depends on the screen's
 * diff string. The constructor passes fixed values to Boss, then compares diff against "Easy",
 * "Normal" and "Hard" and builds one BasicLoopCard to match; any other value falls through to the
 * Lunatic card.
 */
package com.lannofen.xgn.tte.game.st3;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.Spellcard;

public class Stage3Middle extends Boss {

    /**
     * create boss specific to difficulty
     *
     * @param boss the stage screen the boss appears on
     */
    public Stage3Middle(StageScreen boss) {
        // spells is assigned only after this super call returns, so it is still unset while Boss's
        // constructor runs.
        super(boss, 200f, 400f, "Curaos",
                "boss/Curaos/cardbg.jpg", 1);

        // diff must be non-null, since equals is called on it, and matching is exact and
        // case-sensitive, so a value such as "easy" gets the Lunatic card.
        if (boss.diff.equals("Easy")) {
            spells = new Spellcard[]{
                    new BasicLoopCard(boss, "3EMN1", "Curaos", "Easy", 
                            true, false, false, 2000,
                            30, 8, 30f,0, 3,
                            "here", "we" , "go" , "there" , "you" , "come")
            };
        } else if (boss.diff.equals("Normal")) {
            spells = new Spellcard[]{
                    new BasicLoopCard(boss, "3NMN1", "Curaos", "Normal", 
                            true, false, false, 2000,
                            30, 8, 30f,0, 3,
                            "automobile", "detached" , "garden" , "servant" , "plane" , "first class")
            };
        } else if (boss.diff.equals("Hard")) {
            // Keeps Normal's words but changes the tenth argument from 8 to 6.
            spells = new Spellcard[]{
                    new BasicLoopCard(boss, "3HMN1", "Curaos", "Hard", 
                            true, false, false, 2000,
                            30, 6, 30f,0, 3,
                            "automobile", "detached" , "garden" , "servant" , "plane" , "first class")
            };
        } else {
            // Catch-all for "Lunatic" and any unmatched string; it differs from Hard only in the
            // last number before the words, 6 instead of 3.
            spells = new Spellcard[]{
                    new BasicLoopCard(boss, "3LMN1", "Curaos", "Lunatic", 
                            true, false, false, 2000,
                            30, 6, 30f,0, 6,
                            "automobile", "detached" , "garden" , "servant" , "plane" , "first class")
            };
        }
    }
}
