// Stand-in for yarolegovich's SlidingRootNav (com.yarolegovich:sliding-root-nav is not served by the registry here),
// written from the app's calls: the drawer that slides the activity's content aside to show the menu behind it.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuOpened();

    boolean isMenuClosed();

    void openMenu();

    void closeMenu();

    SlidingRootNavLayout getLayout();
}
