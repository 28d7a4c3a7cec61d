// Stand-in for the state of appcompat's cascading popup (not public there): the handler that runs
// the submenu hover task and the menus showing, outermost first.
package unnamed;

import android.os.Handler;
import android.support.v7.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilderHolder {
    public Handler subMenuHoverHandler;
    public List<MenuEntry> showingMenus = new ArrayList<>();

    public MenuBuilderHolder(Handler subMenuHoverHandler) {
        this.subMenuHoverHandler = subMenuHoverHandler;
    }

    public static class MenuEntry {
        public final MenuBuilder menu;

        public MenuEntry(MenuBuilder menu) {
            this.menu = menu;
        }
    }
}
