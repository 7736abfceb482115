package talbetra.com.napps.model.login;

import java.io.Serializable;

/**
 * A social account linked to the customer: the provider ("FACEBOOK", "GOOGLE", "APPLE") and the
 * id the provider gives the user.
 */
public class SocialLogin implements Serializable {

    private String provider;
    private String socialId;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }
}
