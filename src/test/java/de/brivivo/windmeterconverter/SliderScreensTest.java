/*
 * Checks the slider screens: moving the seek bar must rewrite the input label, the three converted
 * outputs, the band picture and the band name. Each test opens one screen and calls slide with the
 * value to set, the texts expected at that value and the slider's top. Screens reads the texts and
 * the drawable id of the picture.
 */
package de.brivivo.windmeterconverter;

import static de.brivivo.windmeterconverter.Screens.open;
import static de.brivivo.windmeterconverter.Screens.picture;
import static de.brivivo.windmeterconverter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderScreensTest {

    /**
     * Moves the slider to value, checks every output, then checks that the top value is the last band
     * and that every lower value, reached from the top, shows a band of its own.
     */
    private static void slide(Activity screen, int label, int value, String input, String aus1, String aus2,
                              String aus3, int slice, int band, int top) {
        SeekBar seekBar = screen.findViewById(R.id.seekbar);
        // Setting progress notifies the screen's listener, which fills every view checked below.
        seekBar.setProgress(value);
        assertEquals(input, text(screen, label));
        assertEquals(aus1, text(screen, R.id.aus1));
        assertEquals(aus2, text(screen, R.id.aus2));
        assertEquals(aus3, text(screen, R.id.aus3));
        assertEquals(slice, picture(screen));
        // The band name is a string resource, so it is resolved before it is compared with
        // editText.
        assertEquals(screen.getString(band), text(screen, R.id.editText));

        seekBar.setProgress(seekBar.getMax());
        // The top is fixed per unit: 64 for knots, 118 for km/h, 74 for mph and 33 for m/s. The
        // thirteenth band must lie there.
        assertEquals(top, seekBar.getMax());
        assertEquals(R.drawable.slice13, picture(screen));
        assertEquals(screen.getString(R.string.a13), text(screen, R.id.editText));
        for (int below = 0; below < top; below++) {
            // A SeekBar notifies only on a change, so each lower value is reached from the top.
            // This also starts every step from slice13, so a picture left unchanged fails.
            seekBar.setProgress(top);
            seekBar.setProgress(below);
            assertNotEquals("band at " + below, R.drawable.slice13, picture(screen));
        }
    }

    @Test
    public void windstartConvertsKnots() {
        slide(open(Windstart.class), R.id.o, 20, "    20  kn", "    10.29  m/s", "    37.04  km/h",
                "    23.02  mph", R.drawable.slice6, R.string.a6, 64);
    }

    @Test
    public void windConvertsKnots() {
        slide(open(Wind.class), R.id.o, 13, "    13  kn", "    6.69  m/s", "    24.07  km/h",
                "    14.96  mph", R.drawable.slice5, R.string.a5, 64);
    }

    @Test
    public void kmprohConvertsKilometresPerHour() {
        // 36 km/h divided by 3.6 gives exactly 10 m/s, which the screen shows to two decimal
        // places.
        slide(open(kmproh.class), R.id.ein, 36, "    36  km/h", "    10.00  m/s", "    19.44  kn",
                "    22.37  mph", R.drawable.slice6, R.string.a6, 118);
    }

    @Test
    public void mprohConvertsMilesPerHour() {
        slide(open(mproh.class), R.id.ein, 10, "    10  mph", "    4.47  m/s", "    16.09  km/h",
                "    8.69  kn", R.drawable.slice4, R.string.a4, 74);
    }

    @Test
    public void mprosConvertsMetresPerSecond() {
        slide(open(mpros.class), R.id.ein, 10, "    10  m/s", "    19.44  kn", "    36.00  km/h",
                "    22.37  mph", R.drawable.slice6, R.string.a6, 33);
    }
}
