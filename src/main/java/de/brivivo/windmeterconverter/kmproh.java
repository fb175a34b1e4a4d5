/*
 * Shows a km/h value picked on a seek bar, from 0 to 118, together with three converted speeds and
 * one of thirteen images with matching text chosen by band. Every update runs from the seek bar
 * listener set in onCreate, which writes the shared current field and then redraws every output
 * view. The remaining public methods open one of two popup menus or start other screens.
 * onMenuItemClick handles items from both menus: share, rate, help, about and switching units.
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

public class kmproh extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe;
    TextView meter;
    TextView knots;
    TextView miles;
    TextView spruch;
    ImageView bild;
    Button button;
    DecimalFormat f;
    /**
     * min and max bound the seek bar. Progress runs from 0 to max - min and current = progress +
     * min, so current spans 0 to 118 here.
     */
    int min = 0;
    int max = 118;
    /**
     * Last value from the seek bar, in whole km/h. After onCreate only the listener writes it.
     */
    int current = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kmproh);
        eingabe = (TextView) findViewById(R.id.ein);
         meter = (TextView) findViewById(R.id.aus1);
         knots = (TextView) findViewById(R.id.aus2);
         miles = (TextView) findViewById(R.id.aus3);
         spruch = (TextView) findViewById(R.id.editText);
         bild = (ImageView) findViewById(R.id.imageView);
         button = (Button) findViewById(R.id.button);
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 / 3.6 =
        // 0.1388... shows as 0.14. Separator symbols follow the default locale.
        f = new DecimalFormat("#0.00");
        SeekBar seekBar= (SeekBar) findViewById(R.id.seekbar);
        // Progress counts from zero, so the bar gets the width of the range and current - min as
        // its start position. The listener adds min back, keeping both ends of the mapping in
        // step.
        seekBar.setMax(max - min);
        seekBar.setProgress(current - min);
        seekBar.setOnSeekBarChangeListener( new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress back into the value range; with min = 0 it is the progress itself.
                current = progress+min;
                // The bands are separate ifs over whole numbers and cover 0 to 118 with no gaps or
                // overlaps, so exactly one branch sets the image and text. For example, current =
                // 36 falls in 29..38 and picks slice6 with a6.
                if (current <= 1) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));}
                if (current <= 5 && current > 1) {bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));}
                if (current <= 11 && current >= 6) {bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));}
                if (current <= 19 && current >= 12) {bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));}
                if (current <= 28 && current >= 20) {bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));}
                if (current <= 38 && current >= 29) {bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));}
                if (current <= 49 && current >= 39) {bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));}
                if (current <= 61 && current >= 50) {bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));}
                if (current <= 74 && current >= 62) {bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));}
                if (current <= 88 && current >= 75) {bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));}
                if (current <= 102 && current >= 89) {bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));}
                if (current <= 117 && current >= 103) {bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));}
                // Reached only at the bar's maximum, since current never exceeds max.
                if (current >= 118) {bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));}


                // The conversions are recomputed from current on every change. At 36 km/h this
                // gives 36 / 3.6 = 10.00, 36 × 0.540003 = 19.44 and 36 × 0.621427 = 22.37, each
                // followed by its unit string.
                meter.setText("    "+ f.format(current / 3.6)+"  "+getString(R.string.ms));
                knots.setText("    "+ f.format(current * 0.540003)+"  "+getString(R.string.eingab));
                miles.setText("    "+f.format(current * 0.621427)+"  "+getString(R.string.mph));
                // The input line is rewritten as well, so the km/h value shown always matches the
                // bar.
                eingabe.setText("    "+current+"  "+getString(R.string.kmh));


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
     * activity is registered as the listener.
     */
    public void dropmenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }
    /**
     * Same as dropmenu but with popup_menu2. Both menus share one click handler, so ids from
     * either are resolved by the same switch.
     */
    public void drop(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu2);
        popup.show();
    }
    /**
     * Opens the screen where the km/h value is typed instead of picked.
     */
    public void zwei(View view) {
        Intent intent = new Intent(kmproh.this, kmprohnormal.class);
        startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch, including unknown ids, returns true, so every menu click counts as handled
        // here.
        switch (item.getItemId()) {
            case R.id.share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The share text joins the two strings and the store link directly, with no
                // separator added between them.
                String shareBody = getString(R.string.share_title)+getString(R.string.share_message)+"https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return true;

            case R.id.rate:
                Intent intent1 = new  Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(intent1);
                return true;
            case R.id.help:
                // Help sets the first-launch flag so the welcome screen runs again. It then
                // finishes this screen, so going back does not return to it.
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                Intent i = new Intent(kmproh.this, WelcomeActivity.class);
                startActivity(i);
                finish();
                return true;
            case R.id.one2:
                Intent intent = new Intent(kmproh.this, About.class);
                startActivity(intent);
                return true;
            // Picking the current unit starts another instance of this same screen rather than
            // doing nothing.
            case R.id.kilometer:
                Intent intent2 = new Intent(kmproh.this, kmproh.class);
                startActivity(intent2);
                return true;
            case R.id.knoten:
                Intent intent3 = new Intent(kmproh.this, Wind.class);
                startActivity(intent3);
                return true;
            case R.id.meilen:
                Intent intent4 = new Intent(kmproh.this, mproh.class);
                startActivity(intent4);
                return true;
            case R.id.meter:
                Intent intent5 = new Intent(kmproh.this, mpros.class);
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
        Intent intent = new Intent(kmproh.this, mpros.class);
        startActivity(intent);
    }
    public void km(View view) {
        Intent intent = new Intent(kmproh.this, kmproh.class);
        startActivity(intent);
    }
    public void mp(View view) {
        Intent intent = new Intent(kmproh.this, mproh.class);
        startActivity(intent);
    }
    public void knot(View view) {
        Intent intent = new Intent(kmproh.this, Wind.class);
        startActivity(intent);
    }
}
