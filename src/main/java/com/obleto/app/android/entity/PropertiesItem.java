/*
 * Holds one property and its chosen value for a SKU, each with a name for display and an id for
 * matching. SkusItem keeps a list of these.
 */
package com.obleto.app.android.entity;

public class PropertiesItem {
    /**
     "valueId": "261522616670244864",
     "propertyName": "颜色",
     "valueName": "棕色",
     "propertyId": "261522616357669888"
     */

    private String valueId;
    private String propertyName;
    private String valueName;
    private String propertyId;

    public String getValueId() {
        return valueId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getValueName() {
        return valueName;
    }

    public String getPropertyId() {
        return propertyId;
    }
}
