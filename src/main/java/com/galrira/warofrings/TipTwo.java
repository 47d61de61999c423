/*
 * Activity for the second tip, showing tip_two in the tip layout.
 */
package com.galrira.warofrings;

public class TipTwo extends TipScreen {
    public TipTwo() {
        super(R.string.tip_two);
    }
}
