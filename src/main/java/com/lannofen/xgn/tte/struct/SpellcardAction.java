/*
 * A non-spell with hp and time of 1 and no bonus, carrying a list of op strings; Boss hands these
 * to the screen's callAction.
 */
package com.lannofen.xgn.tte.struct;

import com.lannofen.xgn.tte.scr.StageScreen;

public class SpellcardAction extends Spellcard {
    public String[] op;
    public int id;

    public SpellcardAction(StageScreen lv, String... op) {
        super(lv, "", "", "", true,
                false, false, 1, 1, 0);
        this.op = op;
    }

    @Override
    public void reset(StageScreen l) {
        super.reset(l);
        // Rewinds the position in op to the first entry each time the card is fetched.
        id = 0;
    }
}
