/*
 * Shows one banner notification at the top of an Activity's content view: it slides the banner
 * down, waits for a set duration, then slides it up and removes it. A Builder gathers the message,
 * icon, type (success or error), style, duration and click behaviour, and its show() creates an
 * NSNotification and calls the private show(). Every lookup uses the fixed id
 * R.id.nsnotification_item. If a banner with the same type is already present, the new request is
 * dropped. If its type differs, the old banner is slid away and removed, and show() runs again.
 * The given context is always cast to Activity, so it must be one.
 */
package br.com.talbetra.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import br.com.talbetra.model.ui.Property;
import br.com.talbetra.ui.R;
import br.com.talbetra.ui.custom.utils.NStyleUtils;
import br.com.talbetra.ui.notification.util.AnimationUtil;
import br.com.talbetra.ui.notification.view.NotificationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class NSNotification implements View.OnClickListener {

    /**
     * Type codes stored in the Builder and on the banner; an unset Builder type is 0 and so counts
     * as success.
     */
    private static final int SUCCESS_NOTIFICATION = 0;

    private static final int ERROR_NOTIFICATION = 1;

    /**
     * Durations in milliseconds, used as the delay before the slide-up starts.
     */
    public static final int DURATION_SHORT = 2000;

    public static final int DURATION_LONG = 5000;

    private static final int SUCCESS_ICON_DEFAULT = R.drawable.success;

    private static final int ERROR_ICON_DEFAULT  = R.drawable.fail;

    private static final String SUCCESS_COLOR_DEFAULT = "#284834";

    private static final String ERROR_COLOR_DEFAULT = "#991111";

    /**
     * Property key for the background colour in the default style lists.
     */
    private static final String BG_COLOR_STYLE = "layoutBackground";

    /**
     * Static lists that every NSNotification constructor replaces with new ones, so all instances
     * share the most recently built pair.
     */
    private static List<Property> SUCCESS_STYLE_DEFAULT;


    private static List<Property> ERROR_STYLE_DEFAULT;

    private Builder mBuilder;

    private Context mContext;

    /**
     * Delayed task that slides this instance's banner up after the duration; onClick cancels it.
     */
    public Runnable slideUpRunnable;

    public static Builder builder(Context context){
        return new Builder(context);
    }

    /**
     * Removes the banner at once, without animation; does nothing if none is attached.
     */
    public static void remove(Context context) {
        ViewGroup mRootView = ((Activity) context).findViewById(android.R.id.content);
        final NotificationItem notification = (NotificationItem)
                mRootView.findViewById(R.id.nsnotification_item);
        if(notification != null){
            mRootView.removeView(notification);
        }
    }

    /**
     * Shows this builder's banner, or replaces or keeps an existing one as the overview describes.
     */
    private void show(){
        final ViewGroup mRootView = ((Activity) mContext).findViewById(android.R.id.content);
        final NotificationItem notification = (NotificationItem)
                mRootView.findViewById(R.id.nsnotification_item);

        if(notification !=null){
            // A banner of the other type is replaced; one of the same type is left alone.
            if(notification.getType() != mBuilder.type){
                // Cancels the pending slide-up stored on the banner so it cannot fire again on a
                // view that is about to be removed.
                notification.removeCallbacks(
                        (Runnable) notification.getTag(R.id.nsnotification_item));
                // A delay of 0 starts the slide-up on the next pass of the view's message queue.
                AnimationUtil.slideUp(mContext,notification,0,
                        new AnimationUtil.OnAnimationEnd() {
                    @Override
                    public void animationEnd() {
                        AnimationUtil.delay(100, (Activity) mContext,
                                new AnimationUtil.OnDelayReached() {
                            @Override
                            public void onReached() {
                                mRootView.removeView(notification);
                                // The old banner is gone by now, so the retry reaches the creation
                                // path below.
                                show();
                            }
                        });
                    }
                });
            }
            // Also reached when the types match, so the existing banner keeps its own message and
            // timer.
            return;
        }
        final NotificationItem notificationItem = new NotificationItem(mContext);
        notificationItem.setOnClickListener(this);
        // The fixed id lets show(), onClick and remove find this banner later.
        notificationItem.setId(R.id.nsnotification_item);
        notificationItem.setType(mBuilder.type);
        notificationItem.setMessage(mBuilder.message, mBuilder.style);
        notificationItem.setIcon(mBuilder.icon);
        // Stays invisible until slideDown's animation ends and sets it VISIBLE.
        notificationItem.setVisibility(View.INVISIBLE);
        // A non-empty style supplies the background and icon colour through NStyleUtils. Null or
        // empty falls back to the per-type default list with a white icon; any type other than
        // success gets the error defaults.
        if(!TextUtils.isEmpty(mBuilder.style)){
            notificationItem.setLayoutBg(
                    NStyleUtils.getProperty(mBuilder.style,"layoutBackground",mContext));
            notificationItem.setIconColor(
                    NStyleUtils.getProperty(mBuilder.style,"textColor",mContext));
        }else {
            if(mBuilder.type == SUCCESS_NOTIFICATION){
                notificationItem.setDefaultStyle(SUCCESS_STYLE_DEFAULT);
            }else {
                notificationItem.setDefaultStyle(ERROR_STYLE_DEFAULT);
            }
            notificationItem.setIconColor("#ffffff");
        }
        mRootView.addView(notificationItem);
        // Brought to front so it draws above the content view's other children.
        mRootView.bringChildToFront(notificationItem);
        Timber.tag("DEBUG").i("bringToFront");
        AnimationUtil.slideDown(mContext,notificationItem);
        // Example: with DURATION_LONG the banner slides down, stays 5000 ms, slides up, and is
        // removed 100 ms after that animation ends.
        slideUpRunnable =AnimationUtil.slideUp(mContext,notificationItem,
                mBuilder.duration, new AnimationUtil.OnAnimationEnd() {
            @Override
            public void animationEnd() {
                AnimationUtil.delay(100, (Activity) mContext, new AnimationUtil.OnDelayReached() {
                    @Override
                    public void onReached() {
                        mRootView.removeView(notificationItem);
                    }
                });
            }
        });
        // The tag carries the runnable, so a later instance can cancel it when it replaces this
        // banner.
        notificationItem.setTag(R.id.nsnotification_item, slideUpRunnable);
    }

    @Override
    public void onClick(View view) {
        // With removeOnClick, the scheduled slide-up is cancelled and the banner leaves at once.
        if(mBuilder.removeOnClick) {
            final ViewGroup mRootView = ((Activity) mContext).findViewById(android.R.id.content);
            final NotificationItem notification = (NotificationItem)
                    mRootView.findViewById(R.id.nsnotification_item);

            if(notification != null){
                // Stops the timed slide-up from starting a second exit animation.
                notification.removeCallbacks(slideUpRunnable);
                AnimationUtil.slideUp(mContext, notification, 0,
                        new AnimationUtil.OnAnimationEnd() {
                            @Override
                            public void animationEnd() {
                                AnimationUtil.delay(100, (Activity) mContext,
                                        new AnimationUtil.OnDelayReached() {
                                            @Override
                                            public void onReached() {
                                                mRootView.removeView(notification);
                                            }
                                        });
                            }
                        });
            }
        }
        // The caller's listener runs whether or not the banner is removed.
        if(mBuilder.listerOnClick!=null){
            mBuilder.listerOnClick.onClick(view);
        }
    }

    /**
     * Rebuilds the shared default style lists on each construction; all four properties are the
     * same for both types except the background colour.
     */
    private NSNotification(Builder builder, Context context){
        mBuilder = builder;
        mContext = context;

        SUCCESS_STYLE_DEFAULT = new ArrayList<>(4);
        SUCCESS_STYLE_DEFAULT.add(new Property("textColor",
                "#ffffff"));
        SUCCESS_STYLE_DEFAULT.add(new Property("textSize",
                "24"));
        SUCCESS_STYLE_DEFAULT.add(new Property("fontName",
                "fonts/Roboto-Light.ttf"));
        SUCCESS_STYLE_DEFAULT.add(new Property(BG_COLOR_STYLE, SUCCESS_COLOR_DEFAULT));

        ERROR_STYLE_DEFAULT = new ArrayList<>(4);
        ERROR_STYLE_DEFAULT.add(new Property("textColor",
                "#ffffff"));
        ERROR_STYLE_DEFAULT.add(new Property("textSize",
                "24"));
        ERROR_STYLE_DEFAULT.add(new Property("fontName",
                "fonts/Roboto-Light.ttf"));
        ERROR_STYLE_DEFAULT.add(new Property(BG_COLOR_STYLE, ERROR_COLOR_DEFAULT));
    }

    /**
     * Collects the options for one banner. Defaults: DURATION_LONG, no removal on click, null
     * message and style, icon 0, and type 0, which is success. Each success or error overload sets
     * message, icon, style and type together, so a later call replaces all four.
     */
    public static class Builder {
        public Context context;
        private String message;
        private int icon;
        private int type;
        private int duration;
        private String style;
        private View.OnClickListener listerOnClick;
        private boolean removeOnClick;

        public Builder(Context context){
            this.context = context;
            this.duration = DURATION_LONG;
            this.removeOnClick = false;
        }

        /**
         * Creates an instance without showing it; fails with NullPointerException if the context
         * is null.
         */
        public NSNotification build() {
            Objects.requireNonNull(context, "Context can not be null");
            return new NSNotification(this, context);
        }

        public Builder duration(int duration){
            this.duration = duration;
            return this;
        }

        /**
         * Overloads that take an int message resolve it with context.getString, so they require a
         * non-null context and a valid string resource id.
         */
        public Builder error(int icon, int message, String style) {
            Objects.requireNonNull(context, "Context can not be null");
            this.message = context.getString(message);
            this.icon = icon;
            this.style = style;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder icon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder listenerOnClick(View.OnClickListener listenerOnClick) {
            this.listerOnClick = listenerOnClick;
            return this;
        }

        /**
         * Makes a tap slide the banner away before the caller's listener runs.
         */
        public Builder removeOnClick() {
            this.removeOnClick = true;
            return this;
        }

        /**
         * Creates a new NSNotification from this builder's current values and shows it at once.
         */
        public void show() {
            Objects.requireNonNull(context, "Context can not be null");

            NSNotification nsNotification = new NSNotification(this, context);
            nsNotification.show();
        }

        public Builder success(int icon, int message, final String style) {
            Objects.requireNonNull(context, "Context is null");
            this.message = context.getString(message);
            this.icon = icon;
            this.style = style;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        /**
         * Uses the default error icon; the null style selects the built-in error style in show().
         */
        public Builder error(int message) {
            Objects.requireNonNull(context, "Context can not be null");

            this.message = context.getString(message);
            this.icon = ERROR_ICON_DEFAULT;
            this.style = null;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(int message) {
            Objects.requireNonNull(context, "Context is null");
            this.message = context.getString(message);
            this.icon = SUCCESS_ICON_DEFAULT;
            this.style = null;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        public Builder error(int message, String style) {
            Objects.requireNonNull(context, "Context can not be null");

            this.message = context.getString(message);
            this.icon = ERROR_ICON_DEFAULT;
            this.style = style;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(int message, String style) {
            Objects.requireNonNull(context, "Context is null");
            this.message = context.getString(message);
            this.icon = SUCCESS_ICON_DEFAULT;
            this.style = style;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        /**
         * Here the style is a string resource id, resolved to its text before use.
         */
        public Builder error(int message, int style) {
            Objects.requireNonNull(context, "Context can not be null");

            this.message = context.getString(message);
            this.icon = ERROR_ICON_DEFAULT;
            this.style = context.getString(style);
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(int message, int style) {
            Objects.requireNonNull(context, "Context is null");
            this.message = context.getString(message);
            this.icon = SUCCESS_ICON_DEFAULT;
            this.style = context.getString(style);
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        /**
         * Overloads that take a String message do not touch the context and skip the null check.
         */
        public Builder error(int icon, String message, String style) {
            this.message = message;
            this.icon = icon;
            this.style = style;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(int icon, String message, String style) {
            this.message = message;
            this.icon = icon;
            this.style = style;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        public Builder error(String message, String style) {
            this.message = message;
            this.icon = ERROR_ICON_DEFAULT;
            this.style = style;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(String message, String style) {
            this.message = message;
            this.icon = SUCCESS_ICON_DEFAULT;
            this.style = style;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

        public Builder error(String message) {
            this.message = message;
            this.icon = ERROR_ICON_DEFAULT;
            this.style = null;
            this.type = ERROR_NOTIFICATION;
            return this;
        }

        public Builder success(String message) {
            this.message = message;
            this.icon = SUCCESS_ICON_DEFAULT;
            this.style = null;
            this.type = SUCCESS_NOTIFICATION;
            return this;
        }

    }

    /**
     * With animation false this matches remove(Context). Otherwise the banner slides up with no
     * delay and is removed 100 ms after the animation ends; its timed slide-up is not cancelled
     * here.
     */
    public static void remove(Context context, boolean animation) {
        if(!animation) {
            remove(context);
        }else {
            final ViewGroup mRootView = ((Activity) context).findViewById(android.R.id.content);
            final NotificationItem notification = (NotificationItem)
                    mRootView.findViewById(R.id.nsnotification_item);
            if (notification != null) {
                AnimationUtil.slideUp(context, notification, 0, new AnimationUtil.OnAnimationEnd() {
                    @Override
                    public void animationEnd() {
                        AnimationUtil.delay(100, (Activity) context, new AnimationUtil.OnDelayReached() {
                            @Override
                            public void onReached() {
                                mRootView.removeView(notification);
                            }
                        });
                    }
                });
            }
        }
    }
}
