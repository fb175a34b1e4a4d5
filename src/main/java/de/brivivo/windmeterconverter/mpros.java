/*
 * Drives the same three-way conversion and thirteen-band image choice from a SeekBar instead of
 * typed text, so the input is always a whole number from min to max. onCreate caches the views,
 * sizes the bar and attaches an anonymous listener. Every progress change then recomputes current,
 * picks an image and text pair, and rewrites all four text views. Menus and click handlers only
 * start other activities, share text or open a web page, and their targets are mpros, mproh,
 * kmproh and Wind rather than the typed-input screens.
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

public class mpros extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe, knots, kilo, miles;
    ImageView bild;
    Button button;
    DecimalFormat f;
    TextView spruch;

    /**
     * The bar's progress runs from 0 to max - min and maps to current = progress + min. With 0 and
     * 33, the bar has 34 positions.
     */
    int min = 0;
    int max = 33;
    int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpros);

        eingabe = (TextView) findViewById(R.id.ein);
        knots = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        miles = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);
        f = new DecimalFormat("#0.00");


        SeekBar simpleSeekBar = (SeekBar) findViewById(R.id.seekbar);
        // perform seek bar change listener event used for getting the progress value
        simpleSeekBar.setMax(max - min);
        // setProgress runs before the listener is attached, so it fires no update. The outputs
        // keep the layout's own text until the bar first changes.
        simpleSeekBar.setProgress(current - min);
        // The anonymous listener reads and writes the activity's fields directly, including
        // current, so each call sees the latest position.
        simpleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adding min turns the zero-based progress back into the value, and with min = 0
                // the two are equal.
                current = progress + min;
                // Because current is an int, these decimal bounds reduce to 0 | 1 | 2–3 | 4–5 |
                // 6–7 | 8–10 | 11–13 | 14–17 | 18–20 | 21–24 | 25–28 | 29–32 | 33. Each value
                // satisfies exactly one test.
                if (current < 0.2) {
                    bild.setImageResource(R.drawable.slice1);
                    spruch.setText(getString(R.string.a1));
                }
                if (current < 1.5 && current > 0.3) {
                    bild.setImageResource(R.drawable.slice2);
                    spruch.setText(getString(R.string.a2));
                }
                if (current < 3.3 && current > 1.6) {
                    bild.setImageResource(R.drawable.slice3);
                    spruch.setText(getString(R.string.a3));
                }
                if (current < 5.4 && current > 3.4) {
                    bild.setImageResource(R.drawable.slice4);
                    spruch.setText(getString(R.string.a4));
                }
                if (current < 7.9 && current > 5.5) {
                    bild.setImageResource(R.drawable.slice5);
                    spruch.setText(getString(R.string.a5));
                }
                if (current < 10.7 && current >= 8) {
                    bild.setImageResource(R.drawable.slice6);
                    spruch.setText(getString(R.string.a6));
                }
                if (current < 13.8 && current > 10.8) {
                    bild.setImageResource(R.drawable.slice7);
                    spruch.setText(getString(R.string.a7));
                }
                if (current < 17.1 && current > 13.9) {
                    bild.setImageResource(R.drawable.slice8);
                    spruch.setText(getString(R.string.a8));
                }
                if (current < 20.7 && current > 17.2) {
                    bild.setImageResource(R.drawable.slice9);
                    spruch.setText(getString(R.string.a9));
                }
                if (current < 24.4 && current > 20.8) {
                    bild.setImageResource(R.drawable.slice10);
                    spruch.setText(getString(R.string.a10));
                }
                if (current < 28.4 && current > 24.5) {
                    bild.setImageResource(R.drawable.slice11);
                    spruch.setText(getString(R.string.a11));
                }
                if (current < 32.6 && current > 28.5) {
                    bild.setImageResource(R.drawable.slice12);
                    spruch.setText(getString(R.string.a12));
                }
                if (current > 32.7) {
                    bild.setImageResource(R.drawable.slice13);
                    spruch.setText(getString(R.string.a13));
                }
                // Example at current 10: 10 × 1.944012 = 19.44012 shows 19.44, 10 × 3.6 shows
                // 36.00, and 10 × 2.237136 = 22.37136 shows 22.37.
                knots.setText("    " + f.format(current * 1.944012) + "  " + getString(R.string.eingab));
                kilo.setText("    " + f.format(current * 3.6) + "  " + getString(R.string.kmh));
                miles.setText("    " + f.format(current * 2.237136) + "  " + getString(R.string.mph));
                // Unlike the typed screens, the input view is overwritten with a padded, labelled
                // string. This works because the value comes from the bar and is never parsed
                // back.
                eingabe.setText("    " + current + "  " + getString(R.string.ms));

            }

            // Both tracking callbacks are empty. All the work happens on each progress change, so
            // the outputs follow the bar while it is dragged.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });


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
     * Does the same as dropmenu with popup_menu2. Both menus share onMenuItemClick, so an id in
     * either menu gets one action.
     */
    public void drop(View v) {
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.inflate(R.menu.popup_menu2);
        popupMenu.show();
    }

    /**
     * Switches to mprosnormal, which applies the same three factors to a typed decimal value.
     */
    public void zwei(View view) {

        Intent intent = new Intent(this, mprosnormal.class);
        startActivity(intent);
    }

    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.share: {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Joins the two share strings and the store address with nothing added between
                // them, and lets the user choose the receiving app.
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
                Intent intent4 = new Intent(this, mpros.class);
                startActivity(intent4);
                return true;
            case R.id.meilen:
                Intent intent5 = new Intent(this, mproh.class);
                startActivity(intent5);
                return true;
            case R.id.kilometer:
                Intent intent6 = new Intent(this, kmproh.class);
                startActivity(intent6);
                return true;
            case R.id.knoten:
                Intent intent7 = new Intent(this, Wind.class);
                startActivity(intent7);
                return true;
            case R.id.help:
                // Sets the first-launch flag, opens WelcomeActivity, and finishes this activity so
                // Back skips it.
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
     * These View-taking methods have the android:onClick signature, and each only starts the
     * activity named in it.
     */
    public void ms(View view) {
        Intent intent = new Intent(this, mpros.class);
        startActivity(intent);

    }

    public void km(View view) {
        Intent intent = new Intent(this, kmproh.class);
        startActivity(intent);

    }

    public void mp(View view) {
        Intent intent = new Intent(this, mproh.class);
        startActivity(intent);

    }

    /**
     * Starts Wind, the same target as the knoten menu item.
     */
    public void knot(View view) {
        Intent intent = new Intent(this, Wind.class);
        startActivity(intent);
    }
}
