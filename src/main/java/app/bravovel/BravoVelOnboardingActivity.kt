/*
 * Runs a paged questionnaire flow: initViews hides the toolbar and arrow and asks the presenter
 * for questions, and results come back through the overridden View contract methods setUpAdapter,
 * showLoading, hideLoading and showErrorMessage. setUpAdapter turns the received items into pages
 * through the type use case, then moves the pager forward each time an Int event arrives on the
 * shared EventBus. The last index of the adapter's fragment stack marks the final page. Back
 * presses before it ask for confirmation, and back presses on it go straight to the
 * bottom-navigation screen with the task cleared. Subscriptions collect in disposables, which
 * onDestroy clears before unbinding the presenter.
 */
package app.bravovel

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import analytics.AnalyticsTracker
import app.dialog2.DialogClickListener
import app.bravovel.pager.PreferenceFragmentAdapter
import app.util.EventBus
import addtocart.buybutton.closures.DeferredAction
import br.com.talbetra.bravovel.BravoVelTutorialContract
import br.com.talbetra.bravovel.domain.model.AllItemsBody
import br.com.talbetra.bravovel.usecase.BravoVelTypeUseCase
import br.com.talbetra.ui.custom.customview.NStyleImageView
import br.com.talbetra.ui.custom.manager.SharedPreferencesManager
import br.com.talbetra.ui.custom.utils.NStyleUtils
import br.com.talbetra.ui.hide
import br.com.talbetra.ui.show
import br.com.talbetra.uicomponents.alert.AlertPrimaryClickListener
import com.shoestock.R
import com.viewpagerindicator.CirclePageIndicator
import app.di.service.ServiceLocator
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import talbetra.com.napps.core.BaseActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.view.ViewPagerScrollDisabled

