package rmaheaderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleTextView;

import rmapresenter.RmaHeaderPresenter;

import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.utils.ImageUtils;

/**
 * Header of the return and cancel screens: the order's product picture, number, date, name,
 * price and options. RmaHeader_ inflates view_rma_header and binds the fields.
 */
public class RmaHeader extends LinearLayout {

    public ImageUtils dependency;
    public ImageView headerImage;
    public NStyleTextView orderId;
    public NStyleTextView orderDate;
    public NStyleTextView productName;
    public NStyleTextView price;
    public NStyleTextView optionsTitle;
    public RmaHeaderPresenter presenter;

    public RmaHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the order; the product name is cut to maxNameLength characters.
     */
    public void bind(int maxNameLength, RmaOrder order) {
        presenter.bind(maxNameLength, order);
    }
}
