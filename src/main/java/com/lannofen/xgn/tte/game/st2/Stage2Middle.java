/*
 * Defines the stage 2 middle boss, whose spell card list is chosen from the difficulty string of
 * the given StageScreen.
 */
package com.lannofen.xgn.tte.game.st2;

import com.lannofen.xgn.tte.scr.StageScreen;
import com.lannofen.xgn.tte.struct.BasicLoopCard;
import com.lannofen.xgn.tte.struct.Boss;
import com.lannofen.xgn.tte.struct.Spellcard;

public class Stage2Middle extends Boss {
    public Stage2Middle(StageScreen la) {
        // Every difficulty shares the same name, image path and numeric values passed here. Only
        // the spells array differs between them.
        super(la, 200f, 400f, "Selbler", "boss/Selbler/cardbg.png", 1);
        // la.diff must be non-null, since equals is called on it. Easy gets one card, while
        // Normal, Hard and the fallback branch get two each.
        if (la.diff.equals("Easy")) {
            spells = new Spellcard[]{
                    new BasicLoopCard(la, "2EMN1", "Selbler", "Easy", true, false, false, 1000, 60, 10f, 30f, 0, 1,
                            "kill", "meet", "good", "nice", "play", "fun")
            };
        } else if (la.diff.equals("Normal")) {
            spells = new Spellcard[]{
                    new BasicLoopCard(la, "2NMN1", "Selbler", "Normal", true, false, false, 1000, 60, 10f, 30f, 0, 1,
                            "have a go", "pay some money", "play a game", "lose all"),
                    new BasicLoopCard(la, "2NMS1", "Selbler", "Normal", false, false, false, 1000, 60, 10f, 60f, 1000000, 1,
                            "cheap", "appealing", "earn money", "guarantee win", "easy to play")
            };
        } else if (la.diff.equals("Hard")) {
            // Hard keeps the Normal texts but changes some numeric arguments: 0, 8f and 2 for the
            // first card, and 6f and 2 for the second.
            spells = new Spellcard[]{
                    new BasicLoopCard(la, "2HMN1", "Selbler", "Hard", true, false, false, 1000, 0, 8f, 30f, 0, 2,
                            "have a go", "pay some money", "play a game", "lose all"),
                    new BasicLoopCard(la, "2HMS1", "Selbler", "Hard", false, false, false, 1000, 60, 6f, 60f, 1000000, 2,
                            "cheap", "appealing", "earn money", "guarantee win", "easy to play")
            };
        } else {
            // Any diff other than "Easy", "Normal" or "Hard", not only "Lunatic", lands here and
            // gets these cards.
            spells = new Spellcard[]{
                    new BasicLoopCard(la, "2LMN1", "Selbler", "Lunatic", true, false, false, 1000, 0, 5f, 30f, 0, 2,
                            "America", "England", "Britian", "Japan", "China", "South Korea", "Sweden", "Antarctica"),
                    new BasicLoopCard(la, "2LMS1", "Selbler", "Lunatic", false, false, false, 1000, 60, 6f, 60f, 1000000, 1,
                            "o", "oxo", "oxoxxxoxo", "oxoxxxoxoxxxxxxxxxoxoxxxoxo")
            };
        }
    }
}
