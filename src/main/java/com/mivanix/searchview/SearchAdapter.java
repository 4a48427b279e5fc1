package com.mivanix.searchview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivanix.aftab8.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Suggestion rows for SearchView: the saved history and the given items, those containing the
 * typed text. SearchView calls filter as the text changes.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.viewholder> {
    private Context context;
    private List<SearchItem> suggestions;
    private List<SearchItem> lst = new ArrayList<>();
    private SearchHistoryTable history;
    private Typeface TF;
    private OnItemClickListener listener;
    /**
     * Row text colour, set by SearchView from its theme.
     */
    int textColor = 0xff212121;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public SearchAdapter(Context context, List<SearchItem> suggestions, Typeface TF) {
        this.context = context;
        this.suggestions = suggestions;
        this.TF = TF;
        history = new SearchHistoryTable(context);
        filter("");
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the history and given items whose text contains text (ignoring case); all of them
     * when text is blank. Each text is shown once.
     */
    void filter(CharSequence text) {
        String key = text.toString().trim().toLowerCase();
        List<SearchItem> all = history.getAllItems();
        all.addAll(suggestions);
        Set<String> seen = new HashSet<>();
        lst.clear();
        for (SearchItem item : all) {
            String itemText = item.getText().toString();
            if (itemText.toLowerCase().contains(key) && seen.add(itemText)) {
                lst.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.search_item, viewGroup, false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(viewholder viewholder, int i) {
        viewholder.txt_item.setText(lst.get(i).getText());
        viewholder.txt_item.setTextColor(textColor);
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        TextView txt_item;

        viewholder(View itemView) {
            super(itemView);
            txt_item = (TextView) itemView.findViewById(R.id.textView_item_text);
            txt_item.setTypeface(TF);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }
}
