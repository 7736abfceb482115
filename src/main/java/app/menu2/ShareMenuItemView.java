/*
 * Share icon for a product page. Clicking it builds a product link and message from string
 * resources, logs a share event with trackingLabel, and opens the system chooser for a plain-text
 * send.
 */
package app.menu2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import analytics.AnalyticsTracker;

import br.com.talbetra.core.util.CurrentCampaign;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

public class ShareMenuItemView extends RelativeLayout
        implements View.OnClickListener {

    public NStyleImageView shareImageView;

    public String productName;
    public String shareUrl;
    public String trackingLabel = "";

    public ShareMenuItemView(Context context) {
        super(context, null);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The link format receives the website URL, shareUrl and the current campaign, in that
        // order.
        String url = context.getString(
                R.string.share_pdp_url,
                context.getString(R.string.url_website),
                shareUrl,
                CurrentCampaign.getInstance().getCurrentCampaign());
        String appLabel = context.getString(R.string.app_label);
        String message = context.getString(R.string.shared_message, productName, appLabel, url);

        // trackingLabel starts empty, so the event is sent with an empty label unless a caller
        // sets one.
        AnalyticsTracker.trackEvent(getContext(), "compartilhar", trackingLabel);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(shareIntent,
                context.getString(R.string.title_shared)));
    }

    /**
     * shareImageView must already be bound, or this throws NullPointerException.
     */
    public void setStyle(String bytecode) {
        shareImageView.setStyle(bytecode);
    }
}
