package de.brivivo.windmeterconverter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;

/** Drives the screens as a user does: opens them, clicks their buttons by word, picks menu items. */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the button with this word on it and returns the intent it started, if any. */
    static Intent click(Activity activity, int word) {
        String text = activity.getString(word);
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                assertTrue(view.performClick());
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Opens the popup menu behind the button with this word. */
    static PopupMenu menu(Activity activity, int word) {
        click(activity, word);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /** Picks an item of a shown popup menu and returns the intent it started, if any. */
    static Intent pick(Activity activity, PopupMenu menu, int item) {
        assertTrue(shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item)));
        return shadowOf(activity).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int picture(Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId();
    }
}
