package com.obleto.app.android.entity;

import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.List;

/** A province, city or district of the area tree (system/area/tree); the picker shows its label. */
public class AreaDto implements TextProvider {
    private String id;
    private String label;
    private List<AreaDto> children;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public List<AreaDto> getChildren() { return children; }

    public void setChildren(List<AreaDto> children) { this.children = children; }

    @Override
    public String provideText() { return label; }
}
