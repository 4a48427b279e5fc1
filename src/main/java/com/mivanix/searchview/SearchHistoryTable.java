package com.mivanix.searchview;

import android.content.Context;

import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The saved searches, kept by Pref as a set of strings under "SearchHistory".
 */
public class SearchHistoryTable {
    private Context context;
    private Pref pref;

    public SearchHistoryTable(Context context) {
        this.context = context;
        pref = new Pref(context);
    }

    /**
     * Saves the item's text; blank text is not saved, a repeated one is kept once.
     */
    public void addItem(SearchItem item) {
        String text = item.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        // The set handed out by SharedPreferences must not be changed, so a copy is written back.
        Set<String> history = new HashSet<>(pref.GetLastSearch(context));
        history.add(text);
        pref.SetLastSearch(history);
    }

    /**
     * The saved searches in alphabetical order (the stored set keeps none).
     */
    List<SearchItem> getAllItems() {
        List<String> texts = new ArrayList<>(pref.GetLastSearch(context));
        Collections.sort(texts);
        List<SearchItem> lst = new ArrayList<>();
        for (String text : texts) {
            lst.add(new SearchItem(text));
        }
        return lst;
    }
}
