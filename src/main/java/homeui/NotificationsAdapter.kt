/*
 * Binds notification rows and runs a long-press multi-select mode through a
 * NotificationSelectionManager, which it creates with itself as the SelectionView. Binding
 * restores each row's selected or unselected look from the manager's map by position. A long press
 * enters selection mode, rebinds every row and puts a delete item in the activity toolbar. A tap
 * either marks the notification read and opens it, or toggles its selection, and removing the last
 * selection leaves the mode. The listener is cast to NotificationFragment, whose presenters and
 * activity the click handlers use.
 */
package homeui

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.talbetra.uicomponents.animation.AnimationUtils

import app.menu2.DeleteMenuItemView
import analytics.AnalyticsTracker

import talbetra.com.napps.core.BaseRecyclerAdapter
import talbetra.com.napps.core.BottomNavigationActivity
import talbetra.com.napps.core.ViewWrapper
import talbetra.com.napps.notificationcenter.model.AppNotification

open class NotificationsAdapter : BaseRecyclerAdapter<Any, NotificationItemView>(), SelectionView {

    @JvmField
    var listener: ActionModeListener? = null

    /**
     * Created with this adapter as its SelectionView, so selectNotification calls back into
     * selectItem below.
     */
    @JvmField
    var selectionManager = NotificationSelectionManager(this)

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): NotificationItemView {
        val itemView = NotificationItemViewLayout(parent.context)
        itemView.onFinishInflate()
        return itemView
    }

    override fun onBindViewHolder(holder: ViewWrapper<Any, NotificationItemView>, position: Int) {
        val itemView = holder.view
        // Items are held as Any, and the cast throws ClassCastException for any item that is not
        // an AppNotification.
        itemView.bindNotification(mItems[position] as AppNotification)

        // In selection mode the row's look comes from the map: a position missing from it is shown
        // deselected and a present one selected, both without animation because this is a rebind.
        if (selectionManager.selectionMode) {
            val notification = selectionManager.selectedNotifications[position]
            if (notification == null) {
                deselectItem(itemView, false)
            } else {
                selectItem(itemView, false)
            }
        } else {
            // Outside selection mode the row gets its normal controls back; INVISIBLE keeps the
            // remove area's layout space while GONE drops the check icon's.
            itemView.removeIconContainer.visibility = View.INVISIBLE
            itemView.checkIcon.visibility = View.GONE
            itemView.trashIcon.visibility = View.VISIBLE
            itemView.dateView.visibility = View.VISIBLE
            itemView.setStyle("notificationUnSelected")
            // Each such bind asks the hosting BottomNavigationActivity to leave action mode, so
            // the rebind that ends selection also resets the toolbar.
            listener?.let {
                val context = (it as NotificationFragment).activity as BottomNavigationActivity
                context.exitActionMode()
            }
        }
        
        itemView.setOnLongClickListener {
            // The position is read when the press happens, not captured at bind time, because rows
            // can move; NO_POSITION means the row has no current adapter position, and the press
            // is consumed without action.
            val bindingAdapterPosition = holder.getAdapterPosition()
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            val notification = mItems[bindingAdapterPosition] as AppNotification

            // Only the first long press starts selection: it selects this row and rebinds all rows
            // so each shows its selection controls. Later long presses skip this and only rebuild
            // the toolbar item.
            if (!selectionManager.selectionMode) {
                selectionManager.selectionMode = true
                selectionManager.selectNotification(bindingAdapterPosition, itemView, notification)
                notifyDataSetChanged()
            }

            // A new DeleteMenuItemView is built on each long press, and its click goes to a
            // TrashClickListener for the fragment.
            listener?.let {
                val fragment = it as NotificationFragment
                val deleteMenuItemView = DeleteMenuItemView(fragment.context)
                deleteMenuItemView.onFinishInflate()
                deleteMenuItemView.setOnClickListener(TrashClickListener(fragment))
                (fragment.activity as BottomNavigationActivity).enterToolbarActionMode(deleteMenuItemView)
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        // Outside selection mode a tap opens the notification, inside it toggles the selection
        itemView.setOnClickListener {
            val bindingAdapterPosition = holder.getAdapterPosition()
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            val notification = mItems[bindingAdapterPosition] as AppNotification

            // Outside selection mode the tap logs an event, asks the presenter to mark the
            // notification read and opens its deep link through the dialog presenter.
            if (!selectionManager.selectionMode) {
                val fragment = listener as NotificationFragment
                AnalyticsTracker.trackEvent(fragment.activity, "Push")
                fragment.presenter.value.markNotificationAsRead(notification)
                fragment.dialogPresenter.value.openDeepLink(notification.deepLink)
            }

            // The local item is set to read = 1 and the unread indicator hidden at once, without
            // waiting for the presenter's result.
            if (!selectionManager.selectionMode) {
                (items[bindingAdapterPosition] as AppNotification).read = 1
                AnimationUtils.alphaIn(itemView.indicatorView, 200)
                itemView.indicatorView.visibility = View.GONE
                itemView.titleView.setStyle("notificationTitleRead")
            } else {
                // Toggle: a position already in the map is removed and animated out, and any other
                // is added through the manager, which animates it in.
                if (selectionManager.selectedNotifications[bindingAdapterPosition] != null) {
                    AnalyticsTracker.trackEvent(itemView.context, "Desselecionar")
                    selectionManager.selectedNotifications.remove(bindingAdapterPosition)
                    deselectItem(itemView, true)

                    // Removing the last selection ends selection mode, and the full rebind
                    // restores normal rows and exits action mode.
                    if (selectionManager.selectedNotifications.isEmpty()) {
                        selectionManager.selectionMode = false
                        notifyDataSetChanged()
                    }
                } else {
                    selectionManager.selectNotification(bindingAdapterPosition, itemView, notification)
                }
            }
        }

        // Single delete from the row's trash icon, which does nothing when no listener is set; the
        // removal itself goes through the fragment's presenter.
        itemView.trashIcon.setOnClickListener {
            listener?.let {
                val bindingAdapterPosition = holder.getAdapterPosition()
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val notification = mItems[bindingAdapterPosition] as AppNotification
                var fragment: NotificationFragment = it as NotificationFragment
                AnalyticsTracker.trackEvent(fragment.activity, "RemovePush")
                fragment.presenter.value.deleteNotification(notification)
            }
        }
    }

    /**
     * Called from bind with animate false and from a selection with animate true. It also
     * refreshes the fragment title with the map's size, so the map must be updated before this
     * runs, as selectNotification does.
     */
    override fun selectItem(itemView: NotificationItemView, animate: Boolean) {
        showSelectionControls(itemView)
        itemView.removeIconBackground.setStyle("notificationCircleSelect")
        itemView.setStyle("notificationSelected")

        listener?.let {
            (it as NotificationFragment).updateTitleCount(selectionManager.selectedNotifications.size)
        }

        // Without animation the background is set fully opaque at once, as needed on rebind.
        if (!animate) {
            itemView.removeIconBackground.alpha = 1f
            return
        }

        AnimationUtils.alphaIn(itemView.checkIcon, 300)
        AnimationUtils.alphaIn(itemView.removeIconBackground, 250)
    }

    /**
     * The title count reflects the map after removal, because the click handler removes the entry
     * before calling this.
     */
    override fun deselectItem(itemView: NotificationItemView, animate: Boolean) {
        showSelectionControls(itemView)

        itemView.removeIconContainer.setStyle("notificationUnCircleSelect")
        itemView.checkIcon.visibility = View.GONE
        itemView.setStyle("notificationUnSelected")

        listener?.let {
            (it as NotificationFragment).updateTitleCount(selectionManager.selectedNotifications.size)
        }

        // On rebind the background is restyled rather than faded out.
        if (!animate) {
            itemView.removeIconBackground.setStyle("notificationCircleUnSelect")
            return
        }

        AnimationUtils.alphaOut(itemView.removeIconBackground, 300, null)
    }

    /**
     * Selected and deselected rows in selection mode both show the check area and hide date and
     * trash; INVISIBLE keeps their layout space.
     */
    private fun showSelectionControls(itemView: NotificationItemView) {
        itemView.removeIconContainer.visibility = View.VISIBLE
        itemView.checkIcon.visibility = View.VISIBLE
        itemView.dateView.visibility = View.INVISIBLE
        itemView.trashIcon.visibility = View.INVISIBLE
    }

    /**
     * Carries no members; the adapter casts whatever implements it to NotificationFragment.
     */
    interface ActionModeListener
}
