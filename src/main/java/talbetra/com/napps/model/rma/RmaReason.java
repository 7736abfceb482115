/*
 * Serializable reason node forming a tree: each reason holds an int id, a description and a list
 * of sub-reasons of the same type, which is null unless set. No equals is defined, so reasons
 * compare by identity.
 */
package talbetra.com.napps.model.rma;

import java.io.Serializable;
import java.util.List;

public class RmaReason implements Serializable {

    private int id;
    private String description;
    private List<RmaReason> subReasons;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public List<RmaReason> getSubReasons() {
        return subReasons;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubReasons(List<RmaReason> subReasons) {
        this.subReasons = subReasons;
    }
}
