/*
 * Shows a bottom sheet dialog listing free gifts for a set of SKUs. onCreate reads both lists from
 * the arguments, and onCreateView returns the lazily inflated binding. onViewCreated then hands
 * both lists to the injected presenter, which drives the sheet back through the FreeGiftView
 * callbacks for loading, the gift list, the choose-gift header, listeners and errors. Clicking a
 * gift opens a product listing, and any error replaces the content with an alert whose OK button
 * closes the sheet.
 */
package app.freegift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.binding.RecyclerSectionBinding
import app.deeplink2.openLstProduct
import app.ui.freegift.FreeGiftAdapter
import app.ui.freegift.FreeGiftClickListener

import br.com.talbetra.model.config.StoreConfig
import br.com.talbetra.ui.custom.customview.NStyleTextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R


import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.freegift.model.FreeGift

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class FreeGiftBottomSheet : BottomSheetDialogFragment(), FreeGiftView, FreeGiftClickListener {

    // Inflates the layout and binds its views, failing with the id of the first missing one
    val bindingLazy: Lazy<RecyclerSectionBinding> = lazy {
        val view = layoutInflater.inflate(R.layout.view_free_gift, null, false)
        var missingId = R.id.container_progress_bar
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container_progress_bar)
        if (frameContainer != null) {
            missingId = R.id.free_gift_close_button
            val closeButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.free_gift_close_button)
            if (closeButton != null) {
                missingId = R.id.free_gift_container_main
                val contentLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.free_gift_container_main)
                if (contentLayout != null) {
                    missingId = R.id.free_gift_subtitle
                    val headerText = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.free_gift_subtitle)
                    if (headerText != null) {
                        missingId = R.id.free_gift_title
                        val titleText = ViewBindings.findChildViewById<NStyleTextView>(view, R.id.free_gift_title)
                        if (titleText != null) {
                            missingId = R.id.rv_free_gift_item
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_free_gift_item)
                            if (recyclerView != null) {
                                val binding = RecyclerSectionBinding(
                                    view as LinearLayout, frameContainer, closeButton, contentLayout,
                                    headerText, titleText, recyclerView
                                )
                                return@lazy binding
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    val binding
        get() = bindingLazy.value

    /**
     * Koin resolves the presenter lazily on first access and passes this fragment as its
     * parameter, so the presenter can call back into it.
     */
    val presenter: FreeGiftInteraction by inject { parametersOf(this) }
    var skus: ArrayList<String> = ArrayList()
    var freeGifts: ArrayList<FreeGift> = ArrayList()

    override fun showError() {
        showErrorDialog()
    }

    /**
     * The presenter calls this only after gift data arrives. The show listener expands the sheet,
     * and the close button dismisses it.
     */
    override fun setupListeners() {
        dialog?.setOnShowListener(BottomSheetShowListener(this))

        binding.closeButton.setOnClickListener { dismiss() }
    }

    /**
     * The adapter gets this fragment as its click listener, so item clicks come back to
     * onGiftClicked.
     */
    override fun showFreeGifts(giftList: ArrayList<FreeGift>) {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = FreeGiftAdapter(giftList, this@FreeGiftBottomSheet)
        }
    }

    /**
     * Hides both the progress container and the content so only the alert remains. Inside apply,
     * dismiss() resolves to the fragment, so tapping OK closes the whole bottom sheet.
     */
    fun showErrorDialog() {
        binding.frameContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .apply {
                setTitle(this@FreeGiftBottomSheet.context?.getString(R.string.ops_title))
                setCancelable(true)
                setMessage(this@FreeGiftBottomSheet.context?.getString(R.string.network_error))
                setPositiveButton(this@FreeGiftBottomSheet.context?.getString(R.string.dialog_ok)) { _, _ ->
                    dismiss()
                }
                show()
            }
    }

    /**
     * This may be called once for each choose-type gift; setting VISIBLE again changes nothing.
     */
    override fun showChooseGiftMessage() {
        binding.headerText.visibility = View.VISIBLE
    }

    override fun getStoreConfig(): StoreConfig? {
        return CustomApplication.getInstance().storeConfig
    }

    override fun hideLoading() {
        binding.frameContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * setStyle has to run here, before the dialog is created. A missing SKU list becomes empty,
     * which makes the presenter show an error instead of loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FixedBottomSheet)
        arguments?.apply {
            skus = getStringArrayList("LIST_SKUS_EXTRA") ?: arrayListOf()
            freeGifts = getSerializable("LIST_FREE_GIFTS_EXTRA") as ArrayList<FreeGift>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading binding here triggers the lazy inflation.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts only once the view exists, because the presenter's callbacks touch the
        // binding's views.
        presenter.loadFreeGifts(skus, freeGifts)
    }

    override fun showLoading() {
        binding.frameContainer.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * errorCode is ignored; every network failure shows the same dialog.
     */
    override fun showNetworkError(errorCode: Int) {
        showErrorDialog()
    }

    override fun onGiftClicked(path: String) {
        // Drops the first five characters of the path before opening it. Nothing happens when the
        // fragment has no context.
        context?.let { openLstProduct(it, path.drop(5)) }
    }
}
