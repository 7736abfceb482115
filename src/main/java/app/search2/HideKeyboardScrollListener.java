/*
 * Dismisses the soft keyboard when the attached RecyclerView changes scroll state, using the
 * owning fragment's context.
 */
package app.search2;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.core.extensions.ContextExtensionsKt;

public class HideKeyboardScrollListener extends RecyclerView.OnScrollListener {

    public final SearchFragment fragment;

    public HideKeyboardScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Runs on every state change, including settling back to idle, so a drag on the list
        // closes the keyboard as soon as it starts.
        ContextExtensionsKt.hideKeyboard(this.fragment.getContext(), recyclerView);
    }
}
