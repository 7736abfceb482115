/*
 * Shows search suggestions and history in a RecyclerView using two row kinds: ordinary suggestion
 * rows and a single clear-history row. The row kind is chosen per item from its type. Each bind
 * attaches fresh click listeners that hold the adapter and the view holder. Those listeners read
 * the holder's adapter position and the shared items list only when tapped, then call back into
 * HistoryListener.
 */
package app.search2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.core.ExtensionsKt;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import app.suggestion.SearchSuggestion;

public class SuggestionHistoryAdapter extends RecyclerView.Adapter {
    /**
     * May be null; every click listener checks it before calling.
     */
    public HistoryListener listener;
    /**
     * Public and replaceable; the row count and every lookup by position read this list directly.
     */
    public List<SearchSuggestion> items = new ArrayList();

    public interface HistoryListener {
        void onSuggestionClicked(String search);

        void onAddSearchHistory(String search);

        void onClearHistory();
    }

    public SuggestionHistoryAdapter(HistoryListener historyListener) {
        this.listener = historyListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // An item of type -1 maps to view type 1, the clear row; any other type maps to 0, a
        // normal row.
        return this.items.get(position).type == -1 ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 inflates the suggestion row layout; anything else inflates the clear-history
        // layout.
        View inflate = viewType == 0 ? LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_suggestion_history, viewGroup, false) : LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_suggestion_history_clear, viewGroup, false);
        return new HistoryViewHolder(inflate, viewType);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        SearchSuggestion suggestionHistory = this.items.get(i);
        if (getItemViewType(i) == 0) {

            // Shows the item's bold text after UTF-8 decoding.
            historyViewHolder.title.setText(ExtensionsKt.decode(suggestionHistory.boldText.toString(),"UTF-8"));
            // Only items of type 0 get a visible delete icon with a delete listener; other types
            // hide it.
            if (suggestionHistory.type == 0) {
                historyViewHolder.icon.setBackgroundResource(2131231013);
                historyViewHolder.deleteIcon.setVisibility(View.VISIBLE);
                historyViewHolder.deleteIcon.setOnClickListener(new DeleteHistoryClickListener(this, historyViewHolder));
            } else {
                historyViewHolder.icon.setBackgroundResource(2131231029);
                historyViewHolder.deleteIcon.setVisibility( View.GONE);
            }
            // The whole row, not only the title, reports the suggestion tap.
            historyViewHolder.itemView.setOnClickListener(new SuggestionClickListener(this, historyViewHolder));
            return;
        }
        historyViewHolder.title.setText(suggestionHistory.name);
        // On the clear row, only the title text takes taps.
        historyViewHolder.title.setOnClickListener(new ClearHistoryClickListener(this));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView deleteIcon;
        public ImageView icon;
        public TextView title;

        public HistoryViewHolder(View view, int type) {
            super(view);
            this.itemView = view;

            this.title = (TextView) view.findViewById(R.id.suggestion_history_text);
            // icon and deleteIcon are looked up only for view type 0 and stay null on clear rows,
            // so binding touches them only for type 0.
            if (type == 0) {
                this.icon = (ImageView) view.findViewById(R.id.icon_suggestion_history);
            }
            if (type == 0) {
                this.deleteIcon = (ImageView) view.findViewById(R.id.icon_history_delete);
            }
        }
    }
}
