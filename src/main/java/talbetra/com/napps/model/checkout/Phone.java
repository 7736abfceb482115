package talbetra.com.napps.model.checkout;

import java.io.Serializable;

/**
 * One phone of a Person: its type ("HOME", "MOBILE"), area code and number.
 */
public class Phone implements Serializable {

    private String type;
    private String areaCode;
    private String number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
