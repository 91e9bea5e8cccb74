/*
 * Pairs a decoded onenet uplink record's catalogue entry with its value, whose class (Byte, Short,
 * String or Long in the tests) follows the entry's type; neither field is reassigned.
 */
package com.ixnomex.heiman.onenet.entity;

import com.ixnomex.heiman.onenet.type.OnenetHeimanTypeEnum;

/**
 * One decoded record of an uplink frame: its catalogue entry and its value.
 */
public class OnenetHeimanTypeValueEntity {

    private OnenetHeimanTypeEnum type;
    private Object value;

    public OnenetHeimanTypeValueEntity(OnenetHeimanTypeEnum type, Object value) {
        this.type = type;
        this.value = value;
    }

    public OnenetHeimanTypeEnum getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

}
