package talbetra.com.napps.login;

import android.content.Intent;
import android.view.View;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import app.compat.TransitionOptions2;

import talbetra.com.napps.core.BaseAnalytics_;

import util.Pair;

/**
 * Opens the login screen without a social user, so it runs as plain login. Afterwards it records
 * the tap and the micro-conversion.
 */
public class LoginClickListener implements View.OnClickListener {
  public final ChooseLoginActivity activity;

  public LoginClickListener(ChooseLoginActivity activity) { this.activity = activity;}

  @Override
  public void onClick(View v) {
    int noRequest = LoginActivity_.NO_REQUEST;
    final Intent intent = new LoginActivity_.LoginActivityBuilder(activity).get();
    // Shared-element transitions pair views by transition name, so the started screen needs a view
    // named "logo" for the logo to animate across.
    final Pair[] sharedElements = new Pair[] {new Pair<NStyleImageView, String>(activity.logoImage, "logo")};
    final TransitionOptions2 options =
        TransitionOptions2.makeSceneTransitionAnimation(activity, sharedElements);
    activity.loginLauncher.start(intent, options);
    BaseAnalytics_.getInstance_(activity.app).sendTap("Login", "Login_Examplestore");
    activity.app.sendMicroConversion(activity.microConversionEvent);
    activity.app.micro.track(activity.microConversionEvent);
  }
}
