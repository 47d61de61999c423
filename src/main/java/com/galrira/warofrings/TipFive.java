/*
 * Activity that passes the tip_five string to TipScreen, which displays it.
 */
package com.galrira.warofrings;

public class TipFive extends TipScreen {
    public TipFive() {
        super(R.string.tip_five);
    }
}
