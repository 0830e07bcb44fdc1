/*
 * Pairs a music file path with an identifier.
 */
package com.lannofen.xgn.tte.struct;

public class SongInformation {
    public String path, id;

    public SongInformation(String path, String id) {
        this.path = path;
        this.id = id;
    }
}
