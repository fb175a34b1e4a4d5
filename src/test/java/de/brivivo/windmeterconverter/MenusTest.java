/*
 * Checks the menus and buttons shared by the converter screens by opening each screen under
 * Robolectric and driving it through Screens. Each test clicks a button or picks a popup item,
 * then compares the intent the screen started with the expected class, action, type or data. A
 * null intent means nothing was started. The unit test walks the SWITCHING table row by row. The
 * share, rate and help tests repeat over all nine SCREENS, and the remaining tests follow the
 * About, Impressum and banner paths from the start screen.
 */
package de.brivivo.windmeterconverter;

import static de.brivivo.windmeterconverter.Screens.click;
import static de.brivivo.windmeterconverter.Screens.menu;
import static de.brivivo.windmeterconverter.Screens.open;
import static de.brivivo.windmeterconverter.Screens.pick;
import static de.brivivo.windmeterconverter.Screens.screen;
import static de.brivivo.windmeterconverter.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    /**
     * Store page address for this app's own package id: share must append it to its message and
     * rate must view it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=de.brivivo.windmeterconverter";
    /**
     * Every screen that carries the Units and More buttons; share, rate and help are checked on
     * each of these nine.
     */
    private static final List<Class<? extends AppCompatActivity>> SCREENS = Arrays.asList(Windstart.class,
            Wind.class, kmproh.class, mproh.class, mpros.class, windnormal.class, kmprohnormal.class,
            mprohnormal.class, mprosnormal.class);
    /**
     * UNIT_ITEMS and UNIT_WORDS follow the order of columns 1 to 4 of SWITCHING, so one index
     * names the same unit as a menu item, as a button word and as a table column; index 0 is
     * knots.
     */
    private static final int[] UNIT_ITEMS = {R.id.knoten, R.id.kilometer, R.id.meilen, R.id.meter};
    private static final int[] UNIT_WORDS = {R.string.eingab, R.string.kmh, R.string.mph, R.string.ms};
    /**
     * Per screen: what knoten, kilometer, meilen and meter open (null: the screen stays), whether it has a
     * knots button, and what its Type or Slider button opens.
     */
    private static final Object[][] SWITCHING = {
            {Windstart.class, null, kmproh.class, mproh.class, mpros.class, false, R.string.typed, windnormal.class},
            {Wind.class, null, kmproh.class, mproh.class, mpros.class, false, R.string.typed, windnormal.class},
            {kmproh.class, Wind.class, kmproh.class, mproh.class, mpros.class, true, R.string.typed, kmprohnormal.class},
            {mproh.class, Wind.class, kmproh.class, mproh.class, mpros.class, true, R.string.typed, mprohnormal.class},
            {mpros.class, Wind.class, kmproh.class, mproh.class, mpros.class, true, R.string.typed, mprosnormal.class},
            {windnormal.class, windnormal.class, kmprohnormal.class, mprohnormal.class, mprosnormal.class, false,
                    R.string.slider, Wind.class},
            {kmprohnormal.class, windnormal.class, kmprohnormal.class, mprohnormal.class, mprosnormal.class, true,
                    R.string.slider, kmproh.class},
            {mprohnormal.class, windnormal.class, kmprohnormal.class, mprohnormal.class, mprosnormal.class, true,
                    R.string.slider, mproh.class},
            {mprosnormal.class, windnormal.class, kmprohnormal.class, mprohnormal.class, mprosnormal.class, true,
                    R.string.slider, mpros.class},
    };

    /**
     * Turns a table cell into the class name that Screens.screen reports, keeping null as null, so
     * "the screen stays" compares equal to an intent that was never started.
     */
    private static String name(Object screen) {
        return screen == null ? null : ((Class<?>) screen).getName();
    }

    @Test
    public void unitMenusAndButtonsOpenTheScreensTheCodeNames() {
        for (Object[] row : SWITCHING) {
            // The cast cannot be checked because the table holds Object cells; column 0 of every
            // row holds an activity class.
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = open((Class<? extends AppCompatActivity>) row[0]);
            String where = ((Class<?>) row[0]).getSimpleName();
            HashSet<Integer> ids = new HashSet<>();
            for (int word : new int[] {R.string.units, R.string.more}) {
                Menu menu = menu(screen, word).getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    // Both popups together must hold each id only once: add returns false on a
                    // repeat, so an id found in both Units and More, or twice in one menu, fails
                    // here.
                    assertTrue(where, ids.add(menu.getItem(i).getItemId()));
                }
            }
            // The set must be exactly these eight ids, so an extra or absent item fails as well.
            assertEquals(where, new HashSet<>(Arrays.asList(R.id.knoten, R.id.kilometer, R.id.meilen, R.id.meter,
                    R.id.share, R.id.rate, R.id.help, R.id.one2)), ids);

            // Each unit is reached twice, once from the Units popup and once from its button, and
            // both routes must lead to the same screen; in the kmproh row, for example, knoten
            // leads to Wind and meter leads to mpros.
            for (int unit = 0; unit < 4; unit++) {
                assertEquals(where, name(row[1 + unit]), screen(pick(screen, menu(screen, R.string.units), UNIT_ITEMS[unit])));
                // Column 5 gates only the knots button; the other three unit buttons are expected
                // on every screen. Windstart has no knots button, so only its menu route is
                // checked, where knoten starts nothing and both sides are null.
                if (unit > 0 || (Boolean) row[5]) {
                    assertEquals(where, name(row[1 + unit]), screen(click(screen, UNIT_WORDS[unit])));
                }
            }
            // Column 6 is the word on the switch button, Type on slider screens and Slider on
            // typed ones, and column 7 is where it leads, e.g. kmprohnormal back to kmproh.
            assertEquals(where, name(row[7]), screen(click(screen, (Integer) row[6])));
        }
    }

    @Test
    public void shareOffersTheStoreLinkThroughAChooser() {
        for (Class<? extends AppCompatActivity> type : SCREENS) {
            AppCompatActivity screen = open(type);
            // Share must wrap its send intent in a chooser instead of starting it directly.
            Intent chooser = pick(screen, menu(screen, R.string.more), R.id.share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // The title, message and address are joined with nothing between them, so any spacing
            // has to be inside the string resources.
            assertEquals(screen.getString(R.string.share_title) + screen.getString(R.string.share_message) + STORE,
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateViewsTheStoreLink() {
        for (Class<? extends AppCompatActivity> type : SCREENS) {
            AppCompatActivity screen = open(type);
            Intent rate = pick(screen, menu(screen, R.string.more), R.id.rate);
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(Uri.parse(STORE), rate.getData());
        }
    }

    @Test
    public void helpShowsTheIntroAgainAndFinishesTheScreen() {
        for (Class<? extends AppCompatActivity> type : SCREENS) {
            AppCompatActivity screen = open(type);
            // The flag is cleared first, so the later WelcomeActivity check can pass only if help
            // sets it back.
            new PrefManager(screen).setFirstTimeLaunch(false);
            Intent help = pick(screen, menu(screen, R.string.more), R.id.help);
            assertEquals(name(WelcomeActivity.class), screen(help));
            assertTrue(screen.isFinishing());
            // WelcomeActivity finishes at once while the flag is false, so staying open proves
            // that help set the flag to true before leaving.
            assertFalse(type.getSimpleName(), open(WelcomeActivity.class, help).isFinishing());
        }
    }

    @Test
    public void aboutOpensImpressumWhichScrollsItsTextAndBothGoBack() {
        Windstart start = open(Windstart.class);
        Intent about = pick(start, menu(start, R.string.more), R.id.one2);
        assertEquals(name(About.class), screen(about));

        Activity aboutScreen = open(About.class, about);
        Intent impressum = click(aboutScreen, R.string.imprint);
        assertEquals(name(Impressum.class), screen(impressum));
        // Back on About starts no activity, so click returns null, and the screen finishes
        // instead.
        assertNull(click(aboutScreen, R.string.back));
        assertTrue(aboutScreen.isFinishing());

        Activity impressumScreen = open(Impressum.class, impressum);
        assertEquals(impressumScreen.getString(R.string.imprin), text(impressumScreen, R.id.textView6));
        // The imprint text must scroll inside its own view rather than the whole screen.
        assertTrue(((TextView) impressumScreen.findViewById(R.id.textView6)).getMovementMethod()
                instanceof ScrollingMovementMethod);
        click(impressumScreen, R.string.back);
        assertTrue(impressumScreen.isFinishing());
    }

    @Test
    public void bannerOnTheStartScreenOpensItsStoreLinkAndCloses() {
        Windstart start = open(Windstart.class);
        View banner = start.findViewById(R.id.werbung);
        // The link sits on anzeige, while close hides the surrounding werbung view.
        assertTrue(start.findViewById(R.id.anzeige).performClick());
        Intent store = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The banner points at another package's store page, not at STORE.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=de.brivivo.trimmmaster"), store.getData());

        assertTrue(start.findViewById(R.id.close).performClick());
        // The banner must be GONE, not merely invisible, so it gives up its space in the layout.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
