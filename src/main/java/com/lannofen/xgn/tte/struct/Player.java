/*
 * Mutable per-run player state: score, lives and bombs starting at 10, faith starting at 1, grazes
 * and the chosen character.
 */
package com.lannofen.xgn.tte.struct;

public class Player {
    public long score;
    public int life = 10, bomb = 10;
    public AbstractPlayer abs;
    public float faith = 1, invTime;
    public boolean xu;
    public int graze, power;
    public boolean practise;

    public Player() {

    }

    public Player(AbstractPlayer pl) {
        this.abs = pl;
    }
}
