// Stand-in for Yalantis context-menu's MenuParams (com.yalantis:contextmenu): the entries of the menu and how it shows.
package com.yalantis.contextmenu.lib;

import java.util.ArrayList;
import java.util.List;

public class MenuParams {

    private List<MenuObject> menuObjects = new ArrayList<>();
    private int actionBarSize;
    private boolean closableOutside;

    public List<MenuObject> getMenuObjects() {
        return menuObjects;
    }

    public void setMenuObjects(List<MenuObject> menuObjects) {
        this.menuObjects = menuObjects;
    }

    /** Height of one entry in pixels. */
    public int getActionBarSize() {
        return actionBarSize;
    }

    public void setActionBarSize(int actionBarSize) {
        this.actionBarSize = actionBarSize;
    }

    /** Kept for the app; this plain menu does not animate. */
    public void setAnimationDuration(long animationDuration) {
    }

    public boolean isClosableOutside() {
        return closableOutside;
    }

    public void setClosableOutside(boolean closableOutside) {
        this.closableOutside = closableOutside;
    }
}
