/*
 * Checks the screens where a speed is typed: after Enter, each must show the three converted
 * outputs, the band picture and the band name for the typed value. type fills ein and sends Enter.
 * assertShows then compares every view, including ein, which the screen may rewrite. Each test
 * also types a lone point, and two tests type a fraction, to check that unparsable text leaves the
 * outputs alone and that values between bounds still find a band.
 */
package de.brivivo.windmeterconverter;

import static de.brivivo.windmeterconverter.Screens.open;
import static de.brivivo.windmeterconverter.Screens.picture;
import static de.brivivo.windmeterconverter.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedScreensTest {

    /** Types into ein as a keyboard does and releases Enter on the focused field. */
    private static void type(Activity screen, String number) {
        EditText ein = screen.findViewById(R.id.ein);
        // Focus goes to ein first because the activity hands dispatched key events to the focused
        // view.
        ein.requestFocus();
        ein.setText(number);
        // The press is sent before the release so the screen sees a complete key stroke, as from a
        // real keyboard.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private static void assertShows(Activity screen, String ein, String aus1, String aus2, String aus3,
                                    int slice, int band) {
        // The expected ein text is the value as the screen writes it back, which can differ from
        // what was typed: 10 comes back as 10.0.
        assertEquals(ein, text(screen, R.id.ein));
        assertEquals(aus1, text(screen, R.id.aus1));
        assertEquals(aus2, text(screen, R.id.aus2));
        assertEquals(aus3, text(screen, R.id.aus3));
        assertEquals(slice, picture(screen));
        assertEquals(screen.getString(band), text(screen, R.id.editText));
    }

    /** Types a value that lies between two bands' written bounds: it must show its band. */
    private static void assertFractionShowsBand(Activity screen, String fraction, int slice, int band) {
        type(screen, fraction);
        assertEquals(slice, picture(screen));
        assertEquals(screen.getString(band), text(screen, R.id.editText));
    }

    /** Types a lone point, which is no number: it must leave every output as it was. */
    private static void assertPointChangesNothing(Activity screen) {
        // Every output is read before typing, so the check compares against whatever the previous
        // step left.
        String aus1 = text(screen, R.id.aus1), aus2 = text(screen, R.id.aus2), aus3 = text(screen, R.id.aus3);
        int slice = picture(screen);
        String band = text(screen, R.id.editText);
        type(screen, ".");
        // The point itself stays in the field; only the outputs must not change.
        assertEquals(".", text(screen, R.id.ein));
        assertEquals(aus1, text(screen, R.id.aus1));
        assertEquals(aus2, text(screen, R.id.aus2));
        assertEquals(aus3, text(screen, R.id.aus3));
        assertEquals(slice, picture(screen));
        assertEquals(band, text(screen, R.id.editText));
    }

    @Test
    public void windnormalConvertsTypedKnotsAndAnEmptyFieldChangesNothing() {
        windnormal screen = open(windnormal.class);
        type(screen, "10");
        assertShows(screen, "10.0", "    5.14  m/s", "    18.52  km/h", "    11.51  mph",
                R.drawable.slice4, R.string.a4);

        // An empty field must keep the outputs for 10 knots and stay empty itself.
        type(screen, "");
        assertShows(screen, "", "    5.14  m/s", "    18.52  km/h", "    11.51  mph",
                R.drawable.slice4, R.string.a4);
        // 3.5 knots lies between the written bounds of two bands and must still land in band a2.
        assertFractionShowsBand(screen, "3.5", R.drawable.slice2, R.string.a2);
        assertPointChangesNothing(screen);
    }

    @Test
    public void kmprohnormalConvertsTypedKilometresPerHour() {
        kmprohnormal screen = open(kmprohnormal.class);
        type(screen, "36");
        assertShows(screen, "36.0", "    10.00  m/s", "    19.44  kn", "    22.37  mph",
                R.drawable.slice6, R.string.a6);
        assertFractionShowsBand(screen, "5.5", R.drawable.slice2, R.string.a2);
        assertPointChangesNothing(screen);
    }

    @Test
    public void mprohnormalConvertsTypedMilesPerHour() {
        mprohnormal screen = open(mprohnormal.class);
        // 80 mph already reaches the top band, slice13 with a13.
        type(screen, "80");
        assertShows(screen, "80.0", "    35.76  m/s", "    128.74  km/h", "    69.52  kn",
                R.drawable.slice13, R.string.a13);
        assertPointChangesNothing(screen);
    }

    @Test
    public void mprosnormalConvertsTypedFractionsOfMetresPerSecond() {
        mprosnormal screen = open(mprosnormal.class);
        // The field must come back as 2.5, unchanged, since the value already carries a point.
        type(screen, "2.5");
        assertShows(screen, "2.5", "    4.86  kn", "    9.00  km/h", "    5.59  mph",
                R.drawable.slice3, R.string.a3);
        assertPointChangesNothing(screen);
    }
}
