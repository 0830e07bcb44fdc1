/*
 * Music track name plus the ordered dialog entries of an ending.
 */
package com.lannofen.xgn.tte.struct;

public class EndingConfiguration {
    public EndingDialog dialog[];
    public String music;

    public EndingConfiguration(String music, EndingDialog... dialog) {
        this.music = music;
        this.dialog = dialog;
    }
}
