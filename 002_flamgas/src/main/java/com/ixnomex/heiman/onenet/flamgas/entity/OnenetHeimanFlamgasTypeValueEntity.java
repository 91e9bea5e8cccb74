/*
 * Pairs a decoded flamgas uplink record's catalogue entry with its value, whose class (Byte,
 * Short, String or Integer in the tests) follows the entry's type; neither field is reassigned.
 */
package com.ixnomex.heiman.onenet.flamgas.entity;

import com.ixnomex.heiman.onenet.flamgas.type.OnenetHeimanFlamgasTypeEnum;

/**
 * One decoded record of an uplink frame: its catalogue entry and its value.
 */
public class OnenetHeimanFlamgasTypeValueEntity {

	private OnenetHeimanFlamgasTypeEnum type;
	private Object value;

	public OnenetHeimanFlamgasTypeValueEntity(OnenetHeimanFlamgasTypeEnum type, Object value) {
		this.type = type;
		this.value = value;
	}

	public OnenetHeimanFlamgasTypeEnum getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}

}
