package com.galrira.warofrings;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** A tip's screen: TipOne to TipNine differ only in the tip that they show. */
public abstract class TipScreen extends AppCompatActivity {

    /**
     * A string resource id, passed to setText(int).
     */
    private final int tip;

    TipScreen(int tip) {
        this.tip = tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes first; findViewById before setContentView finds no tip_text view.
        setContentView(R.layout.activity_tip);
        ((TextView) findViewById(R.id.tip_text)).setText(tip);
    }
}
