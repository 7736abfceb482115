/*
 * A custom tags view that inflates a layout holding a RecyclerView and wires a tags adapter to it.
 * init_ creates the adapter and registers this view on its own notifier. onFinishInflate inflates
 * the layout once and fires the notifier. onViewChanged then attaches a horizontal layout manager
 * and the adapter, points the adapter back at this view, and makes the view visible.
 */
package talbetra.com.napps.lst.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.tags.RootContextTagsAdapter;
import app.tags.TagsLayout;

public final class TagsView_
    extends TagsLayout
    implements HasViews, OnViewChangedListener
{

    public boolean alreadyInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TagsView_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        alreadyInflated_ = false;
        init_();
    }

    private void init_()
    {
        OnViewChangedNotifier notifier = onViewChangedNotifier_;
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The adapter exists from construction, before any child view, so onViewChanged can attach
        // it as soon as the list is found.
        adapter = new RootContextTagsAdapter(getContext(), null);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        return super.findViewById(i);
    }

    @Override
    public void onFinishInflate()
    {
        // alreadyInflated_ keeps a repeated onFinishInflate from inflating the layout a second
        // time.
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.product_list_tags_view, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        tagsRecycler = (RecyclerView)hasviews.internalFindViewById(R.id.tags_list);
        // Orientation 0 is horizontal, and false keeps the items in normal, non-reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 0, false);
        tagsRecycler.setLayoutManager(layoutManager);
        tagsRecycler.setAdapter(adapter);
        adapter.host = this;
        // 0 is View.VISIBLE, so the view is shown only once its list and adapter are wired.
        setVisibility(0);
    }
}
