/*
 * Converts a km/h value typed into the input field into three other speeds and chooses one of
 * thirteen images with matching text from the value. Nothing happens while typing. onKeyUp reacts
 * only to Enter: it parses the field into the shared current field, writes the three results and
 * reformats the input. onCreate only looks up the views and builds the formatter. Popup menus and
 * the remaining click handlers start other screens, or share, rate, show help and show about.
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

public class kmprohnormal extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {

    TextView eingabe;
    TextView meter;
    TextView knots;
    TextView miles;
    DecimalFormat f;
    TextView spruch;
    ImageView bild;
    Button button;
    /**
     * Holds the last input that parsed. A failed parse leaves it, and every output, unchanged.
     */
    double current;



    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kmprohnormal);
        eingabe = (TextView) findViewById(R.id.ein);
        meter = (TextView) findViewById(R.id.aus1);
        knots = (TextView) findViewById(R.id.aus2);
        miles = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);
        f = new DecimalFormat("#0.00");


    }

    /**
     * Opens popup_menu anchored at the tapped view. Clicks are routed to onMenuItemClick because
     * this activity is the listener.
     */
    public void dropmenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }
    /**
     * Same as dropmenu but with popup_menu2; both menus are resolved by one switch.
     */
    public void drop(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu2);
        popup.show();
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Same cases as the seek-bar screen, but the unit items start different targets. Every id,
        // known or not, returns true.
        switch (item.getItemId()) {
            // Resets the first-launch flag so the welcome screen shows again, then finishes this
            // screen so going back skips it.
            case R.id.help:
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                Intent i = new Intent(kmprohnormal.this, WelcomeActivity.class);
                startActivity(i);
                finish();
                return true;
            case R.id.share:
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = getString(R.string.share_title)+getString(R.string.share_message)+"https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share using"));
                return true;

            case R.id.rate:
                Intent intent1 = new  Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(intent1);
                return true;
            case R.id.one2:
                Intent intent = new Intent(kmprohnormal.this, About.class);
                startActivity(intent);
                return true;
            // Choosing the current unit starts a fresh instance of this screen.
            case R.id.kilometer:
                Intent intent2 = new Intent(kmprohnormal.this, kmprohnormal.class);
                startActivity(intent2);
                return true;
            case R.id.knoten:
                Intent intent3 = new Intent(kmprohnormal.this, windnormal.class);
                startActivity(intent3);
                return true;
            case R.id.meilen:
                Intent intent4 = new Intent(kmprohnormal.this, mprohnormal.class);
                startActivity(intent4);
                return true;
            case R.id.meter:
                Intent intent5 = new Intent(kmprohnormal.this, mprosnormal.class);
                startActivity(intent5);
                return true;

            default:
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the release of Enter is handled, so the conversion runs once per press after the
        // key comes up. All other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // This local formatter uses the same two-decimal pattern and hides the field f.
                // Output separators follow the default locale, but parseDouble below accepts only
                // a point, so typing 3,5 is rejected.
                DecimalFormat f = new DecimalFormat("#0.00");
                String tvalue = eingabe.getText().toString();
                System.out.println(tvalue);
                // Empty input skips all updates, but Enter is still consumed. Text that is not a
                // number, such as a lone point, is skipped the same way.
                if( !tvalue.equals("") )
                {
                    try {
                        // Parses the whole field text. parseDouble trims surrounding spaces, and
                        // forms such as 1e2 also pass.
                        current = Double.parseDouble(eingabe.getText().toString());
                    } catch (NumberFormatException e) {
                        return true;
                    }



                        // For input 36: 36 / 3.6 = 10.00, 36 × 0.540003 = 19.44 and 36 × 0.621427
                        // = 22.37, each followed by its unit string.
                        meter.setText("    "+f.format(current / 3.6)+"  "+getString(R.string.ms));
                        knots.setText("    "+f.format(current * 0.540003)+"  "+getString(R.string.eingab));
                        miles.setText("    "+f.format(current * 0.621427)+"  "+getString(R.string.mph));
                        // Writes back the parsed double in place of what the user typed, so 36
                        // becomes 36.0 and 1e2 becomes 100.0.
                        eingabe.setText(""+current);

                    // These are separate ifs; each band runs up to the next band's lower bound. At
                    // exactly 1 both this and the next branch match, and the later one wins, leaving
                    // slice2 and a2.
                    if (current <= 1 ) {
                        // Negative input such as -5 matches only this band, so it shows slice1 and
                        // a1.
                        bild.setImageResource(R.drawable.slice1);
                        spruch.setText(getString(R.string.a1));}
                    if (current < 6 && current >= 1) {bild.setImageResource(R.drawable.slice2);
                        spruch.setText(getString(R.string.a2));}
                    // The half-open bands accept fractions: 11.5 falls in [6, 12) and picks
                    // slice3, a value the whole-number seek bar cannot produce.
                    if (current < 12 && current >= 6) {bild.setImageResource(R.drawable.slice3);
                        spruch.setText(getString(R.string.a3));}
                    if (current < 20 && current >= 12) {bild.setImageResource(R.drawable.slice4);
                        spruch.setText(getString(R.string.a4));}
                    if (current < 29 && current >= 20) {bild.setImageResource(R.drawable.slice5);
                        spruch.setText(getString(R.string.a5));}
                    if (current < 39 && current >= 29) {bild.setImageResource(R.drawable.slice6);
                        spruch.setText(getString(R.string.a6));}
                    if (current < 50 && current >= 39) {bild.setImageResource(R.drawable.slice7);
                        spruch.setText(getString(R.string.a7));}
                    if (current < 62 && current >= 50) {bild.setImageResource(R.drawable.slice8);
                        spruch.setText(getString(R.string.a8));}
                    if (current < 75 && current >= 62) {bild.setImageResource(R.drawable.slice9);
                        spruch.setText(getString(R.string.a9));}
                    if (current < 89 && current >= 75) {bild.setImageResource(R.drawable.slice10);
                        spruch.setText(getString(R.string.a10));}
                    if (current < 103 && current >= 89) {bild.setImageResource(R.drawable.slice11);
                        spruch.setText(getString(R.string.a11));}
                    if (current < 118 && current >= 103) {bild.setImageResource(R.drawable.slice12);
                        spruch.setText(getString(R.string.a12));}
                    // Everything from 118 up, with no upper limit, gets slice13 and a13.
                    if (current >= 118) {bild.setImageResource(R.drawable.slice13);
                        spruch.setText(getString(R.string.a13));}

                }
                return true;


            default:
                return super.onKeyUp(keyCode, event);
        }
    }
    /**
     * These handlers start the same targets as the matching menu cases. speed alone opens the
     * seek-bar km/h screen, kmproh.
     */
    public void ms(View view) {
        Intent intent = new Intent(kmprohnormal.this, mprosnormal.class);
        startActivity(intent);
    }
    public void speed(View view) {
        Intent intent = new Intent(kmprohnormal.this, kmproh.class);
        startActivity(intent);
    }
    public void km(View view) {
        Intent intent = new Intent(kmprohnormal.this, kmprohnormal.class);
        startActivity(intent);
    }
    public void mp(View view) {
        Intent intent = new Intent(kmprohnormal.this, mprohnormal.class);
        startActivity(intent);
    }
    public void knot(View view) {
        Intent intent = new Intent(kmprohnormal.this, windnormal.class);
        startActivity(intent);
    }


}
