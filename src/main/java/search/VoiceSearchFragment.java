/*
 * Fragment that owns the activity-result launcher used for speech recognition and copies the first
 * recognized phrase into the search bar input through its listener. When no listener is set, the
 * result is dropped.
 */
package search;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class VoiceSearchFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    /**
     * Registered in a field initializer, so the launcher exists from construction, since AndroidX
     * requires registration before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // With RESULT_OK the data Intent must be present, and only the first recognized
                // phrase is used. The listener must be a SearchBarObserver.
                if (result.getResultCode() == -1 && result.getData().hasExtra("android.speech.extra.RESULTS")) {
                    ArrayList<String> texts = result.getData().getStringArrayListExtra("android.speech.extra.RESULTS");
                    VoiceSearchListener current = this.listener;
                    if (current != null) {
                        ((SearchBarObserver) current).searchBar.input.setText(texts.get(0));
                    }
                }
            });

    public VoiceSearchListener listener;

    public interface VoiceSearchListener {
    }
}
