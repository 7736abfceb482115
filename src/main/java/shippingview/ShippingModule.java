package shippingview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.HashMap;

import shippingpresenter.ShippingPresenter;

/**
 * The checkout's delivery card: its list of freight options and their views by key. The generated
 * subclass inflates the layout and binds the views.
 */
public class ShippingModule extends RelativeLayout {

    public LinearLayout shippingModuleLayout;
    public HashMap shippingMap;
    public ShippingPresenter presenter;

    public ShippingModule(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
