/*
 * Tag container view that builds its adapter in the constructor and, once inflated, binds a
 * horizontal RecyclerView and an empty view from its layout. The adapter exists before any child
 * view does, so onViewChanged can attach it as soon as the recycler is found. onFinishInflate
 * inflates the tag layout once and fires the notifier, which runs onViewChanged.
 */
package talbetra.com.napps.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shoestock.R;

import search.SearchTagAdapterWithContext;
import search.SearchTagContainer;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class SearchTagView_ extends SearchTagContainer implements HasViews, ViewChangedListener {
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public SearchTagView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        Context viewContext = getContext();
        // Created with a null second argument and kept for the life of the view; onViewChanged
        // attaches this same instance to the recycler.
        this.adapter = new SearchTagAdapterWithContext(viewContext, null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.search_tag_view, this);
            this.notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recycler = hasViews.internalFindViewById(R.id.tag_list);
        this.emptyView = hasViews.internalFindViewById(R.id.tag_view);
        Context context = getContext();

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in their normal
        // order, so the tags form a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        this.recycler.setLayoutManager(linearLayoutManager);
        this.recycler.setAdapter(this.adapter);
    }
}
