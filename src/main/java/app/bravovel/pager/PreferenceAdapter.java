/*
 * Drives a RecyclerView of Preferences options. It builds the item view by gridType, binds each
 * item and styles it as selected or not from selectedValues. A click toggles the value in
 * selectedValues. With a listener set, the click also mirrors the choice into the fragment's tag
 * container, refreshes its continue button, sets hasChanges and pushes an analytics event. In
 * UNIQUE mode, selecting an item first clears every earlier choice.
 */
package app.bravovel.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.bravovel.domain.model.PreferenceGridType;
import br.com.talbetra.bravovel.domain.model.PreferenceSelectionType;

import app.bravovel.PreferenceBinder;
import app.bravovel.BravoVelQuestionFragment;

import app.util.CustomerPreferences;
import app.util.ProductFiltersKt;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsTracker;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BaseRecyclerAdapter;
import talbetra.com.napps.core.ViewWrapper;
import talbetra.com.napps.model.bravovel.Preferences;

import search.SearchTagAdapter;
import search.SearchTagContainer;

public class PreferenceAdapter extends BaseRecyclerAdapter {

    /**
     * The click handler casts any non-null listener to BravoVelQuestionFragment, so another
     * implementation would throw ClassCastException.
     */
    public interface SelectionListener {
    }

    /**
     * Defaults to SIMPLE, which builds the image grid item with hasImage left false, so bind hides
     * both images.
     */
    public PreferenceGridType gridType = PreferenceGridType.SIMPLE;
    public PreferenceSelectionType selectionType = PreferenceSelectionType.UNIQUE;

