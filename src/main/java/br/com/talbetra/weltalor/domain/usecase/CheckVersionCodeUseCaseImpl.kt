/*
 * Reports true whenever the two version codes are unequal.
 */
package br.com.talbetra.weltalor.domain.usecase

class CheckVersionCodeUseCaseImpl : CheckVersionCodeUseCase {

    /**
     * Any difference counts, not just an older local code: 5 and 5 give false, while 4 and 5 or 6
     * and 5 both give true.
     */
    override fun execute(localVersionCode: Int, remoteVersionCode: Int): Boolean {
        return localVersionCode != remoteVersionCode
    }
}
