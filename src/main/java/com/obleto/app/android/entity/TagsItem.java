/*
 * Read-only name and id pair for a tag, exposed through getters only.
 */
package com.obleto.app.android.entity;

public class TagsItem {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
