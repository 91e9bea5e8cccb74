/*
 * Numeric ids for the flammable gas detector's data points, matched against the two-byte id field
 * that OnenetHeimanFlamgasResolveUtil reads from and writes to each frame record, by way of
 * OnenetHeimanFlamgasTypeEnum. The constants are not declared in numeric order.
 */
package com.ixnomex.heiman.onenet.flamgas.constnat;

public final class OnenetHeimanFlamgasConstant {
	
	/**
	 * Each id here must be unique, because OnenetHeimanFlamgasTypeEnum.getByType returns the first
	 * entry with a matching id, so a duplicate would hide the later entry.
	 */
	public static final int ONEONE_HEIMAN_TYPE_GAS_CONCENTRATION = 6001;
	public static final int ONEONE_HEIMAN_TYPE_QI_SENSE_STATE = 6002;
	public static final int ONEONE_HEIMAN_TYPE_ALARM_TYPE = 6003;
    
	/**
	 * 语言
	 */
	public static final int ONEONE_HEIMAN_TYPE_LANGUAGE = 6020;
	
	/**
	 * 机械手状态
	 */
	public static final int ONEONE_HEIMAN_TYPE_MANIPULATOR_STATUS = 6021;
	
	/**
	 * 喇叭音量大小
	 */
	public static final int ONEONE_HEIMAN_TYPE_VOLUME_SIZE = 6022;
	
	/**
	 * 是否静音
	 */
	public static final int ONEONE_HEIMAN_TYPE_MUTE = 6023;
	
	/**
	 * 燃气传感阈值
	 */
	public static final int ONEONE_HEIMAN_TYPE_GAS_SENSING_THRESHOLD = 6024;
	
	
	/**
	 * 国际移动设备识别码
	 */
	public static final int ONEONE_HEIMAN_TYPE_IMEI = 6005;
	
	/**
	 * 国际移动用户识别码
	 */
	public static final int ONEONE_HEIMAN_TYPE_IMSI = 6006;
	
	/**
	 * 上报周期
	 */
	public static final int ONEONE_HEIMAN_TYPE_REPORTING_CYCLE = 6025;
	
	/**
	 * 剩余电量
	 */
	public static final int ONEONE_HEIMAN_TYPE_QUANTITY_OF_ELECTRICITY = 6004;
	
	/**
	 * 信号强度
	 */
	public static final int ONEONE_HEIMAN_TYPE_SIGNAL_INTENSITY = 6007;
	
	public static final int ONEONE_HEIMAN_TYPE_PCI = 6008;
	
	public static final int ONEONE_HEIMAN_TYPE_Cell_ID = 6009;
	
	public static final int ONEONE_HEIMAN_TYPE_RSRP = 6010;
	
	public static final int ONEONE_HEIMAN_TYPE_ECL = 6012;
	
	/**
	 * This id lies outside the 60xx range that every other constant here uses.
	 */
	public static final int ONEONE_HEIMAN_TYPE_VER = 8019;
	
	//信噪比
	public static final int ONEONE_HEIMAN_TYPE_SNR = 6011;
	
}
