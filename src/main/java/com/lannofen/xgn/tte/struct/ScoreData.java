/*
 * Per-card try and capture counts keyed by spell card id, plus best score and an extra flag.
 */
package com.lannofen.xgn.tte.struct;

import java.util.HashMap;

public class ScoreData {
    public HashMap<String, Integer> tries, captures;
    public long maxscore;
    public boolean extra;

    public ScoreData() {
        tries = new HashMap<>();
        captures = new HashMap<>();
    }

    public void setSCResult(String s, int c, int t) {
        tries.put(s, t);
        captures.put(s, c);
    }

    public void addSCResult(String s, boolean succ) {
        // Unknown ids count from 0; a failed attempt still adds a try.
        tries.put(s, tries.getOrDefault(s, 0) + 1);
        captures.put(s, captures.getOrDefault(s, 0) + (succ ? 1:0));
    }

    public String getCT(String s) {
        return format(captures.getOrDefault(s, 0));
    }

    public String getTT(String s) {
        return format(tries.getOrDefault(s, 0));
    }

    /**
     * Two-digit display, for example 7 gives "07" and 150 gives "99+".
     */
    private String format(int x) {
        if (x > 99) return "99+";
        return String.format("%02d", x);
    }
}
