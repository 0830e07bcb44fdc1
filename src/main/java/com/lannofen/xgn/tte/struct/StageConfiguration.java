package com.lannofen.xgn.tte.struct;

/**
 * The class that collect user' selection
 */
public class StageConfiguration {
    /**
     * The player
     */
    public Player pl;
    /**
     * The difficulty
     */
    public String diff;
    /**
     * The game stage ID
     */
    public int stId;
    /**
     * This is the constructor for StageScreen
     * all the data needed from player selection is stored inside the config
     * @param pl The player
     * @param diff The diff
     * @param id The stage id
     */
    public StageConfiguration(Player pl, String diff, int id) {
        this.pl = pl;
        this.diff = diff;
        this.stId = id;
    }
}
