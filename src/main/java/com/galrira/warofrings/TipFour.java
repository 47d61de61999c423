/*
 * Tip activity whose only difference from the others is the tip_four string.
 */
package com.galrira.warofrings;

public class TipFour extends TipScreen {
    public TipFour() {
        super(R.string.tip_four);
    }
}
