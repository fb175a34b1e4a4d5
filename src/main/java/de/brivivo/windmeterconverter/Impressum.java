/*
 * Shows one long text resource in a single TextView and lets the text scroll inside that view, so
 * text taller than the view stays reachable; a back handler closes the screen.
 */
package de.brivivo.windmeterconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

public class Impressum extends AppCompatActivity {
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impressum);
        textView = (TextView)findViewById(R.id.textView6);
        textView.setText(R.string.imprin);
        // Without a movement method a plain TextView does not scroll, and the lower part of the
        // text would be cut off.
        textView.setMovementMethod(new ScrollingMovementMethod());
    }
    public void back(View v)
    {
        super.onBackPressed();
    }
}
