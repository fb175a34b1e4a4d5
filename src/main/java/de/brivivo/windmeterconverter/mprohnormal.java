/*
 * Converts a typed speed into three other units and picks one of thirteen image and text pairs by
 * banding the typed value. When Enter is released, onKeyUp parses eingabe into the field current,
 * writes the three scaled results, and then runs the band tests on that same current. The two
 * popup menus and the View-taking handlers only start other activities, share text or open a web
 * page, and onMenuItemClick serves both menus. onCreate must run first, because every handler uses
 * the views it looks up.
 */
package de.brivivo.windmeterconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.text.DecimalFormat;

public class mprohnormal extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe, meter, kilo, knots;
    ImageView bild;
    Button button;
    DecimalFormat f;
    /**
     * Holds the last successfully parsed input. onKeyUp writes it before reading it, so the band
     * tests always see the value just converted.
     */
    double current;
    TextView spruch;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below. findViewById returns null for a missing
        // id, and the first handler to use that view would then throw.
        setContentView(R.layout.activity_mprohnormal);

        eingabe = (TextView) findViewById(R.id.ein);
        meter = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        knots = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);
        f = new DecimalFormat("#0.00");


    }

    /**
     * Anchors a popup built from popup_menu to the tapped view. Its clicks come back through
     * onMenuItemClick.
     */
    public void dropmenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
    }

    /**
     * Does the same as dropmenu with popup_menu2. Both menus share one click handler, so an id
     * found in either menu gets the same action.
     */
    public void drop(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu2);
        popupMenu.show();
    }

    /**
     * Returns true for every id, unknown ones included, so each menu click counts as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share: {
                // Builds a plain-text ACTION_SEND whose text is the two share strings followed
                // directly by the store address. createChooser lets the user pick the receiving
                // app each time.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_title) + getString(R.string.share_message) + "https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                return true;

            }
            case R.id.rate:

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(intent);
                return true;
            case R.id.one2:
                Intent intent3 = new Intent(this, About.class);
                startActivity(intent3);
                return true;
            case R.id.meter:
                Intent intent4 = new Intent(this, mprosnormal.class);
                startActivity(intent4);
                return true;
            case R.id.meilen:
                Intent intent5 = new Intent(this, mprohnormal.class);
                startActivity(intent5);
                return true;
            case R.id.kilometer:
                Intent intent6 = new Intent(this, kmprohnormal.class);
                startActivity(intent6);
                return true;
            case R.id.knoten:
                Intent intent7 = new Intent(this, windnormal.class);
                startActivity(intent7);
                return true;
            case R.id.help:
                // Sets the first-launch flag through PrefManager before opening WelcomeActivity.
                // It then finishes this activity, so Back does not return here.
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
                return true;
            default:
                return true;
        }

    }

    /**
     * Only KEYCODE_ENTER is consumed, and every other key goes to the superclass. Enter returns
     * true even when the text is empty or cannot be parsed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // This local formatter shadows the field f. The pattern "#0.00" keeps at least one
            // integer digit and exactly two decimals, using DecimalFormat's default half-even
            // rounding, so 0.5 shows as 0.50.
            DecimalFormat f = new DecimalFormat("#0.00");
            String ein = eingabe.getText().toString();
            System.out.println(ein);
            // Empty text, or text that Double.parseDouble does not accept, is skipped and leaves
            // all outputs unchanged.
            if (!ein.equals("")) {
                {
                    try {
                        current = Double.parseDouble(eingabe.getText().toString());
                    } catch (NumberFormatException e) {
                        return true;
                    }
                    // Example for input 10: 10 × 0.447 shows 4.47, 10 × 1.6092 = 16.092 shows
                    // 16.09, and 10 × 0.868974 = 8.68974 shows 8.69. Each result gets four leading
                    // spaces and is followed by its unit string.
                    meter.setText("    " + f.format(current * 0.447) + "  " + getString(R.string.ms));
                    kilo.setText("    " + f.format(current * 1.6092) + "  " + getString(R.string.kmh));
                    knots.setText("    " + f.format(current * 0.868974) + "  " + getString(R.string.eingab));
                    // Writes the input back via Double's string form, so typing 10 leaves 10.0 in
                    // the field.
                    eingabe.setText("" + current);
                }
                // The tests are separate ifs, not else-if, so a later match overwrites an earlier
                // one. At exactly 1, both this test and the next one hold, and slice2 with a2 is
                // what remains. NaN passes parseDouble but fails every test, so the image and text
                // stay unchanged.
                if (current <= 1) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));
                }
                // Each later band runs up to the next one's lower bound, so a value such as 3.5 or
                // 7.2 falls in the band below it.
                if (current < 4 && current >= 1) {
                    bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));
                }
                if (current < 8 && current >= 4) {
                    bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));
                }
                if (current < 13 && current >= 8) {
                    bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));
                }
                if (current < 18 && current >= 13) {
                    bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));
                }
                if (current < 25 && current >= 18) {
                    bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));
                }
                if (current < 31 && current >= 25) {
                    bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));
                }
                if (current < 39 && current >= 31) {
                    bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));
                }
                if (current < 47 && current >= 39) {
                    bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));
                }
                if (current < 55 && current >= 47) {
                    bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));
                }
                if (current < 64 && current >= 55) {
                    bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));
                }
                if (current < 74 && current >= 64) {
                    bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));
                }
                // This top band is open-ended, so Infinity, which parseDouble accepts, lands here
                // too.
                if (current >= 74) {
                    bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));
                }
            }
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }

    /**
     * These View-taking methods have the signature Android needs for android:onClick handlers.
     * Each one only starts an activity, and speed is this file's one route to mproh.
     */
    public void speed(View view) {
        Intent intent = new Intent(this, mproh.class);
        startActivity(intent);
    }

    public void ms(View view) {
        Intent intent = new Intent(this, mprosnormal.class);
        startActivity(intent);

    }

    public void km(View view) {
        Intent intent = new Intent(this, kmprohnormal.class);
        startActivity(intent);

    }

    /**
     * Starts another mprohnormal over this one, just as the meilen menu item does.
     */
    public void mp(View view) {
        Intent intent = new Intent(this, mprohnormal.class);
        startActivity(intent);

    }

    public void knot(View view) {
        Intent intent = new Intent(this, windnormal.class);
        startActivity(intent);
    }
}
