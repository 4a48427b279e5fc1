/*
 * Supplies a page indicator with an icon resource per page index and the page count.
 */
package com.mivanix.indicator;

public interface IconPagerAdapter {
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();

}
