// Stand-in for Yalantis context-menu's MenuObject (com.yalantis:contextmenu): one entry of the menu, a title and an icon.
package com.yalantis.contextmenu.lib;

import android.graphics.drawable.Drawable;

public class MenuObject {

    private final String title;
    private Drawable drawable;

    public MenuObject(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
