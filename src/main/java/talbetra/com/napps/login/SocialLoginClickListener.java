/*
 * Click handler that opens LoginActivity_ in social-link mode, passing the activity's socialUser
 * and sharing its logoImage under transition name "logo".
 */
package talbetra.com.napps.login;

import android.content.Intent;
import android.view.View;

import auth.BaseLoginActivity;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

public class SocialLoginClickListener implements View.OnClickListener {
  public final BaseLoginActivity activity;

  public SocialLoginClickListener(BaseLoginActivity activity) { this.activity = activity;}

  @Override
  public void onClick(View v) {
    int noRequest = LoginActivity_.NO_REQUEST;
    final Intent intent =
        new LoginActivity_.LoginActivityBuilder(activity).withSocialUser(activity.socialUser).get();
    final Pair[] sharedElements = new Pair[] {new Pair<View, String>(activity.logoImage, "logo")};
    final ActivityOptionsCompat options =
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    // Started through loginLauncher, so the result reaches that launcher's callback; unlike
    // LoginClickListener, no analytics are sent here.
    activity.loginLauncher.launch(intent, options);
  }
}
