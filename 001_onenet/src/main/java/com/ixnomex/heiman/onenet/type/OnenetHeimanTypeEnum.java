/*
 * Maps each frame id to the string key used in parameter maps, an access mode, the Java type its
 * value decodes to, and, for writable points, a byte length. OnenetHeimanResolveUtil looks entries
 * up by id when parsing upstream frames and by key when building downstream ones. It then branches
 * on the target class to decode or encode the bytes. readType and writeType build mode-filtered
 * subsets on their first call and cache them.
 */
package com.ixnomex.heiman.onenet.type;

import com.ixnomex.heiman.onenet.constnat.OnenetHeimanConstant;

import java.util.EnumSet;

public enum OnenetHeimanTypeEnum {

    SMOKE_CONCENTRATION(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SMOKE_CONCENTRATION,"smokeConcentration",Mode.R,Byte.class),
    TEMPERATURE_VALUE(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_TEMPERATURE_VALUE,"temperatureValue",Mode.R, Short.class),
    HUMIDITY_VALUE(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_HUMIDITY_VALUE,"humidityValue",Mode.R, Byte.class),
    SMOKE_BATTERY(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SMOKE_BATTERY,"smokeBattery",Mode.R, Byte.class),
    NB_BATTERY(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_NB_BATTERY,"nbBattery",Mode.R, Byte.class),
    SIGNAL_STRENGTH(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SIGNAL_STRENGTH,"signalStrength",Mode.R, Short.class),
    ALARM_STATUS(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_ALARM_STATUS,"alarmStatus",Mode.R, Integer.class),
    IMEI(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_IMEI,"imei",Mode.R, String.class),
    IMSI(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_IMSI,"imsi",Mode.R, String.class),
    LONGITUDE(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_LONGITUDE,"longitude",Mode.R, Integer.class),
    LATITUDE(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_LATITUDE,"latitude",Mode.R, Integer.class),
    LABYRINTH_POLLUTION(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_LABYRINTH_POLLUTION,"labyrinthPollution",Mode.R, Byte.class),
    NB_MCU_VERSION(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_NB_MCU_VERSION,"nbMcuVersion",Mode.R,Byte.class),
    ICCID(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_ICCID,"iccid",Mode.R, String.class),
    SMOKE_VERSION(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SMOKE_VERSION,"smokeVersion",Mode.R, Integer.class),
    NB_MODULE_VERSION(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_NB_MODULE_VERSION,"nbModuleVersion",Mode.R,String.class),
    RSRP(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_RSRP,"rsrp",Mode.R, Short.class),
    RSRQ(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_RSRQ,"rsrq",Mode.R, Short.class),
    SNR(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SNR,"snr",Mode.R, Short.class),
    SMOKE_THRESHOLD(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SMOKE_THRESHOLD,"smokeThreshold",Mode.RW, Byte.class,1),
    TEMPERATURE_THRESHOLD(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_TEMPERATURE_THRESHOLD,"temperatureThreshold",Mode.RW, Short.class,2),
    HUMIDITY_THRESHOLD(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_HUMIDITY_THRESHOLD,"humidityThreshold",Mode.RW, Byte.class,1),
    SMOKE_BATTERY_THRESHOLD(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_SMOKE_BATTERY_THRESHOLD,"smokeBatteryThreshold",Mode.RW, Byte.class,1),
    NB_BATTERY_THRESHOLD(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_NB_BATTERY_THRESHOLD,"nbBatteryThreshold",Mode.RW, Byte.class,1),
    ORDINARY_REPORT(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_ORDINARY_REPORT,"ordinaryReport",Mode.RW, Long.class,4),
    URGENT_REPORT(OnenetHeimanConstant.ONEONE_HEIMAN_TYPE_URGENT_REPORT,"urgentReport",Mode.RW, Long.class,4),
    ;

    private int type;
    private String key;
    /**
     * R marks a read-only point and RW one that may also be sent down; no entry uses W.
     */
    private Mode mode;
    /**
     * Chooses the decode branch in getValueByType and the encode branch in getArrayByType; a class
     * outside Byte, Short, Integer, Long and String makes both methods return null.
     */
    private Class<?> targetClass;
    /**
     * -1 means no fixed length. Only the RW entries pass one.
     */
    private int length = -1;

    /**
     * Lazily filled caches for readType and writeType, volatile so that a set assigned by one
     * thread is seen by others. Two threads arriving together may each build a set, but every
     * build holds the same members, and the last assignment stands.
     */
    private static volatile EnumSet<OnenetHeimanTypeEnum> readType = null;
    private static volatile EnumSet<OnenetHeimanTypeEnum> writeType = null;

    OnenetHeimanTypeEnum(int type, String key, Mode mode, Class<?> targetClass) {
        this.type = type;
        this.key = key;
        this.mode = mode;
        this.targetClass = targetClass;
    }

    OnenetHeimanTypeEnum(int type, String key, Mode mode, Class<?> targetClass,int length) {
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
     * Linear scan over all entries that returns the first whose id matches, or null for an id
     * outside the enum such as 0x1F40; resolveFrame then skips that record.
     */
    public static OnenetHeimanTypeEnum getByType(int type) {
        for (OnenetHeimanTypeEnum value : OnenetHeimanTypeEnum.values()) {
            if(value.type == type) {
                return value;
            }
        }
        return null;
    }

    /**
     * Returns every entry whose mode is R or RW, which with the current entries is all 26. Later
     * calls return the same cached instance, so a caller that modifies it changes what later
     * callers see.
     */
    public static EnumSet<OnenetHeimanTypeEnum> readType() {
        if(readType != null) {
            return readType;
        }
        EnumSet<OnenetHeimanTypeEnum> set = EnumSet.noneOf(OnenetHeimanTypeEnum.class);
        for (OnenetHeimanTypeEnum value : OnenetHeimanTypeEnum.values()) {
            if(value.getMode() == Mode.R) {
                set.add(value);
            } else if(value.getMode() == Mode.RW) {
                set.add(value);
            }
        }
        readType = set;
        return set;
    }
    /**
     * Returns entries whose mode is W or RW. Since no entry is W, this is the seven RW entries
     * from SMOKE_THRESHOLD to URGENT_REPORT, cached the same way as readType.
     */
    public static EnumSet<OnenetHeimanTypeEnum> writeType() {
        if(writeType != null) {
            return writeType;
        }
        EnumSet<OnenetHeimanTypeEnum> set = EnumSet.noneOf(OnenetHeimanTypeEnum.class);
        for (OnenetHeimanTypeEnum value : OnenetHeimanTypeEnum.values()) {
            if(value.getMode() == Mode.W) {
                set.add(value);
            } else if(value.getMode() == Mode.RW) {
                set.add(value);
            }
        }
        writeType = set;
        return set;
    }

    public static enum Mode {
        R,W,RW;
    }

}
