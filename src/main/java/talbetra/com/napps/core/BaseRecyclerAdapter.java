/*
 * Base RecyclerView adapter that wraps subclass-created item views in ViewWrapper holders, binds
 * each item from mItems by position, and fades items in on every bind.
 */
package talbetra.com.napps.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.talbetra.uicomponents.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, V extends View & ViewWrapper.Binder<T>> extends
    RecyclerView.Adapter<ViewWrapper<T, V>> {

  private static final int FADE_DURATION = 1000;
  public List<T> mItems = new ArrayList<>();

  @Override public final ViewWrapper<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewWrapper<>(onCreateItemView(parent, viewType));
  }

  public abstract V onCreateItemView(ViewGroup parent, int viewType);

  @Override public void onBindViewHolder(ViewWrapper<T, V> holder, int position) {
    V view = holder.getView();

    view.bind(mItems.get(position), position);
    setAnimation(holder.itemView);
  }

  @Override public int getItemCount() {
    return mItems.size();
  }

  public List<T> getItems() {
    return mItems;
  }

  /**
   * Keeps the given list itself without notifying, so the caller must trigger a refresh, and a
   * later clearItems empties that same list.
   */
  public void setItems(List<T> items) {
    mItems = items;
  }

  public void clearItems() {
    mItems.clear();
    notifyDataSetChanged();
  }

  /**
   * Set animation on view entering
   *
   * @param v View to be animated
   */
  public void setAnimation(View v) {
    // Cancels any running animation so the 1000 ms fade restarts from the beginning on each
    // rebind.
    v.clearAnimation();
    AnimationUtils.fadeIn(v, FADE_DURATION);
  }

  @Override public void onViewDetachedFromWindow(ViewWrapper<T, V> holder) {
    super.onViewDetachedFromWindow(holder);
    holder.itemView.clearAnimation();
  }
}
