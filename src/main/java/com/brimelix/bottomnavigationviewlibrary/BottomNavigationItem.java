package com.brimelix.bottomnavigationviewlibrary;

/**
 * One tab of BottomNavigationView: its title, its colour and the icons shown when it is selected
 * (active) and when it is not (inactive).
 */
public class BottomNavigationItem {
    private String title;
    private int color;
    private int activeIcon;
    private int inactiveIcon;

    public BottomNavigationItem(String title, int color, int activeIcon, int inactiveIcon) {
        this.title = title;
        this.color = color;
        this.activeIcon = activeIcon;
        this.inactiveIcon = inactiveIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public int getActiveIcon() {
        return activeIcon;
    }

    public int getInactiveIcon() {
        return inactiveIcon;
    }
}
