/*
 * Shows inbox messages in a list, or an empty-state text in its place when the view model reports
 * no new messages. The recycler and adapter are built before the observers attach, because the
 * observers write into the adapter. A tap sends an analytics event, marks the message read in the
 * view model and the adapter, records the campaign, then opens the message's deep link. Swipes
 * delete through the view model, and scrolling reports the visible range.
 */
package br.com.talbetra.messagecenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import br.com.talbetra.base.BaseFragment
import br.com.talbetra.domain.messagecenter.SetCurrentCampaignUseCase
import br.com.talbetra.domain.messagecenter.UpdateBadgeMoreMenuUseCase
import br.com.talbetra.messagecenter.databinding.FragmentMessageCenterBinding
import br.com.talbetra.messagecenter.uimodel.InboxMessageUiModel
import br.com.talbetra.messagecenter.viewmodel.MessageCenterViewModel
import br.com.talbetra.navigation.DeeplinkNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MessageCenterFragment : BaseFragment() {
    private lateinit var binding: FragmentMessageCenterBinding
    private lateinit var adapter: MessageCenterAdapter
    override fun pageLocation() = MessageCenterFragment::class.simpleName.orEmpty()

    private val messageCenterViewModel by viewModel<MessageCenterViewModel>()
    private val deeplinkNavigation by inject<DeeplinkNavigation> { parametersOf(this) }
    /**
     * The badge use case gets the host activity rather than the fragment, so the fragment must be
     * attached when this is first read.
     */
    private val updateBadgeMoreMenuUseCase by inject<UpdateBadgeMoreMenuUseCase> { parametersOf(requireActivity()) }
    private val setCurrentCampaignUseCase by inject<SetCurrentCampaignUseCase> { parametersOf(this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentMessageCenterBinding.inflate(layoutInflater, container, false)
        // This must run before setupObservers, because an early list emission would otherwise
        // touch the lateinit adapter before it is assigned.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The screen view is sent on every resume, including a return from an opened deep link.
        messageCenterViewModel.sendMessageCenterScreenView()
    }

    private fun addScrollListener() = with(binding.rvMessageCenter) {
        addOnScrollListener(MessageCenterScrollListener { firstVisible, lastVisible ->
            messageCenterViewModel.sendViewContentEvent(firstVisible, lastVisible)
        })
    }

    private fun goToDeeplink(deepLink: String) = with(setCurrentCampaignUseCase) {
        // The use case gets the link before navigation handles it.
        invoke(deepLink)
        deeplinkNavigation.handleDeepLink(deepLink)
    }

    private fun onMessageClicked(messageUiModel: InboxMessageUiModel) {
        messageCenterViewModel.sendSelectContentEvent(messageUiModel)
        setNotificationAsRead(messageUiModel)
        goToDeeplink(messageUiModel.url)
    }

    private fun setNotificationAsRead(messageUiModel: InboxMessageUiModel) {
        // The lambda goes to the view model, which decides when the badge update and inbox
        // tracking run.
        messageCenterViewModel.setNotificationAsRead(
            messageUiModel,
            {
                with(messageUiModel) {
                    updateBadgeMoreMenu()
                    trackInboxOpenEvent(id)
                }
            },
        )
        // The adapter marks the row read right away, without waiting for the view model's
        // callback.
        adapter.setOnMessageRead(messageUiModel.id)
    }

    private fun setupObservers() {
        messageCenterViewModel.run {
            messageList.observe(viewLifecycleOwner) { messageList ->
                adapter.addMessages(messageList)
            }
            showNoNewMessages.observe(viewLifecycleOwner) { showNoMessages ->
                binding.rvMessageCenter.visibility = if (showNoMessages) View.GONE else View.VISIBLE
                binding.tvNoNewMessages.visibility = if (showNoMessages) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setupRecyclerView() {
        val adapter = MessageCenterAdapter(::onMessageClicked)

        ItemTouchHelper(
            SwipeToDeleteCallback(
                binding.root,
                adapter,
                messageCenterViewModel::deleteNotification,
            ),
        ).attachToRecyclerView(binding.rvMessageCenter)

        binding.rvMessageCenter.adapter = adapter
        addScrollListener()
        // The field is assigned last; the swipe callback and click handler already hold this same
        // instance.
        this.adapter = adapter
    }

    private fun setupView() {
        setupRecyclerView()
    }

    private fun trackInboxOpenEvent(id: String) {
        messageCenterViewModel.trackInboxAsRead(id)
    }

    private fun updateBadgeMoreMenu() {
        updateBadgeMoreMenuUseCase()
    }
}
