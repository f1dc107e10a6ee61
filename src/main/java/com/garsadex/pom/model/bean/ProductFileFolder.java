package com.garsadex.pom.model.bean;

import java.util.List;

/**
 * A folder (children not null) or a file of the product files.
 */
public class ProductFileFolder {

    public int id;
    public String name;
    public String url;
    public long file_size;
    public List<ProductFileFolder> children;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public long getFile_size() {
        return file_size;
    }

    public List<ProductFileFolder> getChildren() {
        return children;
    }
}
