/*
 * Tip activity that shows tip_six, using TipScreen for the layout.
 */
package com.galrira.warofrings;

public class TipSix extends TipScreen {
    public TipSix() {
        super(R.string.tip_six);
    }
}
