/*
 * Custom LinearLayout that shows a cluster image when a feature toggle allows it and hands loading
 * to an injected ClusterPresenter, which receives this view. Callers start it with loadCluster and
 * detach it with unbindPresenter. The presenter answers through setClusterData or hideCluster.
 */
package talbetra.com.napps.cluster

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show

import cluster.ClusterPresenter
import cluster.ClusterView

import com.shoestock.R

import kotlinx.android.synthetic.main.module_cluster.view.*

import talbetra.com.napps.utils.ImageUtils

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

class ClusterModule (context: Context, val attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0),
    ClusterView, KoinComponent {

    init {
        // Inflates the layout in init, before any method runs, so the synthetic cluster_imageView
        // used below exists.
        inflate(context, R.layout.module_cluster, this)
    }

    private val imageUtils: ImageUtils by inject()

    private val presenter: ClusterPresenter by inject { parametersOf(this) }

    private val toggleRepository: ToggleRepository by inject()

    fun loadCluster() {
        // When the toggle is off, the module hides itself and never contacts the presenter.
        if (toggleRepository.cluster()) {
            this.presenter.loadCluster()
        } else {
            this.hide()
        }
    }

    override fun setClusterData(imageUrl: String?) {
        // Loads the image into the view and only then makes the module visible.
        imageUtils.loadImage(imageUrl, this.cluster_imageView, 0)
        this.show()
    }

    override fun hideCluster() {
        this.hide()
    }

    fun unbindPresenter() {
        this.presenter.unbind()
    }

}
