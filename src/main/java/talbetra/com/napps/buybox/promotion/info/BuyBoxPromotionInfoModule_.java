/*
 * Shows the buy-box promotion description. onFinishInflate inflates its layout into this
 * LinearLayout once and notifies this view's own notifier, whose only registered listener is this
 * view. onViewChanged binds the billet code, annotation, title and notice views. It makes the
 * annotation open a regulations page in an in-app web view when a store feature toggle is on, and
 * it hides the billet code and the notice.
 */
package talbetra.com.napps.buybox.promotion.info;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import talbetra.com.napps.view.billet.BilletCodeView;

import br.com.talbetra.ui.ExtensionFunctionKt;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import app.util.FeatureToggleChecker;

import timber.log.Timber;

import talbetra.com.napps.core.CustomApplication;
import br.com.talbetra.model.config.StoreConfig;
import talbetra.com.napps.webview.WebViewActivity_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.view.OnViewChangedListener;

public final class BuyBoxPromotionInfoModule_
  extends BuyBoxPromotionInfoModule
  implements HasViews, OnViewChangedListener
{
  public boolean viewInflated = false;
  
  public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
  
  public BuyBoxPromotionInfoModule_(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    // The global notifier is swapped for this view's own while registering, then the previous one
    // is put back, so other views keep their registrations.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    return super.findViewById(id);
  }
  
  public void onFinishInflate()
  {
    // Inflation happens only on the first call, because the flag is set before inflating and is
    // never reset.
    if (!viewInflated)
    {
      viewInflated = true;
      LinearLayout.inflate(getContext(), R.layout.module_buy_box_promotions_description, this);
      // Notifying after inflation lets onViewChanged look up the children that were just added.
      viewChangedNotifier.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    billetCode = ((BilletCodeView)paramHasViews.internalFindViewById(R.id.buy_box_billet));
    annotation = ((NStyleTextView)paramHasViews.internalFindViewById(R.id.buy_box_promotion_description_annotation));
    title = ((NStyleTextView)paramHasViews.internalFindViewById(R.id.buy_box_promotion_description_title));
    notice = ((NStyleTextView)paramHasViews.internalFindViewById(R.id.buy_box_promotion_description_notice_billet));
    // The click handler is attached only when the layout actually contains the annotation view.
    if (annotation != null) {
      annotation.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          BuyBoxPromotionInfoModule_ localBuyBoxPromotionInfoModule_ = BuyBoxPromotionInfoModule_.this;
          // The store config is read on every click, so a toggle or url change in the config
          // applies to the next tap.
          StoreConfig storeConfig = CustomApplication.getInstance().getStoreConfig();
          // If the toggle is off, the click does nothing.
          if (FeatureToggleChecker.isEnabled(storeConfig, 57)) {
            String regulationsUrl = storeConfig.getConfiguration().getApp().getRegulationsUrl();
            // Usa a url padrão quando a configuração não traz uma
            if (TextUtils.isNullOrEmpty(regulationsUrl)) {
              regulationsUrl = localBuyBoxPromotionInfoModule_.getContext().getString(R.string.regulations_url);
            }
            Timber.d("Opening regulations url: %s", regulationsUrl);
            // Opens the web view screen with a localized toolbar title, a fixed screen name and
            // the resolved url.
            new WebViewActivity_.IntentBuilder(localBuyBoxPromotionInfoModule_.getContext())
                    .setToolbarTitle(localBuyBoxPromotionInfoModule_.getContext().getString(R.string.more_regulations_feed))
                    .setScreenName("buyBoxRegulation")
                    .setUrl(regulationsUrl)
                    .start();
          }
        }
      });
    }
    // The billet code and the notice start hidden each time the views are bound.
    ExtensionFunctionKt.hide(billetCode);
    ExtensionFunctionKt.hide(notice);
  }
}
