/*
 * Plain holder for a province name, a numeric zip code and a list of location names. toString
 * returns only the name, so anything that shows the object as text shows just the province.
 */
package talbetra.com.napps.model;

import java.util.List;

public class Province {
    private String province;
    private int zipCode;
    private List<String> locations;

    /**
     * Only the name is set here; zipCode stays 0 and locations stays null until their setters are
     * called.
     */
    public Province(String province) {
        this.province = province;
    }

    public List<String> getLocations() {
        return locations;
    }

    public String getProvince() {
        return province;
    }

    public int getZipCode() {
        return zipCode;
    }

    public void setLocations(List<String> locations) {
        this.locations = locations;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(int zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        return this.province;
    }
}
