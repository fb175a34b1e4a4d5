/*
 * Shows a static about screen with two click handlers: one leaves through the normal back
 * handling, and the other opens the Impressum screen on top of this one.
 */
package de.brivivo.windmeterconverter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

    }
    /**
     * The public void method taking a View is the form Android needs for an onClick handler named
     * in a layout; by default the back handling simply finishes this activity.
     */
    public void back(View v)
    {
        super.onBackPressed();
    }

    public void impr(View v)
    {
        Intent tem = new Intent(this,Impressum.class);
        startActivity(tem);
    }
}
