/*
 * Activity for the first tip, showing tip_one through TipScreen's layout.
 */
package com.galrira.warofrings;

public class TipOne extends TipScreen {
    public TipOne() {
        super(R.string.tip_one);
    }
}
