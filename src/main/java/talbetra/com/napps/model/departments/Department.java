/*
 * A node of the menu tree: getChildren returns its nested Departments, so walking the menu
 * recurses through them. Only name, url, root and type have setters; the other fields keep what
 * the response gave.
 */
package talbetra.com.napps.model.departments;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A node of the departments menu tree as the API sends it; children nest recursively.
 */
public class Department implements Serializable {

    private String id;
    private String name;
    private String url;
    private String seeAll;
    private String image;
    /**
     * 0 until set.
     */
    private int sort;
    private boolean root;
    /**
     * null until set and never assigned here, so a node without children can return null rather
     * than an empty list.
     */
    private ArrayList<Department> children;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeeAll() {
        return seeAll;
    }

    public String getImage() {
        return image;
    }

    public int getSort() {
        return sort;
    }

    public boolean isRoot() {
        return root;
    }

    public void setRoot(boolean root) {
        this.root = root;
    }

    public ArrayList<Department> getChildren() {
        return children;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
