/*
 * One ending dialog step: a picture path and its text lines.
 */
package com.lannofen.xgn.tte.struct;

public class EndingDialog {
    public String pic, words[];

    public EndingDialog(String pic, String... words) {
        this.pic = pic;
        this.words = words;
    }
}
