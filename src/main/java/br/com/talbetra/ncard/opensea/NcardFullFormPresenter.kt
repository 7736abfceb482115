/*
 * Keeps the latest data of the four form steps. sendData assembles them into one request and sends
 * it through the repository. The add methods only replace stored values, so data added after
 * sendData starts is not in that request, and a step never added is sent as its default instance.
 * Loading is shown before the call and hidden on either outcome, followed by the result or a retry
 * dialog.
 */
package br.com.talbetra.ncard.opensea

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.ncard.form.NcardSelectedAddressData
import br.com.talbetra.ncard.form.NcardSelectedOptionsData
import br.com.talbetra.ncard.form.NcardSelectedPersonalData
import br.com.talbetra.ncard.form.NcardSelectedProfessionData
import br.com.talbetra.ncard.repository.FullFormRequestAssembler
import br.com.talbetra.ncard.repository.NcardFullFormRepository
import io.reactivex.disposables.CompositeDisposable

internal class NcardFullFormPresenter(
    private val view: NCardFullFormContract.View,
    private val fullFormRequestAssembler: FullFormRequestAssembler,
    private val repository: NcardFullFormRepository,
    private val schedulerStrategies: SchedulerStrategies
) : NCardFullFormContract.Presenter {

    /**
     * Each step starts as a default instance and is replaced whole by its add method, never
     * merged.
     */
    private var personalData = NcardSelectedPersonalData()
    private var addressData = NcardSelectedAddressData()
    private var professionData = NcardSelectedProfessionData()
    private var nCardConfirmationData = NcardSelectedOptionsData()

    private val compositeDisposable = CompositeDisposable()

    override fun addPersonalData(personalData: NcardSelectedPersonalData) {
        this.personalData = personalData
    }

    override fun addAddressData(addressData: NcardSelectedAddressData) {
        this.addressData = addressData
    }

    override fun addProfessionalData(professionData: NcardSelectedProfessionData) {
        this.professionData = professionData
    }

    override fun addConfirmationData(nCardConfirmationData: NcardSelectedOptionsData) {
        this.nCardConfirmationData = nCardConfirmationData
    }

    override fun sendData() {
        view.showLoading()
        val request = fullFormRequestAssembler.assemble(
            personalData,
            addressData,
            professionData,
            nCardConfirmationData
        )
        // The threads used are set by schedulerStrategies.applyScheduler, which is applied to the
        // chain before subscribing.
        repository.sendFullForm(request)
            .compose { schedulerStrategies.applyScheduler(it) }
            .subscribe(
                {
                    // personalData.name is read when the result arrives, so the view gets whatever
                    // name was added most recently, even one added after sendData was called.
                    view.hideLoading()
                    // "APROVADA" is the status of an approved form
                    view.showForm(personalData.name, it.status == "APROVADA")
                },
                {
                    view.hideLoading()
                    view.showTryAgainDialog()
                }
            )
            .let {
                compositeDisposable.add(it)
            }
    }

    override fun unBind() {
        // A disposed CompositeDisposable also disposes anything added to it later, so a sendData
        // called after unBind shows loading and then gets no callback.
        compositeDisposable.dispose()
    }
}
