/*
 * Holds the exchange list's empty view, recycler and progress bar beside their
 * NStyleRelativeLayout root. There is no inflate or bind, so the caller of the public constructor
 * supplies every view.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;

import talbetra.com.napps.view.EmptyView_;

/**
 * The views of fragment_exchange_list; ExchangeListFragment looks them up and builds this.
 */
public final class FragmentExchangeListBinding implements ViewBinding {
  @NonNull
  private final NStyleRelativeLayout rootView;

  @NonNull
  public final EmptyView_ exchangeEmptyView;

  @NonNull
  public final RecyclerView exchangeRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  public FragmentExchangeListBinding(@NonNull NStyleRelativeLayout rootView,
      @NonNull EmptyView_ exchangeEmptyView, @NonNull RecyclerView exchangeRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.exchangeEmptyView = exchangeEmptyView;
    this.exchangeRecyclerView = exchangeRecyclerView;
    this.progressBar = progressBar;
  }

  /**
   * The root field is private, so getRoot is the only way back to it once the binding is built.
   */
  @Override
  @NonNull
  public NStyleRelativeLayout getRoot() {
    return rootView;
  }
}
