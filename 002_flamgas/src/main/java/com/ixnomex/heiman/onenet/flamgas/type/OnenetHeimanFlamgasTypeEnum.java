/*
 * Maps each numeric data-point id to a JSON-style key, an access mode and the Java type its value
 * bytes decode to or encode from. The resolver looks entries up by id when parsing uplink frames
 * and by key when building downlink frames. The targetClass alone picks the byte conversion on
 * both paths. Cached read and write subsets are built lazily from the modes.
 */
package com.ixnomex.heiman.onenet.flamgas.type;

import com.ixnomex.heiman.onenet.flamgas.constnat.OnenetHeimanFlamgasConstant;

import java.util.EnumSet;

public enum OnenetHeimanFlamgasTypeEnum {

	/**
	 * Byte means a single signed byte. Short, Integer and String values are decoded by the
	 * matching branch in OnenetHeimanFlamgasResolveUtil.getValueByType.
	 */
	GAS_CONCENTRATION(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_GAS_CONCENTRATION, "gasConcentration", Mode.R, Byte.class),
	QI_SENSE_STATE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_QI_SENSE_STATE, "qiSenseState", Mode.R, Short.class),
	ALARM_TYPE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_ALARM_TYPE, "alarmType", Mode.R, Byte.class),
	LANGUAGE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_LANGUAGE, "language", Mode.R, Byte.class),
	MANIPULATOR_STATUS(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_MANIPULATOR_STATUS, "manipulatorStatus", Mode.R, Byte.class),
	VOLUME_SIZE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_VOLUME_SIZE, "volumeSize", Mode.R, Short.class),
	MUTE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_MUTE, "mute", Mode.R, Integer.class),
	GAS_SENSING_THRESHOLD(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_GAS_SENSING_THRESHOLD, "gasSensingThreshold", Mode.R, Integer.class),
	IMEI(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_IMEI, "imei", Mode.R, String.class), // 国际移动设备识别码
	IMSI(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_IMSI, "imsi", Mode.R, String.class),
	REPORTING_CYCLE(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_REPORTING_CYCLE, "reportingCycle", Mode.R, Integer.class),
	QUANTITY_OF_ELECTRICITY(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_QUANTITY_OF_ELECTRICITY, "quantityOfElectricity", Mode.R, Byte.class),
	SIGNAL_INTENSITY(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_SIGNAL_INTENSITY, "signalIntensity", Mode.R, Byte.class),
	PCI(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_PCI, "pci", Mode.R, Integer.class),
	Cell_ID(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_Cell_ID, "cellId", Mode.R, Integer.class),
	ECL(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_ECL, "ecl", Mode.R, Byte.class),
	RSRP(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_RSRP, "rsrp", Mode.R, Short.class),
	
	VER(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_VER, "ver", Mode.R, Short.class),
	SNR(OnenetHeimanFlamgasConstant.ONEONE_HEIMAN_TYPE_SNR, "snr", Mode.R, Short.class);
	
	
	private int type;
	private String key;
	private Mode mode;
	private Class<?> targetClass;
	/**
	 * Every entry uses the four-argument constructor, so each one keeps -1 here. getArrayByType
	 * passes this value on as the encoding length for Integer and Long values.
	 */
	private int length = -1;
	
	public enum Mode {
		R,  //只读
		W,  //只写
		RW; //读写
	}
	
	/**
	 * These are filled on first use and returned as the same instance to every caller, so a change
	 * made by one caller shows up in later calls. Two threads that race may both build the set,
	 * but each builds the same contents.
	 */
	private static volatile EnumSet<OnenetHeimanFlamgasTypeEnum> readType = null;
	private static volatile EnumSet<OnenetHeimanFlamgasTypeEnum> writeType = null;
	
	private OnenetHeimanFlamgasTypeEnum(int type, String key, Mode mode, Class<?> targetClass) {
		this.type = type;
		this.key = key;
		this.mode = mode;
		this.targetClass = targetClass;
    }
	
	private OnenetHeimanFlamgasTypeEnum(int type, String key, Mode mode, Class<?> targetClass, int length) {
		this.type = type;
		this.key = key;
		this.mode = mode;
		this.targetClass = targetClass;
		this.length = length;
    }
	
	public String getKey() {
		return key;
	}
	
	public Mode getMode() {
		return mode;
	}
	
	public int getType() {
		return type;
	}
	
	public Class<?> getTargetClass() {
		return targetClass;
	}
	
	public int getLength() {
		return length;
	}
	
	/**
	 * Does a linear scan over values(). It returns null for an id with no entry, and resolveFrame
	 * treats null as a record to skip.
	 */
	public static OnenetHeimanFlamgasTypeEnum getByType(int type) {
		for (OnenetHeimanFlamgasTypeEnum value : values()) {
			if (value.type == type) {
				return value;
			}
		}
		return null;
	}
	
	/**
	 * RW entries count as readable too. Every current entry is Mode.R, so this set holds all of
	 * them.
	 */
	public static EnumSet<OnenetHeimanFlamgasTypeEnum> readType() {
		if (readType != null) {
			return readType;
		}
		EnumSet<OnenetHeimanFlamgasTypeEnum> set = EnumSet.noneOf(OnenetHeimanFlamgasTypeEnum.class);
		for (OnenetHeimanFlamgasTypeEnum value : values()) {
			if (value.getMode() == Mode.R) {
				set.add(value);
			} else if (value.getMode() == Mode.RW) {
				set.add(value);
			}
		}
		readType = set;
		return set;
	}
	
	/**
	 * No current entry is W or RW, so this builds and caches an empty set.
	 */
	public static EnumSet<OnenetHeimanFlamgasTypeEnum> writeType() {
		if (writeType != null) {
			return writeType;
		}
		EnumSet<OnenetHeimanFlamgasTypeEnum> set = EnumSet.noneOf(OnenetHeimanFlamgasTypeEnum.class);
		for (OnenetHeimanFlamgasTypeEnum value : values()) {
			if (value.getMode() == Mode.W) {
				set.add(value);
			} else if (value.getMode() == Mode.RW) {
				set.add(value);
			}
		}
		writeType = set;
		return set;
	}
	
}
