/*
 * Checks that WelcomeActivity shows its intro only until Start is pressed. The first open stays
 * up, and clicking Start opens Windstart and finishes the screen. That click stored the flag as
 * false, so a second open in the same test starts Windstart and finishes at once.
 */
package de.brivivo.windmeterconverter;

import static de.brivivo.windmeterconverter.Screens.click;
import static de.brivivo.windmeterconverter.Screens.open;
import static de.brivivo.windmeterconverter.Screens.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void firstLaunchShowsIntroAndLaterLaunchesGoStraightToWindstart() {
        WelcomeActivity first = open(WelcomeActivity.class);
        assertFalse(first.isFinishing());
        assertEquals(Windstart.class.getName(), screen(click(first, R.string.start)));
        assertTrue(first.isFinishing());

        WelcomeActivity later = open(WelcomeActivity.class);
        assertTrue(later.isFinishing());
        // The later open starts Windstart on its own, without any click, before finishing.
        assertEquals(Windstart.class.getName(), screen(shadowOf(later).getNextStartedActivity()));
    }
}
