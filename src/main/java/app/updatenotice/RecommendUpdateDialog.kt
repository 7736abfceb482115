/*
 * Bottom sheet showing a recommended update notice. newInstance packs title, description and a
 * preformatted date into the fragment arguments, and onViewCreated reads them back into a
 * RecommendedCommunicationView. The sheet is forced fully expanded through
 * BottomSheetExpandListener. An impression event is sent each time the view is created. The update
 * action sends a click event before calling openPlayStore on the context.
 */
package app.updatenotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.deeplink2.openPlayStore
import br.com.talbetra.analytics.BaseAnalytics
import br.com.talbetra.weltalor.presentation.ui.view.RecommendedCommunicationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.shoestock.R

class RecommendUpdateDialog : BottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(title: String, description: String, formattedDate: String) = RecommendUpdateDialog().apply {
            val bundle = Bundle()
            bundle.putString("EXTRA_RECOMMEND_UPDATE_TITLE", title)
            bundle.putString("EXTRA_RECOMMEND_UPDATE_DESCRIPTION", description)
            bundle.putString("EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE", formattedDate)
            this.arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(STYLE_NORMAL, R.style.FixedBottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recommend_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated, before the fragment shows its dialog, so the listener runs on
        // first display.
        dialog?.setOnShowListener(BottomSheetExpandListener)
        val communicationView: RecommendedCommunicationView = view.findViewById(R.id.recommendedCommunicationView)
        // Missing arguments or keys fall back to an empty string, so the view never receives null.
        val title = arguments?.getString("EXTRA_RECOMMEND_UPDATE_TITLE", "") ?: ""
        val description = arguments?.getString("EXTRA_RECOMMEND_UPDATE_DESCRIPTION", "") ?: ""
        val complement = arguments?.getString("EXTRA_RECOMMEND_UPDATE_FORMATTED_DATE", "") ?: ""

        communicationView.title(title)
            .description(description)
            .complement(complement)
            .onBackSelected { dismiss() }
            .onUpdateSelected {
                BaseAnalytics.sendAnalytics(RecommendedUpdateClickAnalytics)
                context?.openPlayStore()
            }
        // Sent on every view creation, so recreating the view logs another impression.
        BaseAnalytics.sendAnalytics(RecommendedImpressionAnalytics)
    }
}
