package com.lannofen.xgn.tte.struct;

import java.util.ArrayList;

/**
 * The watchdog class
 */
public class TickWatchdog {
    /**
     * The system ms records
     */
    public ArrayList<Long> sys = new ArrayList<Long>();
    /**
     * Delta time
     */
    public static final int DELTA = 1000;

    /**
     * Record the current time
     */
    public void log(){
        sys.add(System.currentTimeMillis());
    }

    /**
     * Get fps
     * @return The fps
     */
    public float getFPS(){
        clear();
        return ((float)sys.size()) / (float)DELTA * 1000f;
    }

    /**
     * Clear the stuff
     */
    public void clear(){
        while(!sys.isEmpty() && sys.get(0) <= System.currentTimeMillis() - DELTA)
            sys.remove(0);
    }
}