    /**
     * May be null; every add, remove and clear checks for null first, so the click then only
     * restyles the row and updates the fragment.
     */
    public List<String> selectedValues;
    public SelectionListener listener;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int position) {
        // Forwards the RecyclerView callback to the ViewWrapper overload; holders of any other
        // type fail the cast.
        onBindViewHolder((ViewWrapper) holder1, position);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        final PreferenceItemView view;
        // LIST gets a text row, IMAGE gets a grid item that loads pictures, and any other type
        // gets the same grid item without pictures.
        if (PreferenceGridType.LIST.equals(gridType)) {
            PreferenceTextItemView textItemView = new PreferenceTextItemView(parent.getContext());
            // The view is created in code rather than inflated from XML, so onFinishInflate is
            // called by hand to inflate its layout and look up its child views; without this, bind
            // would hit null fields.
            textItemView.onFinishInflate();
            view = textItemView;
        } else if (PreferenceGridType.IMAGE.equals(gridType)) {
            PreferenceImageItemViewWithLayout imageItemView = new PreferenceImageItemViewWithLayout(parent.getContext());
            imageItemView.onFinishInflate();
            // Must be set before bind runs, because bind reads hasImage to decide whether to load
            // the picture.
            imageItemView.setHasImage(true);
            view = imageItemView;
        } else {
            PreferenceImageItemViewWithLayout imageItemView = new PreferenceImageItemViewWithLayout(parent.getContext());
            imageItemView.onFinishInflate();
            view = imageItemView;
        }
        return view;
    }

    @Override
    public void onBindViewHolder(final ViewWrapper holder, final int position) {
        ((PreferenceBinder) holder.getView()).bind((Preferences) mItems.get(position), position);
        // Selection styling is reapplied on every bind because views are recycled and may still
        // carry another item's style.
        Preferences model = (Preferences) mItems.get(position);

        // When ProductFiltersKt.notInList returns true the row is drawn with showProgress,
        // otherwise with hideProgress.
        if (ProductFiltersKt.notInList(selectedValues, model.getValue())) {
            ((PreferenceBinder) holder.getView()).showProgress();
        } else {
            ((PreferenceBinder) holder.getView()).hideProgress();
        }
        ((PreferenceItemView) holder.getView()).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // position is the index captured at bind time, and the model is read again from
                // mItems at that index when the click happens.
                PreferenceBinder binder = ((PreferenceItemView) holder.getView());
                Preferences model = (Preferences) mItems.get(position);
                // Uses the same check as bind: when it returns false the click selects the item
                // and calls showProgress; when it returns true it deselects the item and calls
                // hideProgress.
                if (!ProductFiltersKt.notInList(selectedValues, model.getValue())) {
                    // single selection: drop the previous choice first
                    if (!selectionType.equals(PreferenceSelectionType.MULTIPLE) && selectedValues != null) {
                        if (listener != null) {
                            BravoVelQuestionFragment fragment = (BravoVelQuestionFragment) listener;
                            SearchTagContainer tagContainer = fragment.voiceController.tagContainer;
                            tagContainer.adapter.clearItems();
                            tagContainer.emptyView.setVisibility(View.GONE);
                            fragment.hasChanges = true;
                        }
                        selectedValues.clear();
                        notifyDataSetChanged();
                    }
                    if (selectedValues != null) {
                        selectedValues.add(model.getValue());
                    }
                    // The continue button is refreshed from fragment.answers before the tag is
                    // added to the tag adapter.
                    if (listener != null) {
                        BravoVelQuestionFragment fragment = (BravoVelQuestionFragment) listener;
                        fragment.presenter.updateContinueButton(fragment.answers);
                        SearchTagContainer tagContainer = fragment.voiceController.tagContainer;
                        tagContainer.emptyView.setVisibility(View.VISIBLE);
                        SearchTagAdapter tagAdapter = tagContainer.adapter;
                        // The tag adapter's list is created lazily, so the first selection does
                        // not hit a null list.
                        if (tagAdapter.mItems == null) {
                            tagAdapter.mItems = new ArrayList<>();
                        }
                        tagAdapter.mItems.add(model);
                        tagAdapter.notifyDataSetChanged();
                        fragment.hasChanges = true;
                        int questionType = fragment.questionType;
                        String type = fragment.questionnaire.getPreferenceType().getType();
                        String preferenceName = model.getName();
                        // Category comes from the question type, action is the capitalized
                        // preference type, and the label is "Selecionar " followed by the item
                        // name.
                        BaseAnalytics_.getInstance_(fragment.getContext()).pushEvent(AnalyticsTracker.getQuestionCategory(questionType), CustomerPreferences.capitalize(type), String.format("Selecionar %s", preferenceName));
                    }
                    // Restyles only the clicked row; in single selection the other rows were
                    // already restyled by notifyDataSetChanged above.
                    binder.showProgress();
                } else {
                    if (selectedValues != null) {
                        // Removes only the first matching value.
                        selectedValues.remove(model.getValue());
                    }
                    if (listener != null) {
                        BravoVelQuestionFragment fragment = (BravoVelQuestionFragment) listener;
                        int questionType = fragment.questionType;
                        String type = fragment.questionnaire.getPreferenceType().getType();
                        String preferenceName = model.getName();
                        BaseAnalytics_.getInstance_(fragment.getContext()).pushEvent(AnalyticsTracker.getQuestionCategory(questionType), CustomerPreferences.capitalize(type), String.format("Desselecionar %s", preferenceName));
                        SearchTagContainer tagContainer = fragment.voiceController.tagContainer;
                        SearchTagAdapter tagAdapter = tagContainer.adapter;
                        // The tag is removed only when it is present, and notifyItemRemoved gets
                        // the index found before removal so the correct tag row animates out.
                        int index = tagAdapter.mItems.indexOf(model);
                        if (index >= 0) {
                            tagAdapter.mItems.remove(model);
                            tagAdapter.notifyItemRemoved(index);
                        }
                        // Hides the empty view once the last tag is gone; it was made visible when
                        // a tag was added.
                        if (tagContainer.isEmpty()) {
                            tagContainer.emptyView.setVisibility(View.GONE);
                        }
                        fragment.presenter.updateContinueButton(fragment.answers);
                        fragment.hasChanges = true;
                    }
                    binder.hideProgress();
                }
            }
        });
    }
}
