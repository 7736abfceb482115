package auth;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityOptionsCompat;

import java.util.ArrayList;

import br.com.talbetra.login.SocialUserData;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;

import kotlin.collections.CollectionsKt;

import talbetra.com.napps.core.BaseActivity;

/**
 * Screen shown when a social login has no account yet (ChooseSocialLoginActivity_): the carried
 * socialUser is either linked to an existing login or used to register. A successful login or
 * registration is passed back to the caller, which closes this screen.
 */
public class BaseLoginActivity extends BaseActivity {
    public SocialUserData socialUser;
    public NStyleImageView logoImage;
    public NStyleButton linkSocialButton;
    public ActivityOptionsCompat transitionOptions;

    public final ActivityResultLauncher<Intent> loginLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finishWithResult(result.getResultCode()));

    public final ActivityResultLauncher<Intent> registerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finishWithResult(result.getResultCode()));

    /**
     * Only RESULT_OK closes the screen; after a cancel the user can choose again.
     */
    private void finishWithResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String screenName() {
        return "/account/choose-social-login";
    }

    @Override
    public String pageType() {
        return "account-choose-social-login";
    }

    @Override
    public String pageLocation() {
        return getClass().getSimpleName();
    }

    @Override
    public String screenClass() {
        return getClass().getSimpleName();
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }
}
