/*
 * Converts a wind speed typed into a text field into three other units and shows a matching
 * picture and text for the speed band it falls in. Pressing Enter drives the work: onKeyUp parses
 * the field into the shared field current, writes the three converted values, rewrites the field
 * and picks one of thirteen image/text pairs. Two popup menus and four view handlers only start
 * other activities, and all popup items from both menus go to the same onMenuItemClick.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.text.DecimalFormat;

public class windnormal extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    EditText eingabe;
    TextView meter, kilo, miles,spruch;
    Button button;
    ImageView bild;
    /**
     * Last value parsed on Enter; it is only updated when parsing succeeds, so a bad entry keeps
     * the previous value.
     */
    double current;
    // erzeuge Formatierung
    DecimalFormat f;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_windnormal);

        // Views are looked up once here after setContentView; onKeyUp writes to them on every
        // Enter, so the layout must supply each of these ids.
        eingabe = (EditText) findViewById(R.id.ein);
        meter = (TextView) findViewById(R.id.aus1);
        kilo = (TextView) findViewById(R.id.aus2);
        miles = (TextView) findViewById(R.id.aus3);
        spruch = (TextView) findViewById(R.id.editText);
        bild = (ImageView) findViewById(R.id.imageView);
        button = (Button) findViewById(R.id.button);

        // erzeuge Formatierung
        f = new DecimalFormat("#0.00");
        eingabe.requestFocus();

    }

    /**
     * Shows the first popup menu anchored at the tapped view, with this activity as listener.
     */
    public void dropmenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu);
        popup.show();
    }

    /**
     * Same as dropmenu but with the second menu resource; both menus share one listener, so their
     * item ids must not clash.
     */
    public void drop(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.popup_menu2);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.knoten:
                // Starts another instance of this same activity on top of the current one.
                startActivity(new Intent(this, windnormal.class));
                return true;
            case R.id.meter:
                startActivity(new Intent(this, mprosnormal.class));
                return true;
            case R.id.kilometer:
                startActivity(new Intent(this, kmprohnormal.class));
                return true;
            case R.id.meilen:
                startActivity(new Intent(this, mprohnormal.class));
                return true;
            // Resets the first-launch flag so the intro screens show again, then finishes this
            // activity so Back does not return to it.
            case R.id.help:
                // show the intro screens again
                PrefManager prefManager = new PrefManager(getApplicationContext());
                prefManager.setFirstTimeLaunch(true);
                startActivity(new Intent(this, WelcomeActivity.class));
                finish();
                return true;
            case R.id.one2:
                startActivity(new Intent(this, About.class));
                return true;
            case R.id.rate:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter"));
                startActivity(browserIntent);
                return true;
            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The two strings and the store link are joined with no separator added, so any
                // spacing must come from the string resources.
                String appname = getString(R.string.share_title) + getString(R.string.share_message)
                        + "https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
                sendIntent.putExtra(Intent.EXTRA_TEXT, appname);
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share using"));
                return true;
            default:
                // Unknown items are still reported as handled.
                return true;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only Enter is handled; every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                DecimalFormat f = new DecimalFormat("#0.00");
                String ein = eingabe.getText().toString();
                System.out.println(ein);
                // Empty input, or text that is no number, consumes the Enter key and leaves all
                // outputs unchanged.
                if (ein.equals("")) {
                    return true;}
                else {
                try {
                    // Double.parseDouble also accepts text such as "NaN" or "Infinity"; NaN
                    // matches none of the bands below, so the image and text stay as they were,
                    // while Infinity falls in the top band.
                    current = Double.parseDouble(eingabe.getText().toString());
                } catch (NumberFormatException e) {
                    return true;
                }
                // Each output is the input times a fixed factor with two decimals; for input 10
                // this gives 5.14, 18.52 and 11.51.
                meter.setText("    " + f.format(current * 0.5144) + "  " + getString(R.string.ms ));
                kilo.setText("    " + f.format(current * 1.85184) + "  " + getString(R.string.kmh));
                miles.setText("    " + f.format(current * 1.150783) + "  " + getString(R.string.mph));
                // Writes the parsed number back in Java's double form, so typing 10 leaves 10.0 in
                // the field.
                eingabe.setText("" + current);
                // The bands are checked one after another, not as else-if, so at exactly 1.0 both
                // the first and second branches run and the second wins, leaving slice2; negative
                // values fall in the first band.
                if (current <= 1.0)
                {bild.setImageResource(R.drawable.slice1); spruch.setText(getString(R.string.a1));}
                if (current < 4.0 && current >=1.0)
                {bild.setImageResource(R.drawable.slice2); spruch.setText(getString(R.string.a2));}
                if (current < 7.0 && current >=4.0) {bild.setImageResource(R.drawable.slice3); spruch.setText(getString(R.string.a3));}
                // Example: input 10 lies in the band from 7 up to but not including 11, so slice4
                // and text a4 are shown.
                if (current < 11.0 && current >=7.0) {bild.setImageResource(R.drawable.slice4); spruch.setText(getString(R.string.a4));}
                if (current < 16.0 && current >=11.0) {bild.setImageResource(R.drawable.slice5); spruch.setText(getString(R.string.a5));}
                if (current < 22.0 && current >=16.0) {bild.setImageResource(R.drawable.slice6); spruch.setText(getString(R.string.a6));}
                if (current < 28.0 && current >=22.0) {bild.setImageResource(R.drawable.slice7); spruch.setText(getString(R.string.a7));}
                if (current < 34.0 && current >=28.0) {bild.setImageResource(R.drawable.slice8); spruch.setText(getString(R.string.a8));}
                if (current < 41.0 && current >=34.0) {bild.setImageResource(R.drawable.slice9); spruch.setText(getString(R.string.a9));}
                if (current < 48.0 && current >=41.0) {bild.setImageResource(R.drawable.slice10); spruch.setText(getString(R.string.a10));}
                if (current < 56.0 && current >=48.0) {bild.setImageResource(R.drawable.slice11); spruch.setText(getString(R.string.a11));}
                if (current < 64.0 && current >=56.0) {bild.setImageResource(R.drawable.slice12); spruch.setText(getString(R.string.a12));}
                if (current >=64.0) {bild.setImageResource(R.drawable.slice13); spruch.setText(getString(R.string.a13));}

            }
            // Enter is consumed even when no value was shown.
            return true;
        default:
            return super.onKeyUp(keyCode, event);


    }}

    /**
     * These four methods take a View so they can serve as click handlers; each only opens another
     * activity.
     */
    public void speed(View view) {
        startActivity(new Intent(this, Wind.class));}
    public void ms(View view) {
        startActivity(new Intent(this, mprosnormal.class));
    }
    public void km(View view) {
        startActivity(new Intent(this, kmprohnormal.class));
    }
    public void mp(View view) {
        startActivity(new Intent(this, mprohnormal.class));
    }
}
