package com.lanranix.jannadiamond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.FeedServer;

/** The feeds, the category lists and the item detail, with the web host played by stubs/FeedServer. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * FIELDS and VIEWS are parallel arrays. FIELDS[f] is both the feed tag and the Intent extra
     * key whose text view VIEWS[f] must show, so the two must keep the same order and length.
     */
    static final String[] FIELDS = { "altin", "tas1", "fiyat", "tas2", "barkod", "sube" };
    static final int[] VIEWS = { R.id.altin, R.id.tvtas1, R.id.fiyat, R.id.tvTas2, R.id.tvbarkod, R.id.sube };

    @Rule public TemporaryFolder dir = new TemporaryFolder();
    FeedServer server;

    @Before
    public void startHost() throws Exception {
        // Port 0 lets the server take any free port, and getPort reads the chosen one back for the
        // proxy setting.
        server = new FeedServer(dir.getRoot(), 0);
        // The proxy setting routes plain http URLs, including addresses the app takes from its own
        // constants, to the local server without changing the app.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopHost() {
        server.stop();
        // Clearing the properties keeps later tests in the same JVM from sending requests to a
        // server that has stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Writes the file that the host serves at address. */
    void serve(String address, byte[] body) throws Exception {
        File file = new File(dir.getRoot(), address.replaceFirst("^http://", ""));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    void serve(String address, String body) throws Exception {
        serve(address, body.getBytes("UTF-8"));
    }

    /** An item element with the six shown fields named after tag, and the given extra elements. */
    static String item(String tag, String extra) {
        // With tag Kolye1, the altin child reads "altin Kolye1", so each row's expected text can
        // be rebuilt from the field name and the row's tag. The extra elements go before the six
        // fields.
        StringBuilder xml = new StringBuilder("<item>" + extra);
        for (String field : FIELDS) {
            xml.append("<" + field + ">" + field + " " + tag + "</" + field + ">");
        }
        return xml.append("</item>").toString();
    }

    static String feed(String items) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss><channel><title>t</title>" + items + "</channel></rss>";
    }

    static void idleUntil(BooleanSupplier done) throws Exception {
        // Pumps the main looper every 20 ms so that results posted by background work reach the
        // views. After 15 seconds it gives up, and the final assert fails if the condition still
        // does not hold.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static String rssFeed(Class<?> screen) throws Exception {
        // Reads the screen's private static rssFeed string by reflection, so the test serves the
        // exact address that screen will fetch.
        Field field = screen.getDeclaredField("rssFeed");
        field.setAccessible(true);
        return (String) field.get(null);
    }

    @Test
    public void parserReadsItemsAndTheirFields() throws Exception {
        String url = "http://www.catalog.example/feeds/rules.xml";
        // The first item carries every known tag plus renk, which setField ignores. The second has
        // only id and altin, so its other getters must stay null.
        serve(url, feed("<item><id>1</id><link>http://a/1.png</link><link_b>http://a/1b.png</link_b>"
                + "<altin>14 ayar</altin><tas1>pırlanta</tas1><fiyat>100</fiyat><tas2>yakut</tas2>"
                + "<barkod>B1</barkod><sube>Kadıköy</sube><renk>sarı</renk></item>"
                + "<item><id>2</id><altin>18 ayar</altin></item>"));
        List<Item> items = new NamesParser().getData(url);
        assertEquals(2, items.size());
        Item first = items.get(0);
        assertEquals(Arrays.asList("1", "http://a/1.png", "http://a/1b.png", "14 ayar", "pırlanta", "100", "yakut", "B1", "Kadıköy"),
                Arrays.asList(first.getId(), first.getLink(), first.getLink_b(), first.getAltin(), first.getTas1(),
                        first.getFiyat(), first.getTas2(), first.getBarkod(), first.getSube()));
        assertEquals("2", items.get(1).getId());
        assertEquals("18 ayar", items.get(1).getAltin());
        assertNull(items.get(1).getLink());
        assertNull(items.get(1).getSube());

        // An empty channel gives an empty list. A file never written (404) and unbalanced markup
        // both make getData return null.
        serve("http://feeds.example/empty.xml", feed(""));
        assertEquals(0, new NamesParser().getData("http://feeds.example/empty.xml").size());
        assertNull(new NamesParser().getData("http://feeds.example/missing.xml"));
        serve("http://feeds.example/broken.xml", "<rss><channel><item><id>1</item>");
        assertNull(new NamesParser().getData("http://feeds.example/broken.xml"));
    }

    @Test
    public void eachCategoryListsItsFeedAndOpensTheTappedItem() throws Exception {
        Class<?>[] screens = { Tektas.class, Bros.class, Kolye.class, Bilezik.class,
                Yuzuk.class, Alyans.class, Gerdanlik.class, Kupe.class };
        for (Class<?> screen : screens) {
            String name = screen.getSimpleName();
            // Only the middle item has a link_b, so the url_b extra shows which row the click on
            // row 1 opened.
            serve(rssFeed(screen), feed(item(name + "0", "") + item(name + "1", "<link_b>http://img.example/" + name + ".png</link_b>")
                    + item(name + "2", "")));
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            ListView list = (ListView) activity.findViewById(R.id.listview);
            // The list has an adapter only once the feed has been fetched and parsed, so its
            // presence marks the end of loading.
            idleUntil(() -> list.getAdapter() != null);
            assertEquals(3, list.getAdapter().getCount());
            for (int row = 0; row < 3; row++) {
                // Rows are built without a recycled view. Every text must read field name plus row
                // tag, which proves that row order follows feed order.
                View view = list.getAdapter().getView(row, null, list);
                for (int f = 0; f < FIELDS.length; f++) {
                    assertEquals(FIELDS[f] + " " + name + row, ((TextView) view.findViewById(VIEWS[f])).getText().toString());
                }
            }
            // Clicking row 1 must start DetailActivity with url_b taken from link_b and each field
            // passed as an extra under its tag name.
            shadowOf(list).performItemClick(1);
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("http://img.example/" + name + ".png", detail.getStringExtra("url_b"));
            for (String field : FIELDS) {
                assertEquals(field + " " + name + "1", detail.getStringExtra(field));
            }
        }
    }

    @Test
    public void detailShowsTheItemAndLoadsItsImage() throws Exception {
        // An image from the app's own drawables is served as the remote picture, so the loaded
        // bitmap has a known width.
        serve("http://img.example/big/ring.png", Files.readAllBytes(Paths.get("src/main/res/drawable/kadikoy.png")));
        Intent intent = new Intent().putExtra("url_b", "http://img.example/big/ring.png");
        for (String field : FIELDS) {
            intent.putExtra(field, field + " value");
        }
        Activity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        for (int f = 0; f < FIELDS.length; f++) {
            assertEquals(FIELDS[f] + " value", ((TextView) detail.findViewById(VIEWS[f])).getText().toString());
        }
        View pbar = detail.findViewById(R.id.pbardesc);
        ImageView image = (ImageView) detail.findViewById(R.id.imgdesc);
        // The test waits for the progress bar to turn invisible, taken as the end of the image
        // load, before it inspects the ImageView.
        idleUntil(() -> pbar.getVisibility() == View.INVISIBLE);
        // A width of 160 shows that the served bitmap was decoded and set, and that no placeholder
        // or empty drawable is shown.
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void emptyOrMissingFeedsCloseTheScreenAndBadFieldsShowBlank() throws Exception {
        // An empty feed parses to an empty list. The screen must toast and finish rather than show
        // an empty list.
        serve(rssFeed(Tektas.class), feed(""));
        Activity empty = Robolectric.setupActivity(Tektas.class);
        idleUntil(empty::isFinishing);
        assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // No file was written for Alyans's feed, and the folder is new for each test, so its fetch
        // gets a 404 and the parser returns null.
        Activity missing = Robolectric.setupActivity(Alyans.class);
        idleUntil(missing::isFinishing);
        assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());

        // bare has a whitespace-only altin, no sube and no link, but a real fiyat.
        Item bare = new Item();
        bare.setAltin("   ");
        bare.setFiyat("100");
        ListView list = new ListView(missing);
        Item full = new Item();
        full.setAltin("14 ayar");
        full.setSube("Kadıköy");
        NewsRowAdapter adapter = new NewsRowAdapter(missing, R.layout.row, Arrays.asList(full, bare));
        // The bare item's row is the full item's row recycled, as scrolling hands it on.
        View row = adapter.getView(1, adapter.getView(0, null, list), list);
        // The recycled row must be reset: the image falls back to ic_launcher, the blank altin and
        // the missing sube show empty, and fiyat still shows.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) row.findViewById(R.id.altin)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.sube)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.fiyat)).getText().toString());
    }
}
