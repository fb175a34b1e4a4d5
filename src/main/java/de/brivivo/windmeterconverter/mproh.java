/*
 * Shows an mph value picked on a seek bar, from 0 to 74, together with three converted speeds and
 * one of thirteen images with matching text chosen by band. The seek bar listener set in onCreate
 * writes the shared current field and redraws every output view on each change. Both popup menus
 * share onMenuItemClick for share, rate, help, about and switching units. The remaining click
 * handlers start other screens.
 */
package de.brivivo.windmeterconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.DecimalFormat;

public class mproh extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe;
    TextView meter;
    TextView kilo;
    TextView knots;
    TextView spruch;
    ImageView bild;
    Button button;
    DecimalFormat f;
    int min = 0;
    /**
     * max caps current at 74, which is exactly where the last band begins, so slice13 shows only
     * at the end of the bar.
     */
    int max = 74;
    /**
     * Last whole mph value from the seek bar; after onCreate only the listener writes it.
     */
    int current = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mproh);
        eingabe = (TextView) findViewById(R.id.ein);
        meter = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        knots = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);
        // At least one integer digit and exactly two decimals, so 0.5 × 0.447 = 0.2235 shows as
        // 0.22. Separators follow the default locale.
        f = new DecimalFormat("#0.00");
        SeekBar seekBar= (SeekBar) findViewById(R.id.seekbar);
        // Progress counts from zero, so the bar gets the width of the range and current - min as
        // its start position. The listener adds min back.
        seekBar.setMax(max - min);
        seekBar.setProgress(current - min);
        seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress back into the value range; with min = 0 it equals the progress.
                current = progress+min;
                // The bands use whole numbers and cover 0 to 74 with no gap or overlap, so exactly
                // one branch runs. For example, current = 20 lies in 18..24 and picks slice6 with
                // a6.
                if (current <= 1) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));}
                if (current <= 3 && current > 1) {bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));}
                if (current <= 7 && current >= 4) {bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));}
                if (current <= 12 && current >= 8) {bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));}
                if (current <= 17 && current >= 13) {bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));}
                if (current <= 24 && current >= 18) {bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));}
                if (current <= 30 && current >= 25) {bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));}
                if (current <= 38 && current >= 31) {bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));}
                if (current <= 46 && current >= 39) {bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));}
                if (current <= 54 && current >= 47) {bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));}
                if (current <= 63 && current >= 55) {bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));}
                if (current <= 73 && current >= 64) {bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));}
                if (current >= 74) {bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));}


                // Recomputed from current on each change. At 20 mph: 20 × 0.447 = 8.94, 20 ×
                // 1.6092 = 32.18 and 20 × 0.868974 = 17.38, each followed by its unit string.
                meter.setText("    "+f.format(current * 0.447)+"  "+getString(R.string.ms));
                kilo.setText("    "+f.format(current * 1.6092)+"  "+getString(R.string.kmh));
                knots.setText("    "+f.format(current * 0.868974)+"  "+getString(R.string.eingab));
                // The input line is rewritten in mph, so it always matches the bar.
                eingabe.setText("    "+current+"  "+getString(R.string.mph));


            }

            // Touch start and stop need no work; progress changes alone drive the display.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Opens popup_menu anchored at the tapped view. Its items reach onMenuItemClick because this
     * activity is the listener.
     */
    public void dropmenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }
    /**
     * Same as dropmenu but with popup_menu2, handled by the same switch.
     */
    public void drop(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu2);
        popup.show();
    }
    /**
     * Opens the screen where the mph value is typed instead of picked.
     */
    public void zwei(View view) {
        Intent intent = new Intent(mproh.this, mprohnormal.class);
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch, including unknown ids, returns true, so every menu click counts as
        // handled.
        switch (item.getItemId()) {
            // Sets the first-launch flag so the welcome screen runs again, then finishes this
            // screen so going back skips it.
            case R.id.help:
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                Intent i = new Intent(mproh.this, WelcomeActivity.class);
                startActivity(i);
                finish();
                return true;
            case R.id.share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text joins the two strings and the store link directly, with no
                // separator between them.
                String shareBody = getString(R.string.share_title)+getString(R.string.share_message)+"https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return true;

            case R.id.rate:
                Intent intent1 = new  Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(intent1);
                return true;
            case R.id.one2:
                Intent intent = new Intent(mproh.this, About.class);
                startActivity(intent);
                return true;
            case R.id.kilometer:
                Intent intent2 = new Intent(mproh.this, kmproh.class);
                startActivity(intent2);
                return true;
            case R.id.knoten:
                Intent intent3 = new Intent(mproh.this, Wind.class);
                startActivity(intent3);
                return true;
            // Choosing the current unit starts another instance of this same screen.
            case R.id.meilen:
                Intent intent4 = new Intent(mproh.this, mproh.class);
                startActivity(intent4);
                return true;
            case R.id.meter:
                Intent intent5 = new Intent(mproh.this, mpros.class);
                startActivity(intent5);
                return true;
            default:
        }
        return true;
    }
    /**
     * These four handlers start the same screens as the unit cases of the menu.
     */
    public void ms(View view) {
        Intent intent = new Intent(mproh.this, mpros.class);
        startActivity(intent);
    }
    public void km(View view) {
        Intent intent = new Intent(mproh.this, kmproh.class);
        startActivity(intent);
    }
    public void mp(View view) {
        Intent intent = new Intent(mproh.this, mproh.class);
        startActivity(intent);
    }
    public void knot(View view) {
        Intent intent = new Intent(mproh.this, Wind.class);
        startActivity(intent);
    }
}
