/*
 * Search bar view that inflates its layout, binds the input, clear, mic and tag container views,
 * and routes their clicks to the inherited onClick. During binding it also clears focus and tags,
 * hides the tag empty view, adds a VoiceSearchFragment through the hosting activity's fragment
 * manager, and attaches an observer and a text watcher that both take this view. onFinishInflate
 * inflates once and fires the notifier, so all of this runs when the view is first inflated.
 */
package talbetra.com.napps.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.shoestock.R;

import talbetra.com.napps.core.BaseActivity;

import search.CustomSearchView;
import search.SearchBarObserver;
import search.SearchTagContainer;
import search.SearchTextWatcher;
import search.VoiceSearchFragment;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class SearchView_ extends CustomSearchView implements HasViews, ViewChangedListener
{

	public boolean inflated = false;
	public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	public SearchView_(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id)
	{
		return (T) findViewById(id);
	}

	@Override
	public void onFinishInflate()
	{
		if (!this.inflated)
		{
			this.inflated = true;
			RelativeLayout.inflate(getContext(), R.layout.view_search, this);
			this.notifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews hasViews)
	{
		this.input = hasViews.internalFindViewById(R.id.custom_search_text);
		this.clearButton = hasViews.internalFindViewById(R.id.custom_search_clear);
		this.tagContainer = hasViews.internalFindViewById(R.id.search_tag_view);
		this.micButton = hasViews.internalFindViewById(R.id.custom_search_mic);
		// Input, mic and clear buttons all route to onClick with the clicked view.
		if (this.input != null)
			this.input.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SearchView_.this.onClick(view);
				}
			});
		if (this.micButton != null)
			this.micButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SearchView_.this.onClick(view);
				}
			});
		if (this.clearButton != null)
			this.clearButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					SearchView_.this.onClick(view);
				}
			});
		this.input.clearFocus();
		SearchTagContainer tagContainer = this.tagContainer;
		// Any tags left over are cleared and the empty view is hidden, so the bar opens with no
		// tag row showing.
		tagContainer.adapter.clearItems();
		tagContainer.emptyView.setVisibility(View.GONE);
		this.voiceFragment = new VoiceSearchFragment();
		// The view's context must be a BaseActivity; any other context fails here with
		// ClassCastException.
		this.fragmentManager = ((BaseActivity) this.getContext()).getSupportFragmentManager();
		if (!this.voiceFragment.isAdded())
		{
			androidx.fragment.app.FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
			// Added with no container view under the tag VOICE_FRAGMENT; commit only schedules the
			// transaction, so the fragment attaches later on the main thread, not at this line.
			fragmentTransaction.add(this.voiceFragment, "VOICE_FRAGMENT");
			fragmentTransaction.commit();
		}
		// Assigned right after commit, so the listener is already in place before the scheduled
		// transaction attaches the fragment.
		this.voiceFragment.listener = new SearchBarObserver(this);
		this.input.addTextChangedListener(new SearchTextWatcher(this));
	}
}
