/*
 * Root of the remote configuration, with one object per section (app, cart, clearsale, features,
 * freight, installments, product page, webstore), the lists of payment banks and shipping entries,
 * and the payment gateway name. Gson fills it by field name. The two annotated fields map the
 * lowercase keys clearsale and webstore onto camel-case fields. Each getter returns the stored
 * reference, which is null when the payload lacked that section.
 */
package br.com.talbetra.model.config;

import br.com.talbetra.model.simulateinstallment.Bank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Configuration implements Serializable {

    private App app;
    private Cart cart;
    @SerializedName("clearsale")
    private ClearSale clearSale;
    /**
     * A separate Features instance from the one inside App. Reading one tells nothing about the
     * other.
     */
    private Features features;
    private Freight freight;
    private Installments installments;
    /**
     * Stored by reference, so changes made to the returned list show through later getter calls.
     */
    private List<Bank> paymentBanks;
    private String paymentGateway;
    private ProductPage productPage;
    private List<ShippingConfig> shipping;
    /**
     * Renaming the field is harmless to parsing because the annotation fixes the JSON key.
     */
    @SerializedName("webstore")
    private WebStore webStore;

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

    public void setApp(final App app) {
        this.app = app;
    }

    public void setCart(final Cart cart) {
        this.cart = cart;
    }

    public void setClearSale(final ClearSale clearSale) {
        this.clearSale = clearSale;
    }

    public void setFeatures(Features features) {
        this.features = features;
    }

    public void setFreight(final Freight freight) {
        this.freight = freight;
    }

    public void setInstallments(final Installments installments) {
        this.installments = installments;
    }

    public void setPaymentBanks(final List<Bank> paymentBanks) {
        this.paymentBanks = paymentBanks;
    }

    public void setPaymentGateway(final String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    /**
     * This is the only setter whose name differs from its field. It assigns productPage, which
     * getProductPage returns.
     */
    public void setPdp(ProductPage productPage) {
        this.productPage = productPage;
    }

    public void setShipping(final List<ShippingConfig> shipping) {
        this.shipping = shipping;
    }

    public void setWebStore(final WebStore webStore) {
        this.webStore = webStore;
    }
}
