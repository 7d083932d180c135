/*
 * Forms a category tree: each node holds children of the same type, and children may be null, so
 * recursive walks check before descending.
 */
package com.obleto.app.android.entity;

import java.util.List;

/**
 * 分类
 */
public class CategoryDto {

    private List<CategoryDto> children;
    private String picUrl;
    private String name;
    private long id;

    public List<CategoryDto> getChildren() {
        return children;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }
}
