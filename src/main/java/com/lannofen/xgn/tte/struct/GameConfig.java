/*
 * Holds volume levels and an I18NBundle, forwarding plain and formatted key lookups to it.
 */
package com.lannofen.xgn.tte.struct;

import com.badlogic.gdx.utils.I18NBundle;

public class GameConfig {
    public I18NBundle bundle;
    public float musVol, sndVol;

    public String get(String a) {
        return bundle.get(a);
    }

    public String format(String a, Object... s) {
        return bundle.format(a, s);
    }
}
