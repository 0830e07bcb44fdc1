/*
 * Registry of players, difficulty names and stage builders, plus a static map of spell cards by
 * id.
 */
package com.lannofen.xgn.tte.struct;

import com.lannofen.xgn.tte.scr.StageScreen;

import java.util.ArrayList;
import java.util.HashMap;

public class GameData {
    public ArrayList<AbstractPlayer> pl;
    public ArrayList<String> diff;
    public ArrayList<StageBuilder> st;

    public GameData() {
        pl = new ArrayList<>();
        diff = new ArrayList<>();
        st = new ArrayList<>();
    }

    public static HashMap<String, Spellcard> spell = new HashMap<>();

    /**
     * Resets the shared card to full hp and time and rebinds it to lv before returning it; no copy
     * is made.
     */
    public static Spellcard fetch(String id, StageScreen lv) {
        spell.get(id).reset(lv);
        return spell.get(id);
    }
}
