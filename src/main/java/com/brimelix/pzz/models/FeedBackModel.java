/*
 * Holds one feedback entry's title, body text and display state, each a string with a plain getter
 * and setter.
 */
package com.brimelix.pzz.models;

/**
 * One feedback entry. isdisplay "1" shows the entry collapsed, "0" expanded.
 */
public class FeedBackModel {

    private String title;
    private String content;
    /**
     * Kept as a string, so the state is the text "1" or "0", not a number or boolean.
     */
    private String isdisplay;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsdisplay() {
        return isdisplay;
    }

    public void setIsdisplay(String isdisplay) {
        this.isdisplay = isdisplay;
    }
}
