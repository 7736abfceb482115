package talbetra.com.napps.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose item view is itself the binder, so the adapter binds by calling bind on the view.
 */
public class ViewWrapper<T, V extends View & ViewWrapper.Binder<T>> extends RecyclerView.ViewHolder {

    private V mView;

    public ViewWrapper(V view) {
        super(view);
        this.mView = view;
    }

    public V getView() {
        return this.mView;
    }

    /**
     * Interface to bind the view to the model.
     *
     * @param <T> to be bounded.
     */
    public interface Binder<T> {
        /**
         * position is the adapter position at bind time. It can be stale after later inserts or
         * removals.
         */
        void bind(T t, int position);
    }
}
