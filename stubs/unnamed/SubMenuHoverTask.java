// Stand-in for appcompat's cascading popup hover task (not public there): once the hover has
// lasted, the menu after the hovered one is closed and the hovered item, if it holds a submenu,
// opens it.
package unnamed;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

public class SubMenuHoverTask implements Runnable {
    public final DelayedMenuItemListener listener;
    public final MenuBuilderHolder.MenuEntry nextMenuEntry;
    public final MenuItem item;
    public final MenuBuilder menu;

    public SubMenuHoverTask(DelayedMenuItemListener listener, MenuBuilderHolder.MenuEntry nextMenuEntry,
                            MenuItem item, MenuBuilder menu) {
        this.listener = listener;
        this.nextMenuEntry = nextMenuEntry;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextMenuEntry != null) {
            nextMenuEntry.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, MenuBuilder.FLAG_KEEP_OPEN_ON_SUBMENU_OPENED);
        }
    }
}
