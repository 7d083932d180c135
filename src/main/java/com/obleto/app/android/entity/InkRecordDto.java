/*
 * Holds one ink record: a long timestamp, the int ink value, and the business type both as a code
 * and as a display name.
 */
package com.obleto.app.android.entity;

/**
 * 参悟记录
 */
public class InkRecordDto {
    //时间戳
    private long createTime;
    //参悟值
    private int ink;
    //业务类型名称
    private String typeName;
    //业务类型:10，观看视频，20，听经完成，30，购买经书,
    private int type;

    public long getCreateTime() {
        return createTime;
    }

    public int getInk() {
        return ink;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getType() {
        return type;
    }
}
