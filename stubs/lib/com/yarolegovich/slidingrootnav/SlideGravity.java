// Stand-in for yarolegovich's SlidingRootNav (com.yarolegovich:sliding-root-nav is not served by the registry here),
// written from the app's calls: the side the menu opens from.
package com.yarolegovich.slidingrootnav;

public enum SlideGravity {
    LEFT,
    RIGHT
}
