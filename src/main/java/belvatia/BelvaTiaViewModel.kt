/*
 * Holds the review image list as observable LiveData.
 */
package belvatia

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.reviews.BelvaTiaImage

class BelvaTiaViewModel : ViewModel() {
    val images = MutableLiveData<List<BelvaTiaImage>>()
}
