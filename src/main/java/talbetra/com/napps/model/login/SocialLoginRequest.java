/*
 * Bundles what a social sign-in sends: the provider name, the user's id and token at that
 * provider, and an AdditionalInfo object. Every property is stored and returned as is, with no
 * validation, so null or empty values pass straight through.
 */
package talbetra.com.napps.model.login;

import java.io.Serializable;

public class SocialLoginRequest implements Serializable {

    private AdditionalInfo additionalInfo;

    private String provider;

    private String socialId;

    private String socialToken;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public String getProvider() {
        return provider;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocialToken() {
        return socialToken;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setSocialToken(String socialToken) {
        this.socialToken = socialToken;
    }
}
