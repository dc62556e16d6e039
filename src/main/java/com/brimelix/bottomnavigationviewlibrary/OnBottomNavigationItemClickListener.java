/*
 * Callback that receives the index of a tapped bottom navigation tab.
 */
package com.brimelix.bottomnavigationviewlibrary;

public interface OnBottomNavigationItemClickListener {
    void onNavigationItemClick(int index);
}
