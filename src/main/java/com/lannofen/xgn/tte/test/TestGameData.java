/*
 * Fills the collections inherited from GameData when it is constructed: two AP entries go into pl,
 * four label strings go into diff, and four builders go into st, with the test stage added after
 * the three regular stages.
 */
package com.lannofen.xgn.tte.test;

import com.lannofen.xgn.tte.game.st1.Stage1Builder;
import com.lannofen.xgn.tte.game.st2.Stage2Builder;
import com.lannofen.xgn.tte.game.st3.Stage3Builder;
import com.lannofen.xgn.tte.struct.GameData;

/**
 * The test game data
 */
public class TestGameData extends GameData {
    /**
     * Create the data
     */
    public TestGameData() {
        pl.add(new APReimu());
        pl.add(new APSegic());

        diff.add("Easy");
        diff.add("Normal");
        diff.add("Hard");
        diff.add("Lunatic");

        st.add(new Stage1Builder());
        st.add(new Stage2Builder());
        st.add(new Stage3Builder());
        st.add(new TestStage1Builder());
    }
}
