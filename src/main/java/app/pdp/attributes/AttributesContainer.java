/*
 * Horizontal attribute row for the PDP, with a title, an optional flavor quantity, a scrollable
 * strip of options, and buttons for the virtual dressing room and the size table. The constructor
 * inflates the row layout and caches its child views. setAttrTitleRes then sets the title and
 * binds both buttons. Services come lazily from ServiceLocator, except the Android version check,
 * which is read while the view is constructed.
 */
package app.pdp.attributes;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper;
import br.com.talbetra.nslongpress.view.LongPressWrapper;
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomButton;
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomManager;
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomMode;

import com.shoestock.R;

import kotlin.Lazy;

import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.utils.AndroidVersionHelper;

import org.jetbrains.annotations.NotNull;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.koin4.KoinHolder;
import app.util.FeatureToggleChecker;
import app.di.service.ServiceLocator;

public class AttributesContainer extends LinearLayout implements KoinComponent {

    //AUXILIAR VIEW
    public HorizontalScrollView scrollView;
    public TextView titleView;
    public TextView quantityView;
    public LinearLayout attributeContainer;
    public View lineBelow;

    public VirtualDressingRoomButton tableSizeButton;
    public VirtualDressingRoomButton virtualDressingButton;
    public Lazy<VirtualDressingRoomManager> dressingRoomManager = ServiceLocator.inject(VirtualDressingRoomManager.class);
    public Lazy<AndroidVersionHelper> versionHelper = ServiceLocator.inject(AndroidVersionHelper.class);
    /**
     * getValue forces the lazy AndroidVersionHelper during construction, so that service must
     * already be resolvable when the container is created.
     */
    public boolean isVersionSupported = versionHelper.getValue().isAndroidQOrLater();
    /**
     * Both store feature flags are read once per instance, so later changes do not reach an
     * existing container.
     */
    public boolean flag75Enabled = CarouselHelper.isStoreFeatureEnabled(75);
    public boolean flag79Enabled = CarouselHelper.isStoreFeatureEnabled(79);

    public AttributesContainer(Context context) {
        super(context, null);

        // The layout is inflated without attaching to root and then added explicitly, so it
        // becomes this LinearLayout's only child at construction.
        View init = LayoutInflater.from(context).inflate(R.layout.view_attributes_container, this, false);
        addView(init);

        //SETUP ATTR VIEWS
        this.scrollView = (HorizontalScrollView) init.findViewById(R.id.scroll_attribute);
        this.titleView = (TextView) init.findViewById(R.id.attribute_title);
        this.quantityView = (TextView) init.findViewById(R.id.flavor_quantity);
        this.lineBelow = init.findViewById(R.id.line_below);
        this.tableSizeButton = (VirtualDressingRoomButton) init.findViewById(R.id.table_size_button);
        this.virtualDressingButton = (VirtualDressingRoomButton) init.findViewById(R.id.virtual_dressing_button);
        this.tableSizeButton = (VirtualDressingRoomButton) init.findViewById(R.id.table_size_button);
        this.attributeContainer = (LinearLayout) init.findViewById(R.id.attribute_container);
    }

    public void setAttrTitleRes(int stringAttr) {
        titleView.setText(stringAttr);
        // Setting the title by resource always hides the divider line below it and rebinds both
        // buttons with their label, icon and mode.
        lineBelow.setVisibility(View.GONE);
        virtualDressingButton.bind(getResources().getString(R.string.button_virtual_dressing_room), R.drawable.ic_virtual_dressing_room_button, VirtualDressingRoomMode.VIRTUAL_DRESSING_ROOM);
        tableSizeButton.bind(getResources().getString(R.string.button_table_size), R.drawable.ic_measurement_table, VirtualDressingRoomMode.TABLE_SIZE);

        // The scroll view is registered with LongPressWrapper only when store toggle 24 is on.
        if (FeatureToggleChecker.isToggleEnabled(CustomApplication.getInstance().getStoreConfig(), 24))
            LongPressWrapper.addScrollable(scrollView);
    }

    @NotNull
    @Override
    public Koin getKoin() {
        Koin koin = KoinHolder.koin;
        // Throws while KoinHolder holds no Koin instance, so Koin lookups through this component
        // fail until Koin has been started.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }

    public void setAttrTitle(SpannableString text) {
        titleView.setText(text);
    }

    /**
     * Set the flavor quantity
     *
     * @param details flavor quantity
     */
    public void setFlavorQuantityLabel(int details) {
        // The quantity label is made visible on every call; for details 3, the number 3 is
        // substituted into the quantity_attribute_flavor format string.
        quantityView.setVisibility(VISIBLE);
        String format = String.format(getResources().getString(R.string.quantity_attribute_flavor), details);
        quantityView.setText(format);
    }
}
