// Stand-in for sliding-root-nav (com.yarolegovich:sliding-root-nav, served by no registry here):
// a small working replacement with the members the app calls.
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    boolean isMenuOpened();

    void closeMenu();
}
