/*
 * Activity that shows the tip_three string through TipScreen's tip view.
 */
package com.galrira.warofrings;

public class TipThree extends TipScreen {
    public TipThree() {
        super(R.string.tip_three);
    }
}
