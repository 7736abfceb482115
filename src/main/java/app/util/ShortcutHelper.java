/*
 * Builds Android launcher shortcuts that open BottomNavigationActivity_ with a view intent whose
 * data URI comes from a string resource, and keeps the cart shortcut in step with the cart's item
 * count. updateCartShortcut decides, from the current dynamic and pinned shortcuts, whether to
 * add, refresh, disable or remove the cart shortcut; the create methods only build ShortcutInfo
 * objects.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import talbetra.com.napps.core.BottomNavigationActivity_;

public class ShortcutHelper {
    public static ShortcutInfo createCartShortcut(Context context, int numberOfItems) {
        // The count-formatted label is built first and replaced by the empty-cart label when the
        // count is 0, so 0 items shows the empty-cart text rather than a formatted zero.
        String cartShortLabel = context.getString(R.string.sc_cart_short_label, numberOfItems);

        if (numberOfItems == 0) {
            cartShortLabel = context.getString(R.string.sc_empty_cart_short_label);
        }

        return createShortcut(
                context,
                R.string.ga_shortcut_cart,
                R.drawable.ic_shortcut_cart,
                context.getString(R.string.sc_cart_id),
                cartShortLabel);
    }

    public static ShortcutInfo createShortcut(Context context,
                                        int gaResourceId,
                                        int iconResourceId,
                                        String id,
                                        String shortLabel) {
        // NEW_TASK lets the shortcut start from outside an activity and CLEAR_TOP clears
        // activities above an existing instance; the gaResourceId string is parsed as the intent's
        // data URI.
        Intent intent = BottomNavigationActivity_.intent(context).
                action(Intent.ACTION_VIEW).
                flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).
                data(Uri.parse(context.getString(gaResourceId))).
                get();

        Icon icon = Icon.createWithResource(context, iconResourceId);

        return new ShortcutInfo.Builder(context, id).
                setShortLabel(shortLabel).
                setIcon(icon).
                setIntent(intent).
                build();
    }

    public static List<ShortcutInfo> createDefaultShortcuts(Context context) {
        List<ShortcutInfo> shortcuts = new ArrayList<>(2);

        shortcuts.add(createShortcut(
                context,
                R.string.ga_shortcut_orders,
                R.drawable.ic_shortcut_orders,
                context.getString(R.string.sc_orders_id),
                context.getString(R.string.sc_my_orders_short_label)));

        shortcuts.add(createShortcut(
                context,
                R.string.ga_shortcut_promotions,
                R.drawable.ic_shortcut_promotions,
                context.getString(R.string.sc_promotions_id),
                context.getString(R.string.sc_promotions_short_label)));

        return shortcuts;
    }

    public static void updateCartShortcut(Context context, int numberOfItems) {

        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager == null) {
            return;
        }


        // Looks for the cart id among the current dynamic shortcuts; shouldUpdate records whether
        // it is already published.
        List<ShortcutInfo> dynamicShortcuts = context.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        boolean shouldUpdate = false;

        if (dynamicShortcuts.size() > 0) {
            for (ShortcutInfo shortcut : dynamicShortcuts) {
                if (shortcut.getId().equals(context.getString(R.string.sc_cart_id))) {
                    shouldUpdate = true;
                    break;
                }
            }
        }

        ShortcutInfo cartShortcut = createCartShortcut(context, numberOfItems);

        // With items, the cart id is enabled first in case an earlier empty cart disabled it. If
        // it is already dynamic only it is updated; otherwise the whole dynamic list is replaced,
        // e.g. 3 items and no cart shortcut yields cart(3), orders, promotions in that order.
        if (numberOfItems > 0) {
            shortcutManager.enableShortcuts(Collections.singletonList(cartShortcut.getId()));
            if (shouldUpdate) {
                shortcutManager.updateShortcuts(Collections.singletonList(cartShortcut));
            } else {
                List<ShortcutInfo> shortcuts = createDefaultShortcuts(context);
                shortcuts.add(0, cartShortcut);

                shortcutManager.setDynamicShortcuts(shortcuts);
            }
        } else {
            ShortcutInfo emptyCartShortcut = createCartShortcut(context, 0);
            // Checks whether any shortcut is pinned, not only the cart; if so the cart shortcut
            // gets the empty label and is disabled, since an app cannot remove a pinned shortcut.
            if( shortcutManager.getPinnedShortcuts().size() > 0) {
                shortcutManager.updateShortcuts(Collections.singletonList(emptyCartShortcut));
                shortcutManager.disableShortcuts(Collections.singletonList(emptyCartShortcut.getId()));
            }

            if (shouldUpdate) {
                shortcutManager.removeDynamicShortcuts(Collections.singletonList(emptyCartShortcut.getId()));
            }
        }
    }
}
