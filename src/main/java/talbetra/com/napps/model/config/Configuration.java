/*
 * Holds the configuration as a tree of sections: app, cart, clearsale, features, freight,
 * installments, payment banks, gateway, webstore, shipping and product page. When parsed with
 * Gson, fields map by name, except clearSale and webStore, which take the lowercase keys given in
 * @SerializedName. No section is checked or given a default here, so any section missing from the
 * input stays null.
 */
package talbetra.com.napps.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import br.com.talbetra.model.config.App;
import br.com.talbetra.model.config.ClearSale;
import br.com.talbetra.model.config.ShippingConfig;
import br.com.talbetra.model.config.WebStore;
import talbetra.com.napps.model.simulateInstallment.Bank;

public class Configuration implements Serializable {

    private App app;
    private Cart cart;
    /**
     * Reads the JSON key "clearsale"; without the annotation Gson would look for "clearSale".
     */
    @SerializedName("clearsale") private ClearSale clearSale;
    private Features features;
    private Freight freight;
    private Installments installments;
    /**
     * Bank here is the type from the simulateInstallment package.
     */
    private List<Bank> paymentBanks;
    private String paymentGateway;
    /**
     * Reads the JSON key "webstore" instead of "webStore".
     */
    @SerializedName("webstore")private WebStore webStore;
    private List<ShippingConfig> shipping;
    /**
     * The getter is getProductPage but the setter is setPdp; Gson writes the field directly and
     * does not use either of them.
     */
    private ProductPage productPage;

    public App getApp() {
        return app;
    }

    public Cart getCart() {
        return cart;
    }

    public ClearSale getClearSale() {
        return clearSale;
    }

    public Features getFeatures() {
        return features;
    }

    public Freight getFreight() {
        return freight;
    }

    public Installments getInstallments() {
        return installments;
    }

    public List<Bank> getPaymentBanks() {
        return paymentBanks;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public ProductPage getProductPage() {
        return productPage;
    }

    public List<ShippingConfig> getShipping() {
        return shipping;
    }

    public WebStore getWebStore() {
        return webStore;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

    public void setClearSale(ClearSale clearSale) {
        this.clearSale = clearSale;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setFreight(Freight freight) {
        this.freight = freight;
    }

    public void setInstallments(Installments installments) {
        this.installments = installments;
    }

    public void setPaymentBanks(List<Bank> paymentBanks) {
        this.paymentBanks = paymentBanks;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * The only setter whose name differs from its field; it writes productPage.
     */
    public void setPdp(ProductPage pdp) {
        this.productPage = pdp;
    }

    public void setShipping(List<ShippingConfig> shipping) {
        this.shipping = shipping;
    }

    public void setWebStore(WebStore webStore) {
        this.webStore = webStore;
    }
}