open class BravoVelOnboardingActivity : BaseActivity(),
  BravoVelTutorialContract.View {

  override fun screenName(): String = AnalyticsTracker.getScreenName(0)

  override fun screenClass(): String = javaClass.simpleName

  override fun screenOtherDimensions(): ArrayList<String?> =
    arrayListOf("", "", "", "")

  override fun pageType(): String = "preference-center-onboarding"

  override fun pageLocation(): String = javaClass.simpleName

  lateinit var viewPager: ViewPagerScrollDisabled
  lateinit var pageIndicator: CirclePageIndicator
  lateinit var arrowView: NStyleImageView
  /**
   * Null until setUpAdapter runs; onBackPressed checks for null, while the event consumer uses !!
   * because events are only subscribed to after the adapter is set.
   */
  var pagerAdapter: PreferenceFragmentAdapter? = null
  lateinit var loadingView: ProgressBar

  /**
   * Holds the EventBus subscription made in setUpAdapter so onDestroy can stop events from
   * reaching this activity after it is gone.
   */
  var disposables = CompositeDisposable()
  var typeUseCaseLazy = ServiceLocator.inject(BravoVelTypeUseCase::class.java)
  /**
   * The presenter is resolved with a null argument and a DeferredAction bound to this activity,
   * and onDestroy unbinds it.
   */
  var presenterLazy = ServiceLocator.injectWithParameters(
    BravoVelTutorialContract.Presenter::class.java,
    null,
    DeferredAction(this, 3)
  )
  val prefs = ServiceLocator.inject(Prefs_::class.java)

  companion object {
    const val DEFAULT_FLAGS: Int = 0
  }

  /**
   * Clearing the subscriptions first stops EventBus callbacks from touching views while the
   * presenter is being unbound.
   */
  override fun onDestroy() {
    this.disposables.clear()
    this.presenterLazy.value.unBind()
    super.onDestroy()
  }

  override fun onBackPressed() {
    val pagerAdapter = this.pagerAdapter
    // Leaving before the last page asks for confirmation first
    if (pagerAdapter != null && viewPager.currentItem != pagerAdapter.state.fragmentStack.size - 1) {
      showCancelAnsweredDialog()
    } else {
      // Back lands here on the last page, or when no adapter exists yet; CLEAR_TASK with NEW_TASK
      // drops this activity from the stack. Example: with four fragments, item 3 lands here and
      // item 1 shows the dialog.
      BottomNavigationActivity_.intent(this@BravoVelOnboardingActivity).flags(
        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).start()
    }
  }

  /**
   * The dialog has only a positive button, so dismissing it leaves the user on the current page.
   */
  fun showCancelAnsweredDialog() {
    val builder = AlertDialog.Builder(this, R.style.DialogTheme)
    // dialog message
    builder.setMessage(getString(R.string.preference_center_message_cancel_answered))
    builder.setPositiveButton(getString(
      R.string.preference_center_button_cancel_answered), (object : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface, which: Int) {
        // Confirming writes false to the fistAccess preference, then leaves for the
        // bottom-navigation screen with the task cleared.
        this@BravoVelOnboardingActivity.prefs.value.fistAccess().put(false)
        BottomNavigationActivity_.intent(
          this@BravoVelOnboardingActivity).flags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).start()
      }
    }))
    builder.create().show()
  }

  /**
   * Assigns loadingView, which showLoading and hideLoading depend on, and starts the question
   * request whose results are handled by the contract methods below.
   */
  fun initViews() {
    super.init()
    loadingView = findViewById<ProgressBar>(R.id.preference_center_loading)
    mToolbar.setVisibility(View.GONE)
    arrowView.setVisibility(View.GONE)
    presenterLazy.value.getQuestions()
  }

  /**
   * Builds the pages from the use case's transformation of the items, then wires page navigation
   * and the indicator styling.
   */
  override fun setUpAdapter(lstResponse: List<AllItemsBody>) {
    pagerAdapter = PreferenceFragmentAdapter(supportFragmentManager,
      this.typeUseCaseLazy.value.execute(lstResponse))
    viewPager.setAdapter(pagerAdapter)
    val subject = EventBus.subject
    val value = Int::class.javaObjectType
    // Every Int posted on the EventBus advances one page, whatever its value, and the arrow is
    // shown again on each event.
    val subscribe = subject.ofType(value).subscribe(object : Consumer<Any> {
      override fun accept(obj: Any) {
        this@BravoVelOnboardingActivity.arrowView.setVisibility(View.VISIBLE)
        // Before the last page the pager moves forward with its default animation. Example: with
        // four fragments at item 2, 3 != 2, so it goes to item 3.
        if (this@BravoVelOnboardingActivity.pagerAdapter!!.state.fragmentStack.size - 1 != this@BravoVelOnboardingActivity.viewPager.currentItem) {
          this@BravoVelOnboardingActivity.viewPager.setCurrentItem(
            this@BravoVelOnboardingActivity.viewPager.currentItem + 1)
          return
        }
        // On the last page it requests one past the last index without animation and hides the
        // indicator and arrow; with four fragments this is setCurrentItem(4, false).
        this@BravoVelOnboardingActivity.viewPager.setCurrentItem(
          this@BravoVelOnboardingActivity.viewPager.currentItem + 1, false)
        this@BravoVelOnboardingActivity.pageIndicator.setVisibility(View.GONE)
        this@BravoVelOnboardingActivity.arrowView.setVisibility(View.GONE)
      }
    })
    this.disposables.add(subscribe)
    // The indicator is attached only after the pager has its adapter.
    pageIndicator.setViewPager(viewPager)
    val themeProperty = NStyleUtils.getThemeProperty(getString(R.string.style_circle_page_indicator),
      SharedPreferencesManager.getStyleableConfiguration(getContext()))
    val pageColor = NStyleUtils.getProperty("pageColor", themeProperty)
    val fillColor = NStyleUtils.getProperty("fillColor", themeProperty)
    val radius = NStyleUtils.getProperty("radius", themeProperty)
    // Colors are applied only when validateColor accepts them; otherwise the indicator keeps its
    // current colors.
    if (NStyleUtils.validateColor(pageColor)) {
      pageIndicator.setPageColor(Color.parseColor(pageColor))
    }
    if (NStyleUtils.validateColor(fillColor)) {
      pageIndicator.setFillColor(Color.parseColor(fillColor))
    }
    // The theme gives the radius in dp, and it is scaled by the screen density to pixels.
    pageIndicator.setRadius(NStyleUtils.convertDpToPixel(resources.displayMetrics.density,
      radius).toFloat())
  }

  override fun showErrorMessage() {
    // Skips the dialog while the activity is finishing, so no dialog is opened on a closing
    // screen.
    if (!isFinishing()) {
      val builder = AlertDialog.Builder(this, R.style.DialogTheme)
      // dialog title
      builder.setTitle(getString(R.string.ops_title))
      // dialog message
      builder.setMessage(getString(R.string.preference_center_error))
      // Retry is delegated to DialogClickListener with this activity and code 6, and the
      // back-to-store button leaves for the bottom-navigation screen with the task cleared.
      builder.setPositiveButton(getString(R.string.try_again),
        DialogClickListener(
          this,
          6))
      builder.setNegativeButton(getString(R.string.forgot_back_to_store),
        AlertPrimaryClickListener {
          BottomNavigationActivity_.intent(this@BravoVelOnboardingActivity).flags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK).start()
        })
      builder.show()
    }
  }

  /**
   * loadingView is assigned in initViews, so showLoading and hideLoading must not run before it.
   */
  override fun showLoading() {
    loadingView.show()
  }

  override fun hideLoading() {
    loadingView.hide()
  }
}
