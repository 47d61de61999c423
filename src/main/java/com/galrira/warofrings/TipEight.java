/*
 * Activity that shows the tip_eight string in TipScreen's shared tip layout.
 */
package com.galrira.warofrings;

public class TipEight extends TipScreen {
    public TipEight() {
        super(R.string.tip_eight);
    }
}
