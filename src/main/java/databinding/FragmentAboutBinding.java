/*
 * Pairs the about screen's NStyleLinearLayout root with its listAbout container; with no inflate
 * or bind here, both views come in through the public constructor.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NStyleLinearLayout rootView;

  @NonNull
  public final LinearLayout listAbout;

  public FragmentAboutBinding(@NonNull NStyleLinearLayout rootView,
      @NonNull LinearLayout listAbout) {
    this.rootView = rootView;
    this.listAbout = listAbout;
  }

  @Override
  @NonNull
  public NStyleLinearLayout getRoot() {
    return rootView;
  }
}
