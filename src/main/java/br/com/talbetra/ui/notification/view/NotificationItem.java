/*
 * A notification row view that inflates its own layout of a content container, an icon and a
 * message, and offers setters that style those three views. Every constructor runs init, so the
 * child references are in place before any setter is used. Styling arrives three ways: a property
 * list passed to StyleManager, a colour filter on the icon's current background drawable, and a
 * parsed colour for the content background. The type value is only stored and returned.
 */
package br.com.talbetra.ui.notification.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import br.com.talbetra.model.ui.Property;
import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.custom.manager.StyleManager;
import br.com.talbetra.ui.custom.utils.NStyleUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationItem extends RelativeLayout {

    public NStyleImageView mIcon;
    public NStyleTextView mMessage;
    public NStyleRelativeLayout mContent;

    private int mType;
    private String iconColor;
    private String layoutBg;
    private ArrayList<Property> defaultStyle;

    public NotificationItem(Context context) {
        super(context);
        init();
    }

    public NotificationItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public NotificationItem(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    public int getType() {
        return mType;
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * what lets the findViewById calls below reach them by id.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.notification, this, true);

        mContent = findViewById(R.id.ns_notification_content);
        mIcon = findViewById(R.id.ns_notification_icon);
        mMessage = findViewById(R.id.ns_notification_message);
    }

    /**
     * The same property list styles both the message text and the content container, through the
     * shared StyleManager instance for this context.
     */
    public void setDefaultStyle(List<Property> p) {
        StyleManager.getsInstance(getContext()).applyStyleText(mMessage, p);
        StyleManager.getsInstance(getContext()).apply(mContent, p);
    }

    /**
     * The icon is the image view's background, and that background is the drawable setIconColor
     * tints; calling setIcon after setIconColor replaces it with an untinted one.
     */
    public void setIcon(int drawableId) {
        mIcon.setBackgroundResource(drawableId);
    }

    public void setIconColor(String color) {
        if (color == null)
            return;

        // mutate gives this view its own drawable state, so the SRC_ATOP filter recolours only
        // this icon and not other drawables loaded from the same resource.
        mIcon.getBackground().mutate().setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_ATOP));
    }

    public void setLayoutBg(String color) {
        // A colour that NStyleUtils.validateColor rejects leaves the current background as it is.
        if (NStyleUtils.validateColor(color)) {
            mContent.setBackgroundColor(Color.parseColor(color));
        }
    }

    public void setMessage(String message, String style) {
        mMessage.setText(message);
        // A null style keeps whatever style the message already had.
        if (style != null)
            mMessage.setStyle(style);
    }

    public void setMessage(int resourceID) {
        mMessage.setText(resourceID);
    }

    public void setType(int type) {
        this.mType = type;
    }

}
