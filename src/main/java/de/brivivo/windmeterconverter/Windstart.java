/*
 * Turns a wind speed picked on a 0–64 slider into m/s, km/h and mph, and for each of thirteen
 * speed bands shows a matching image and text, using the activity_windstart layout. The slider
 * listener does all of this work, rebuilding every output from the field current on each progress
 * change. The click handlers either open one of two popup menus or start another screen directly.
 * Menu items start screens, a share chooser or a web page; help also resets the PrefManager
 * first-launch flag and finishes this activity.
 */
package de.brivivo.windmeterconverter;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.text.DecimalFormat;

public class Windstart extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    TextView eingabe;
    ImageView bild;
    TextView meter;
    TextView kilo;
    TextView miles;
    Switch sw;
    Fragment frag;
    TextView spruch;
    DecimalFormat f;

    Button button;
    /**
     * The bar spans 0 to max - min and current = progress + min, so with min 0 and max 64 the
     * progress is the speed itself; the band tests below use current.
     */
    int min=0;
    int max=64;
    int current=0;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_windstart);
        eingabe = (TextView) findViewById(R.id.o);
        meter = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        miles= (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        // Two decimals are always printed with at least one integer digit, so 0 appears as 0.00.
        f=new DecimalFormat("#0.00");
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar);

        seekBar.setMax(max - min);
        // The listener is set only after this call, so this starting position updates no text; the
        // views show their layout values until the slider first moves.
        seekBar.setProgress(current - min);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, whether from the user or from code, so current
                // is always up to date before the outputs are built.
                current = progress + min;

                // The thirteen ranges below do not overlap and together cover all integers, so
                // exactly one branch sets the image and text: 0–1, 2–3, 4–6, 7–10, 11–15, 16–21,
                // 22–27, 28–33, 34–40, 41–47, 48–55, 56–63, and 64 or more. For example, 30
                // matches only the 28–33 branch and shows slice8 with text a8.
                if (current <= 1) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));

                }

                if (current <= 3 && current > 1) {
                    bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));
                }

                if (current <= 6 && current >= 4) {
                    bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));
                }

                if (current <= 10 && current >= 7) {
                    bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));
                }
                if (current <= 15 && current >= 11) {
                    bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));
                }
                if (current <= 21 && current >= 16) {
                    bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));
                }
                if (current <= 27 && current >= 22) {
                    bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));
                }
                if (current <= 33 && current >= 28) {
                    bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));
                }
                if (current <= 40 && current >= 34) {
                    bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));
                }
                if (current <= 47 && current >= 41) {
                    bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));
                }
                if (current <= 55 && current >= 48) {
                    bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));
                }
                if (current <= 63 && current >= 56) {
                    bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));
                }
                // With max at 64 only the slider's end position reaches this band.
                if (current >= 64) {
                    bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));
                }

                // Each output is current times a fixed factor, formatted to two decimals; at 20
                // the lines show 10.29, 37.04 and 23.02 before their unit strings.
                meter.setText("    " + f.format(current * 0.51440) + "  " + getString(R.string.ms));
                kilo.setText("    " + f.format(current * 1.85184) + "  " + getString(R.string.kmh));
                miles.setText("    " + f.format(current * 1.150783) + "  " + getString(R.string.mph));

                // The unconverted slider value is shown with its own unit label.
                eingabe.setText("    " + current + "  " + getString(R.string.eingab));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }


            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }
    /**
     * Each tap builds a new popup from popup_menu, anchored to the tapped view, with this activity
     * handling its item clicks.
     */
    public void dropmenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
    }
    /**
     * Starts the other screen while this one stays open, so back returns here.
     */
    public void zwei(View v)
    {
        Intent tem = new Intent(this, windnormal.class);
        startActivity(tem);
    }

    /**
     * Same as dropmenu but with popup_menu2; both menus send their clicks to the one
     * onMenuItemClick switch.
     */
    public void drop(View v)
    {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu2);
        popupMenu.show();

    }

    /**
     * Every path returns true, even for ids no case matches, so each click is treated as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // This item consumes the click without starting any screen.
            case R.id.knoten:
                return true;
            case R.id.meilen:
                Intent tem = new Intent(this, mproh.class);
                startActivity(tem);
                return true;
            case R.id.meter:
                tem = new Intent(this, mpros.class);
                startActivity(tem);
                return true;
            case R.id.rate:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(browserIntent);
                return true;
            // Stores true as the first-launch flag before starting the welcome screen, then
            // finishes this activity so it is removed from the back stack.
            case R.id.help:
                PrefManager prefManager;
                // Shared preferences can be opened with the application context, which does not
                // depend on this activity staying alive.
                prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                startActivity(new Intent(Windstart.this, WelcomeActivity.class));
                finish();
                return true;
            case R.id.one2:
                Intent str = new Intent(this, About.class);
                startActivity(str);
                return true;
            case R.id.share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
                // Title, message and link are joined directly, with no separator inserted between
                // them.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_title) +
                        getString(R.string.share_message)+shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return true;
            // This case has no return of its own; after starting the screen, control continues
            // into default, which returns true.
            case R.id.kilometer:
                tem=new Intent(this,kmproh.class);
                startActivity(tem);

            default:
                return true;
        }
    }
    /**
     * These handlers start the same screens that the meter, kilometer and meilen menu items start,
     * without opening a menu.
     */
    public void ms(View v)
    {
        Intent tem = new Intent(this,mpros.class);
        startActivity(tem);
    }
    public void km(View v)
    {
        Intent tem = new Intent(this,kmproh.class);
        startActivity(tem);
    }
    public void mp(View v)
    {
        Intent tem = new Intent(this,mproh.class);
        startActivity(tem);
    }
}
