/*
 * Activity that passes the tip_seven string to TipScreen for display.
 */
package com.galrira.warofrings;

public class TipSeven extends TipScreen {
    public TipSeven() {
        super(R.string.tip_seven);
    }
}
