/*
 * Robolectric tests that open the app's screens as real activities. They check where each button
 * leads, the about text size at two screen widths, the store gallery's photos, and how a category
 * screen behaves without a network. Navigation is checked through startedScreen, which resolves
 * the last started Intent through the package manager, so an Intent naming a class the manifest
 * doesn't declare fails rather than passes.
 */
package com.lanranix.jannadiamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menus, the about screen, the store photos and the no-network path, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The activity that the Intent an activity started last resolves to through the manifest. */
    static String startedScreen(Activity activity) {
        // getNextStartedActivity removes the Intent from the queue, so the button loops below can
        // check one click after another.
        Intent next = shadowOf(activity).getNextStartedActivity();
        ResolveInfo info = activity.getPackageManager().resolveActivity(next, 0);
        return info.activityInfo.name;
    }

    @Test
    public void splashStartsTheMainMenuAfterItsWait() throws Exception {
        // The launcher Intent must resolve to JannaDiamond, which proves the manifest makes it the
        // start screen.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(JannaDiamond.class.getName(), launcher.activityInfo.name);
        Activity splash = Robolectric.buildActivity(JannaDiamond.class, launch).setup().get();
        // Nothing may start at once; the next screen must come only after the wait.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Polls the clock for up to 10 seconds without idling the looper. It uses peek, so the
        // Intent stays queued for startedScreen.
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(acilis.class.getName(), startedScreen(splash));
    }

    @Test
    public void mainMenuButtonsOpenTheirScreens() {
        Activity menu = Robolectric.setupActivity(acilis.class);
        int[] buttons = { R.id.button1, R.id.button_hkmz, R.id.koleksiyon };
        Class<?>[] screens = { Magaza.class, hakkimizda.class, Koleksiyon.class };
        // A click on buttons[i] must open screens[i], so the two arrays must keep the same length
        // and order.
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(menu));
        }
    }

    @Test
    public void collectionButtonsOpenTheirCategories() {
        Activity menu = Robolectric.setupActivity(Koleksiyon.class);
        int[] buttons = { R.id.btn_tkts, R.id.btn_bros, R.id.btn_kolye, R.id.btn_blzk,
                R.id.btn_yzk, R.id.btn_alyans, R.id.btn_gerdan, R.id.btn_kp };
        Class<?>[] screens = { Tektas.class, Bros.class, Kolye.class, Bilezik.class,
                Yuzuk.class, Alyans.class, Gerdanlik.class, Kupe.class };
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), startedScreen(menu));
        }
    }

    @Test
    public void aboutTextIsLargerOnlyOnA720PixelWideScreen() {
        // At mdpi one dp is one pixel. The text must measure 15 px on the 720 dp wide screen and
        // 12 px on the 721 dp one.
        String[] widths = { "w720dp-h1280dp-mdpi", "w721dp-h1280dp-mdpi" };
        float[] sizes = { 15f, 12f };
        for (int i = 0; i < widths.length; i++) {
            // setQualifiers changes the configuration for activities set up afterwards, so each
            // pass builds a new hakkimizda screen.
            RuntimeEnvironment.setQualifiers(widths[i]);
            Activity about = Robolectric.setupActivity(hakkimizda.class);
            assertEquals(sizes[i], ((TextView) about.findViewById(R.id.hk_trk)).getTextSize(), 0.01);
            assertEquals(sizes[i], ((TextView) about.findViewById(R.id.hk_eng)).getTextSize(), 0.01);
        }
    }

    @Test
    public void storesShowTheThreePhotosInOrder() {
        Gallery gallery = (Gallery) Robolectric.setupActivity(Magaza.class).findViewById(R.id.gallery);
        int[] photos = { R.drawable.kadikoy, R.drawable.erenkoy, R.drawable.nautilus };
        // The adapter must hold exactly these three drawables in this order, and each view must
        // have a background frame.
        assertEquals(photos.length, gallery.getAdapter().getCount());
        for (int i = 0; i < photos.length; i++) {
            ImageView photo = (ImageView) gallery.getAdapter().getView(i, null, gallery);
            assertEquals(photos[i], shadowOf(photo.getDrawable()).getCreatedFromResId());
            assertNotNull(photo.getBackground());
        }
    }

    @Test
    public void categoryWithoutNetworkSaysSoAndFetchesNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes Utils.isNetworkAvailable report false.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity screen = Robolectric.setupActivity(Tektas.class);
        assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
        // No dialog and no adapter show that the screen never started a fetch, rather than
        // starting one that failed.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((ListView) screen.findViewById(R.id.listview)).getAdapter());
    }
}
