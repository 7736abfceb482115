/*
 * Serializable holder for how a refund is paid out: a refund option string, bank account fields,
 * and a flag for a third-party account. Nothing here validates or formats the values, and every
 * other member is a plain getter or setter.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;

public class RmaRefundInformation implements Serializable {

    private String refundOption;
    private String bankName;
    private String accountType;
    private String bankBranch;
    private String accountNumber;
    private String accountHolder;
    private String accountHolderId;
    /**
     * This defaults to false, so an account counts as not third-party until
     * setThirdPartyAccount(true) is called.
     */
    private boolean thirdPartyAccount;

    /**
     * Creates an instance with every string null. It must be declared explicitly because the
     * one-argument constructor below removes the implicit default constructor.
     */
    public RmaRefundInformation() {
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public String getAccountHolderId() {
        return accountHolderId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRefundOption() {
        return refundOption;
    }

    public boolean isThirdPartyAccount() {
        return thirdPartyAccount;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public void setAccountHolderId(String accountHolderId) {
        this.accountHolderId = accountHolderId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setRefundOption(String refundOption) {
        this.refundOption = refundOption;
    }

    public void setThirdPartyAccount(boolean thirdPartyAccount) {
        this.thirdPartyAccount = thirdPartyAccount;
    }

    /**
     * Sets only refundOption; all bank fields stay null until their setters run.
     */
    public RmaRefundInformation(String refundOption) {
        this.refundOption = refundOption;
    }
}
