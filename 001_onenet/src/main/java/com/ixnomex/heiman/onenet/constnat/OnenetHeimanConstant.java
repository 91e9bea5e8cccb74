/*
 * Holds the two-byte data point ids that the Heiman resolver reads from incoming frames and writes
 * into outgoing ones, as plain int constants with no behaviour of their own.
 */
package com.ixnomex.heiman.onenet.constnat;

/**
 * Frame ids 0x1F41 to 0x1F5B, one per data point, matching OnenetHeimanTypeEnum type values.
 * FAULT_STATUS (0x1F48) has no enum entry, so getByType returns null for it and resolveFrame skips
 * such entries. OnenetHeimanTypeEnum takes its ids from here.
 */
public final class OnenetHeimanConstant {

    /**
     * Ids run one after another with no gaps. resolveFrame reads each id from two bytes, and
     * convertToDownstream writes it with intToByteArray(type, 2), so any new id must fit in 16
     * bits; the highest now is 0x1F5B.
     */
    public static final int ONEONE_HEIMAN_TYPE_SMOKE_CONCENTRATION = 0x1F41;
    public static final int ONEONE_HEIMAN_TYPE_TEMPERATURE_VALUE = 0x1F42;
    public static final int ONEONE_HEIMAN_TYPE_HUMIDITY_VALUE = 0x1F43;
    public static final int ONEONE_HEIMAN_TYPE_SMOKE_BATTERY = 0x1F44;
    public static final int ONEONE_HEIMAN_TYPE_NB_BATTERY = 0x1F45;
    public static final int ONEONE_HEIMAN_TYPE_SIGNAL_STRENGTH = 0x1F46;
    public static final int ONEONE_HEIMAN_TYPE_ALARM_STATUS = 0x1F47;
    public static final int ONEONE_HEIMAN_TYPE_FAULT_STATUS = 0x1F48;
    public static final int ONEONE_HEIMAN_TYPE_IMEI = 0x1F49;
    public static final int ONEONE_HEIMAN_TYPE_IMSI = 0x1F4A;
    public static final int ONEONE_HEIMAN_TYPE_LONGITUDE = 0x1F4B;
    public static final int ONEONE_HEIMAN_TYPE_LATITUDE = 0x1F4C;
    public static final int ONEONE_HEIMAN_TYPE_LABYRINTH_POLLUTION = 0x1F4D;
    public static final int ONEONE_HEIMAN_TYPE_NB_MCU_VERSION = 0x1F4E;
    public static final int ONEONE_HEIMAN_TYPE_ICCID = 0x1F4F;
    public static final int ONEONE_HEIMAN_TYPE_SMOKE_VERSION = 0x1F50;
    public static final int ONEONE_HEIMAN_TYPE_NB_MODULE_VERSION = 0x1F51;
    public static final int ONEONE_HEIMAN_TYPE_RSRP = 0x1F52;
    public static final int ONEONE_HEIMAN_TYPE_RSRQ = 0x1F53;
    public static final int ONEONE_HEIMAN_TYPE_SNR = 0x1F54;
    public static final int ONEONE_HEIMAN_TYPE_SMOKE_THRESHOLD = 0x1F55;
    public static final int ONEONE_HEIMAN_TYPE_TEMPERATURE_THRESHOLD = 0x1F56;
    public static final int ONEONE_HEIMAN_TYPE_HUMIDITY_THRESHOLD = 0x1F57;
    public static final int ONEONE_HEIMAN_TYPE_SMOKE_BATTERY_THRESHOLD = 0x1F58;
    public static final int ONEONE_HEIMAN_TYPE_NB_BATTERY_THRESHOLD = 0x1F59;
    /**
     * These last two ids are the only ones whose enum entries carry a Long value type and a length
     * of 4, so downstream values sent for them are cut to four bytes.
     */
    public static final int ONEONE_HEIMAN_TYPE_ORDINARY_REPORT = 0x1F5A;
    public static final int ONEONE_HEIMAN_TYPE_URGENT_REPORT = 0x1F5B;

}
