/*
 * Exercises small library adapters in package unnamed. Gson adapters for integers, longs and
 * excluded fields; a Picasso request handler that claims every request but fails to load it; an
 * evaluator that interpolates vector path data; and a delayed hover listener that closes the
 * following menu and opens a submenu after a pause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.graphics.PathParser;
import android.support.v4.graphics.PathParser.PathDataNode;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.view.menu.MenuView;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Excluder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.squareup.picasso.Request;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    public static JsonReader reader(String json) {
        JsonReader reader = new JsonReader(new StringReader(json));
        // Lenient mode relaxes JsonReader's syntax rules, so bare top-level values such as null,
        // 42 or a quoted string read as whole documents.
        reader.setLenient(true);
        return reader;
    }

    @Test
    public void gsonAdapters() throws Exception {
        IntegerTypeAdapter integers = new IntegerTypeAdapter();
        assertNull(integers.read(reader("null")));
        assertEquals(42, integers.read(reader("42")));
        try {
            // A JSON string where a number is expected must surface as JsonSyntaxException.
            integers.read(reader("\"forty\""));
            fail();
        } catch (JsonSyntaxException expected) {
        }

        StringWriter written = new StringWriter();
        new LongTypeAdapter().write(new JsonWriter(written), 1234567890123L);
        // The long is written as a quoted JSON string, not as a bare number.
        assertEquals("\"1234567890123\"", written.toString());

        Gson gson = new Gson();
        TypeToken<String> type = TypeToken.get(String.class);
        JsonReader pair = reader("[\"skipped\",\"next\"]");
        pair.beginArray();
        // With the first flag true, read consumes the current element and returns null. The next
        // call then reading "next" proves "skipped" was actually skipped, not left in the stream.
        assertNull(new ExcludedTypeAdapter(Excluder.DEFAULT, true, false, gson, type).read(pair));
        assertEquals("next", new ExcludedTypeAdapter(Excluder.DEFAULT, false, true, gson, type).read(pair));
        StringWriter excluded = new StringWriter();
        // With the second flag true, write emits JSON null in place of the value.
        new ExcludedTypeAdapter(Excluder.DEFAULT, false, true, gson, type).write(new JsonWriter(excluded), "x");
        assertEquals("null", excluded.toString());
        StringWriter delegated = new StringWriter();
        // A false second flag hands writing to Gson's own String adapter, which quotes the value.
        new ExcludedTypeAdapter(Excluder.DEFAULT, true, false, gson, type).write(new JsonWriter(delegated), "x");
        assertEquals("\"x\"", delegated.toString());
    }

    @Test
    public void picassoHandlerRefusesEveryRequest() throws Exception {
        // An unrecognised scheme shows that canHandleRequest accepts anything, while load always
        // fails.
        Request request = new Request.Builder(Uri.parse("odd://thing")).build();
        UnknownRequestHandler handler = new UnknownRequestHandler();
        assertTrue(handler.canHandleRequest(request));
        try {
            handler.load(request, 0);
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().startsWith("Unrecognized type of request: "));
        }
    }

    @Test
    public void pathEvaluatorInterpolatesAndRejectsIncompatiblePaths() {
        PathDataEvaluator evaluator = new PathDataEvaluator();
        // At fraction 0.5 each parameter of the L node is interpolated: 10+(20-10)*0.5 = 15 and
        // 10+(30-10)*0.5 = 20. Index 1 is the L node because M comes first.
        PathDataNode[] half = evaluator.evaluate(0.5f, PathParser.createNodesFromPathData("M0,0 L10,10"),
                PathParser.createNodesFromPathData("M0,0 L20,30"));
        assertEquals(15f, half[1].mParams[0], 0.001f);
        assertEquals(20f, half[1].mParams[1], 0.001f);
        try {
            // Two nodes against three cannot be matched up, so evaluate rejects the pair.
            evaluator.evaluate(0.5f, PathParser.createNodesFromPathData("M0,0 L10,10"),
                    PathParser.createNodesFromPathData("M0,0 L1,1 L2,2"));
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A presenter that records how its menu was closed and which submenu it was asked to open. */
    public static class RecordingPresenter implements MenuPresenter {
        /**
         * Boolean rather than boolean, so null means onCloseMenu was never called, which differs
         * from a close with false.
         */
        public Boolean allMenusAreClosing;
        public SubMenuBuilder openedSubMenu;

        public void initForMenu(Context context, MenuBuilder menu) {}
        public MenuView getMenuView(ViewGroup root) { return null; }
        public void updateMenuView(boolean cleared) {}
        public void setCallback(Callback callback) {}
        /**
         * Returning true reports the submenu as handled.
         */
        public boolean onSubMenuSelected(SubMenuBuilder subMenu) { openedSubMenu = subMenu; return true; }
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) { this.allMenusAreClosing = allMenusAreClosing; }
        public boolean flagActionItems() { return false; }
        public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) { return false; }
        public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) { return false; }
        public int getId() { return 0; }
        public Parcelable onSaveInstanceState() { return null; }
        public void onRestoreInstanceState(Parcelable state) {}
    }

    @Test
    public void lastingHoverClosesOnlyTheNextMenuAndOpensTheSubmenuWhileHoverExitCancelsIt() {
        MenuBuilder menu = new MenuBuilder(RuntimeEnvironment.getApplication());
        MenuItem item = menu.addSubMenu("item").getItem();
        RecordingPresenter outer = new RecordingPresenter();
        menu.addMenuPresenter(outer);
        MenuBuilder nextMenu = new MenuBuilder(RuntimeEnvironment.getApplication());
        RecordingPresenter next = new RecordingPresenter();
        nextMenu.addMenuPresenter(next);
        MenuBuilderHolder holder = new MenuBuilderHolder(new Handler(Looper.getMainLooper()));
        // Order matters: the entry after the hovered menu is the one a lasting hover closes.
        holder.showingMenus.add(new MenuBuilderHolder.MenuEntry(menu));
        holder.showingMenus.add(new MenuBuilderHolder.MenuEntry(nextMenu));
        DelayedMenuItemListener listener = new DelayedMenuItemListener(holder);

        Handler handler = holder.subMenuHoverHandler;
        listener.onItemHoverEnter(menu, item);
        // After 199 ms the posted message, whose token is the hovered menu, is still pending, so
        // the hover delay exceeds 199 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(handler.hasMessages(0, menu));
        // Hover exit removes the pending message, so the 200 ms wait that follows closes nothing.
        listener.onItemHoverExit(menu, item);
        assertFalse(handler.hasMessages(0, menu));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(next.allMenusAreClosing);

        listener.onItemHoverEnter(menu, item);
        // Left alone for 200 ms, the message runs. The next menu closes with false and the outer
        // menu stays open. The outer presenter is then asked to open the item's submenu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(handler.hasMessages(0, menu));
        assertEquals(Boolean.FALSE, next.allMenusAreClosing);
        assertNull(outer.allMenusAreClosing);
        assertEquals(item.getSubMenu(), outer.openedSubMenu);

        // a hover over a menu that isn't showing posts nothing
        MenuBuilder hidden = new MenuBuilder(RuntimeEnvironment.getApplication());
        // The hidden menu is not in showingMenus, so no message is posted for it.
        listener.onItemHoverEnter(hidden, item);
        assertFalse(handler.hasMessages(0, hidden));
    }
}
