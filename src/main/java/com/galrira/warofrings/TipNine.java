/*
 * Activity that shows the tip_nine string in the shared tip layout.
 */
package com.galrira.warofrings;

public class TipNine extends TipScreen {
    public TipNine() {
        super(R.string.tip_nine);
    }
}
