/*
 * Converts a typed speed into three other units when Enter is released, and picks one of thirteen
 * image and text pairs from fractional band bounds. onKeyUp parses eingabe into the field current,
 * writes the scaled results, and then runs the band tests on that same current. It uses the same
 * three factors as mpros, but keeps the decimal input instead of a whole-number slider position.
 * Menus and click handlers only start other activities, share text or open a web page, and
 * onCreate must run first because every handler relies on the views it caches.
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

public class mprosnormal extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe, knots, kilo, miles;
    ImageView bild;
    Button button;
    DecimalFormat f;
    /**
     * Holds the last successfully parsed input. onKeyUp assigns it before any read, so the outputs
     * and bands always match the number just converted.
     */
    double current;
    TextView spruch;


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define every id looked up below. findViewById returns null for a missing
        // id, and the first handler to use that view would throw.
        setContentView(R.layout.activity_mprosnormal);

        eingabe = (TextView) findViewById(R.id.ein);
        knots = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        miles = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);
        f = new DecimalFormat("#0.00");


    }

    /**
     * Anchors a popup built from popup_menu to the tapped view, with this activity handling its
     * clicks.
     */
    public void dropmenu(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
    }

    /**
     * Does the same as dropmenu with popup_menu2. Both menus share one click handler, so an id in
     * either menu gets the same action.
     */
    public void drop(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu2);
        popupMenu.show();
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the two share strings followed directly by the store address.
                // createChooser asks for the receiving app each time.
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
                // Starts another instance of this activity, whose views begin again from the
                // layout.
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
                // Sets the first-launch flag through PrefManager, opens WelcomeActivity, and then
                // finishes this activity so Back does not return here.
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
            // This local formatter shadows the field f. "#0.00" keeps at least one integer digit
            // and exactly two decimals, rounding half-even, so 0.5 shows as 0.50.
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

                    // Example for input 10: 10 × 1.944012 = 19.44012 shows 19.44, 10 × 3.6 shows
                    // 36.00, and 10 × 2.237136 = 22.37136 shows 22.37. Each result is padded and
                    // followed by its unit string.
                    knots.setText("    " + f.format(current * 1.944012) + "  " + getString(R.string.eingab));
                    kilo.setText("    " + f.format(current * 3.6) + "  " + getString(R.string.kmh));
                    miles.setText("    " + f.format(current * 2.237136) + "  " + getString(R.string.mph));
                    // Writes the input back via Double's string form, so typing 10 leaves 10.0 in
                    // the field.
                    eingabe.setText("" + current);
                }
                // Each band runs up to the next band's lower bound, so values such as 0.25 or 10.75
                // fall in the band below them. A bound value like 1.5 matches exactly one band.
                // Negative values land in this first band.
                if (current < 0.3) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));
                }
                if (current < 1.6 && current >= 0.3) {
                    bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));
                }
                if (current < 3.4 && current >= 1.6) {
                    bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));
                }
                if (current < 5.5 && current >= 3.4) {
                    bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));
                }
                if (current < 8 && current >= 5.5) {
                    bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));
                }
                if (current < 10.8 && current >= 8) {
                    bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));
                }
                if (current < 13.9 && current >= 10.8) {
                    bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));
                }
                if (current < 17.2 && current >= 13.9) {
                    bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));
                }
                if (current < 20.8 && current >= 17.2) {
                    bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));
                }
                if (current < 24.5 && current >= 20.8) {
                    bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));
                }
                if (current < 28.5 && current >= 24.5) {
                    bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));
                }
                if (current < 32.7 && current >= 28.5) {
                    bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));
                }
                // This top band is open-ended, so Infinity, which parseDouble accepts, lands here
                // too.
                if (current >= 32.7) {
                    bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));
                }
            }
            return true;
        } else
            return super.onKeyUp(keyCode, event);
    }

    /**
     * Starts mpros, which takes the same conversion from a whole-number SeekBar position instead
     * of typed text.
     */
    public void speed(View view) {
        Intent intent = new Intent(this, mpros.class);
        startActivity(intent);
    }

    /**
     * This and the next View-taking methods have the android:onClick signature, and each only
     * starts the activity named in it. ms reopens this same screen.
     */
    public void ms(View view) {

        Intent intent = new Intent(this, mprosnormal.class);
        startActivity(intent);

    }

    public void km(View view) {
        Intent intent = new Intent(this, kmprohnormal.class);
        startActivity(intent);

    }

    public void mp(View view) {
        Intent intent = new Intent(this, mprohnormal.class);
        startActivity(intent);

    }

    /**
     * Starts windnormal, the same target as the knoten menu item.
     */
    public void knot(View view) {
        Intent intent = new Intent(this, windnormal.class);
        startActivity(intent);
    }
}
