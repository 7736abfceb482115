package search;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import br.com.talbetra.weltalor.presentation.presenter.CallbackDispatcher;

/**
 * Hosts the launcher for speech recognition results.
 */
public class VoiceSearchFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    /**
     * Registered as a field initializer, so it runs while the fragment is being constructed.
     * Result launchers must be registered before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback) new CallbackDispatcher(this, 26));

    public VoiceSearchListener listener;

    public interface VoiceSearchListener {
    }
}
