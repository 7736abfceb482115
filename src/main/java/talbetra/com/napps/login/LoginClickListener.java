/*
 * Click handler that opens LoginActivity_ from a ChooseLoginActivity, carrying the screen's logo
 * into the new screen as a shared element, then records the tap, a micro-conversion and the screen
 * view.
 */
package talbetra.com.napps.login;

import android.content.Intent;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import androidx.core.app.ActivityOptionsCompat;

import talbetra.com.napps.core.BaseAnalytics_;

import androidx.core.util.Pair;

public class LoginClickListener implements View.OnClickListener {
  public final ChooseLoginActivity activity;

  public LoginClickListener(ChooseLoginActivity activity) { this.activity = activity;}

  @Override
  public void onClick(View v) {
    int noRequest = LoginActivity_.NO_REQUEST;
    // No extras are added, so the login screen opens without socialUser and shows the plain login
    // title and button.
    final Intent intent = new LoginActivity_.LoginActivityBuilder(activity).get();
    // The logo is paired with transition name "logo", which the started screen's view must carry
    // for the shared element to animate.
    final Pair[] sharedElements = new Pair[] {new Pair<NStyleImageView, String>(activity.getLogoView(), "logo")};
    final ActivityOptionsCompat options =
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
    activity.getCredentialLauncher().launch(intent, options);
    // Tracking follows the launch call and uses the same screen map for both the micro-conversion
    // and the screen view.
    BaseAnalytics_.getInstance_(activity.app).sendTap("Login", "Login_Examplestore");
    activity.app.sendMicroConversion(activity.getScreenMap());
    activity.app.micro.trackScreenView(activity.getScreenMap());
  }
}
