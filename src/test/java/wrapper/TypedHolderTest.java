/*
 * Each test builds a TypedHolder from different arguments and checks that it then acts as a
 * different helper: an RTSP header builder, a metadata bundle that checks key types, an SQLite
 * connection, a cached Lottie parser, a view model factory, a permission-result relay, a menu
 * callback, layout bounds, a dialog fragment observer, an insets controller and a map. Stub
 * objects are set up through their public fields, and Robolectric supplies the Context,
 * activities, bitmaps and SQLite. Results are read back from return values, from the holder's
 * value, or from what callbacks recorded.
 */
package wrapper;

import static android.media.MediaMetadata.*;
import static app.wrapper.CacheFormat.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.*;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.*;
import android.widget.FrameLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import app.wrapper.*;
import collect.*;
import db.*;
import delegate.WindowDelegate;
import helper.OpenHelper;
import insets.InsetsController;
import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import java.util.zip.*;
import lottie.CacheOwner;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import recycler.*;
import viewmodel.ModelInitializer;
import widget.MenuPresenter;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rtspHeadersAreNormalizedTrimmedCountedInOrder() {
        // The three arguments become the User-Agent, Session and first CSeq headers, and the user
        // agent is trimmed.
        TypedHolder holder = new TypedHolder(" ua/1 ", "s1", 7);
        // Each line is split at its first colon, so Host keeps a:80. Names take their canonical
        // case, values are trimmed, "no colon" is dropped, and cseq:8 joins CSeq after 7.
        holder.addHeaders(asList("transport: RTP/AVP ", "no colon", "Host: a:80", "cseq:8"));
        ListMultimap headers = ((TypedHolder) holder.value).buildMap();
        // Keys keep insertion order: the three built-in headers first, then the added ones in list
        // order.
        assertEquals("{User-Agent=[ua/1], CSeq=[7, 8], Session=[s1], Transport=[RTP/AVP], Host=[a:80]}", headers.map.toString());
        // size counts values, not keys: five names carry six values.
        assertEquals(6, headers.size);
        // With no headers, a holder built with 1 returns the shared empty instance.
        assertSame(EmptyListMultimap.INSTANCE, new TypedHolder(1).buildMap());
        // A null header value is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> ((TypedHolder) holder.value).addValue("A", null));
    }

    @Test
    public void metadataRefusesKeysOfAnotherType() {
        TypedHolder holder = new TypedHolder(2);
        Bitmap art = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        holder.putString(METADATA_KEY_TITLE, "T");
        // A key missing from METADATA_KEYS_TYPE is accepted as text.
        holder.putString("c", "x");
        holder.putBitmap(METADATA_KEY_ART, art);
        // Duration and year are long keys and title is a text key, so each mismatched put throws.
        assertThrows(IllegalArgumentException.class, () -> holder.putString(METADATA_KEY_DURATION, "1"));
        assertThrows(IllegalArgumentException.class, () -> holder.putBitmap(METADATA_KEY_TITLE, art));
        assertThrows(IllegalArgumentException.class, () -> holder.putString(METADATA_KEY_YEAR, "2020"));
        Bundle bundle = (Bundle) holder.value;
        // Three entries remain, because the rejected puts left nothing in the bundle.
        assertEquals(asList("T", "x", art, 3), asList(bundle.getString(METADATA_KEY_TITLE), bundle.getString("c"), (Object) bundle.getParcelable(METADATA_KEY_ART), bundle.size()));
    }

    @Test
    public void sqliteConnectionRunsStatementsOnCheckedNames() throws Exception {
        // The holder wraps an OpenHelper named t.db and opens that database's path. The Connection
        // it returns prepares cursors, and moveToNext executes each one.
        Connection connection = new TypedHolder(new OpenHelper(context, "t.db")).open(context.getDatabasePath("t.db").getPath());
        connection.prepare("CREATE TABLE t (a INTEGER, b TEXT, c TEXT, d REAL)").moveToNext();
        Cursor insert = connection.prepare("INSERT INTO t VALUES (?, ?, ?, ?)");
        // Parameters are bound by a 1-based index, in any order. Reads are 0-based, so
        // getString(1) is b and getDouble(3) is d.
        insert.bindDouble(4, 2.5);
        insert.bindLong(1, 5);
        insert.bindText(2, "x");
        insert.bindNull(3);
        // An INSERT returns no row, so moveToNext is false once it has run.
        assertFalse(insert.moveToNext());
        Cursor query = connection.prepare("SELECT * FROM t WHERE a > ?");
        query.bindLong(1, 0);
        assertTrue(query.moveToNext() && query.getBoolean() && query.isNull(2));
        assertEquals("d x 2.5", query.getColumnName(3) + " " + query.getString(1) + " " + query.getDouble(3));
        assertFalse(query.moveToNext());
        query.close();
        Cursor with = connection.prepare("WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x+1 FROM n WHERE x<4) SELECT x FROM n");
        List<Long> rows = new ArrayList<>();
        while (with.moveToNext()) rows.add(with.getLong(0));
        assertEquals(asList(1L, 2L, 3L, 4L), rows);
        with.close();
        connection.close();
        assertFalse(connection.isOpen());
        // A path other than the helper's own database path is refused.
        assertThrows(IllegalArgumentException.class, () -> new TypedHolder(new OpenHelper(context, "t.db")).open("u.db"));
        // With a null name the helper accepts only ":memory:", and a file path then throws.
        TypedHolder memory = new TypedHolder(new OpenHelper(context, null));
        memory.open(":memory:").close();
        assertThrows(IllegalArgumentException.class, () -> memory.open("t.db"));
    }

    @Test
    public void parseAnimationReadsJsonZipAndGzipThroughTheCache() throws Exception {
        LottieCache cache = new LottieCache(new CacheOwner(context));
        TypedHolder holder = new TypedHolder(cache, 0);
        File dir = cache.getCacheDirectory();
        byte[] json = "{\"v\":\"5.7\"}".getBytes();
        ByteArrayOutputStream zip = new ByteArrayOutputStream(), gzip = new ByteArrayOutputStream();
        // The archive holds a manifest and the animation; the parse must return the animation
        // JSON, not manifest.json.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("manifest.json"));
            out.write("{}".getBytes());
            out.putNextEntry(new ZipEntry("a/a.json"));
            out.write(json);
        }
        try (GZIPOutputStream out = new GZIPOutputStream(gzip)) {
            out.write(json);
        }
        // Each row holds a URL, a content type, a body and the CacheFormat whose cache file must
        // exist afterwards. The rows are a .json URL with no type, a .lottie URL with a query and
        // a text/plain type, and a gzip type with parameters.
        Object[][] cases = {{"http://h/a.json", null, json, JSON}, {"http://h/a.lottie?v=2", "text/plain", zip.toByteArray(), ZIP},
                {"http://h/b", "application/x-gzip; q=1", gzip.toByteArray(), GZIP}};
        for (Object[] c : cases) {
            // Parsing with and without a cache key must give the same animation.
            for (String key : new String[]{null, "k"}) {
                assertEquals(new String(json), holder.parseAnimation(context, (String) c[0], new ByteArrayInputStream((byte[]) c[2]), (String) c[1], key).value.toString());
            }
            assertTrue(new File(dir, LottieCache.cacheFileName((String) c[0], (CacheFormat) c[3], false)).exists());
        }
        // Bytes 1 to 3 of the JSON are not an object, so the parse fails and its value is null.
        assertNull(holder.parseAnimation(context, "http://h/x", new ByteArrayInputStream(json, 1, 3), null, "k").value);
        // Even after the failed parse, the cache file named with the flag true exists.
        assertTrue(new File(dir, LottieCache.cacheFileName("http://h/x", JSON, true)).exists());
    }

    @Test
    public void smallJobsDoWhatTheirCommentsSay() {
        ViewModel model = new ViewModel();
        viewmodel.ModelExtras extras = new viewmodel.ModelExtras();
        // The one initializer is for ViewModel, and its lambda returns model only for these
        // extras.
        TypedHolder factory = new TypedHolder(new ModelInitializer[]{new ModelInitializer(ViewModel.class, e -> e == extras ? model : null)});
        assertSame(model, factory.create(ViewModel.class, extras));
        // An anonymous ViewModel subclass has no initializer of its own, so create matches on the
        // exact class and throws here.
        assertThrows(IllegalArgumentException.class, () -> factory.create(new ViewModel() {}.getClass(), extras));

        List<Object> answered = new ArrayList<>();
        FragmentManager manager = new FragmentManager();
        // The pending launch ties who "f" to request code 7, and the store maps "f" to a fragment
        // that records what it is told.
        manager.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("f", 7));
        manager.fragmentStore.active.put("f", new Fragment() {
            @Override public void onRequestPermissionsResult(int code, String[] names, int[] results) { answered.add(code + Arrays.toString(names) + Arrays.toString(results)); }
        });
        // LinkedHashMap keeps a before b, so the arrays come out in that order.
        Map<String, Boolean> grants = new LinkedHashMap<>();
        grants.put("a", true);
        grants.put("b", false);
        new TypedHolder(manager, 0).onActivityResult(grants);
        // Granted becomes 0 and denied -1, delivered under the launch's request code 7.
        assertEquals(asList("7[a, b][0, -1]"), answered);

        List<String> heard = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The proxy records menu open and close calls, together with whether the second argument
        // is a SubMenuModel. It returns false for boolean methods, since a null return cannot
        // unbox to boolean.
        activity.getWindow().setCallback(proxy(Window.Callback.class, (p, m, a) -> {
            if (m.getName().matches("onMenuOpened|onPanelClosed")) heard.add(m.getName() + (a[1] instanceof SubMenuModel));
            return m.getReturnType() == boolean.class ? false : null;
        }));
        MenuModel root = new MenuModel();
        MenuPresenter presenter = new MenuPresenter();
        presenter.menu = root;
        presenter.callback = new TypedHolder(new WindowDelegate(activity.getWindow()), 13);
        TypedHolder presenting = new TypedHolder(presenter, 0);
        root.callback = presenting;
        SubMenuModel sub = new SubMenuModel(new SubMenuModel(root, null), proxy(MenuItem.class, (p, m, a) -> null));
        // Selecting the root menu returns false and tells the window nothing; selecting the nested
        // submenu returns true and opens a panel for it.
        assertFalse(presenting.onMenuItemSelected(root));
        assertTrue(presenting.onMenuItemSelected(sub));
        // Closing with true reports a close first for a menu that is not a SubMenuModel, then one
        // for sub.
        presenting.onMenuClosed(sub, true);
        assertEquals(asList("onMenuOpenedtrue", "onPanelClosedfalse", "onPanelClosedtrue"), heard);

        FrameLayout parent = new FrameLayout(activity);
        parent.setPadding(0, 10, 0, 40);
        View child = new View(activity);
        ItemLayoutParams params = new ItemLayoutParams(10, 10);
        params.topMargin = params.bottomMargin = params.decorInsets.top = 8;
        child.setLayoutParams(params);
        child.layout(0, 100, 10, 300);
        LayoutHelper layout = new LayoutHelper(parent);
        layout.height = 1080;
        TypedHolder bounds = new TypedHolder(layout, 0);
        // Decorated start is 100 - 8 inset - 8 margin = 84 and decorated bottom is 300 + 8 margin
        // = 308. Free space is 1040, which is 1080 less the bottom padding of 40.
        assertEquals(asList(10, 84, 308, 1040), asList(bounds.getChildCount(), bounds.getDecoratedStart(child),
                bounds.getDecoratedBottom(child), bounds.getFreeSpace()));

        DialogFragment fragment = new DialogFragment();
        fragment.showsDialog = true;
        fragment.view = new View(activity);
        fragment.dialog = new Dialog(activity);
        // The first call succeeds with the fragment's view and dialog set; a second call on the
        // same fragment throws IllegalStateException.
        new TypedHolder(fragment, 0).onChanged(activity);
        assertThrows(IllegalStateException.class, () -> new TypedHolder(fragment, 0).onChanged(activity));

        // With 24 the holder's value is an InsetsController over the view; with 0 the view is cast
        // to another type and throws ClassCastException.
        assertSame(child, ((InsetsController) new TypedHolder(child, 24).value).view);
        assertThrows(ClassCastException.class, () -> new TypedHolder(child, 0));

        TypedHolder map = new TypedHolder(12);
        // The first argument is the value and the second the key. j maps to 1, while k is put with
        // 1 and then removed again by the null value.
        map.putOrRemove(1, "j");
        map.putOrRemove(1, "k");
        map.putOrRemove(null, "k");
        assertEquals("{j=1}", map.toString());
    }

    /**
     * Wraps the handler in a dynamic proxy of the interface, so every call on the proxy goes to
     * handler.invoke.
     */
    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler));
    }
}
