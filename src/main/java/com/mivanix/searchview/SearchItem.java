package com.mivanix.searchview;

/**
 * One suggestion row: the text of a saved or given search.
 */
public class SearchItem {
    private CharSequence text;

    public SearchItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
