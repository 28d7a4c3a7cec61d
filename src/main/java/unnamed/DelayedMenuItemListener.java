/*
 * Delays submenu hover handling in a stack of showing menus: entering an item posts a
 * SubMenuHoverTask 200 ms ahead, given the entry shown after the hovered menu, or null if that
 * menu is the last one. Leaving an item cancels that menu's pending task.
 */
package unnamed;

import android.os.SystemClock;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.MenuItemHoverListener;
import android.view.MenuItem;

public class DelayedMenuItemListener implements MenuItemHoverListener {
    public final MenuBuilderHolder menuBuilderHolder;

    public DelayedMenuItemListener(MenuBuilderHolder menuBuilderHolder) {
        this.menuBuilderHolder = menuBuilderHolder;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        // A null token removes every pending callback, not just those of this menu.
        menuBuilderHolder.subMenuHoverHandler.removeCallbacksAndMessages(null);
        int menuEntryPosition = -1;
        for (int i = 0, size = menuBuilderHolder.showingMenus.size(); i < size; i++) {
            if (menu == menuBuilderHolder.showingMenus.get(i).menu) {
                menuEntryPosition = i;
                break;
            }
        }
        // Hovers on a menu not in showingMenus schedule nothing.
        if (menuEntryPosition == -1) {
            return;
        }
        MenuBuilderHolder.MenuEntry nextMenuEntry = null;
        int nextMenuEntryPosition = menuEntryPosition + 1;
        if (nextMenuEntryPosition < menuBuilderHolder.showingMenus.size()) {
            nextMenuEntry = menuBuilderHolder.showingMenus.get(nextMenuEntryPosition);
        }


        SubMenuHoverTask dispatchTask = new SubMenuHoverTask(this, nextMenuEntry, item, menu);


        long uptimeMillis = SystemClock.uptimeMillis() + 200;
        // Using menu as the token is what lets onItemHoverExit cancel just this task.
        menuBuilderHolder.subMenuHoverHandler.postAtTime(dispatchTask, menu, uptimeMillis);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        menuBuilderHolder.subMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

}
