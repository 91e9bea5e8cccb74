package com.ixnomex.heiman.onenet.type;

import java.util.EnumSet;

/**
 * Maps each two-byte frame id to a map key, an access mode, the Java type its value decodes to,
 * and, for writable entries, the value byte length written downstream.
 */
public enum OnenetHeimanTypeEnum {

    SMOKE_CONCENTRATION(0x1F41,"smokeConcentration",Mode.R,Byte.class),
    TEMPERATURE_VALUE(0x1F42,"temperatureValue",Mode.R, Short.class),
    HUMIDITY_VALUE(0x1F43,"humidityValue",Mode.R, Byte.class),
    SMOKE_BATTERY(0x1F44,"smokeBattery",Mode.R, Byte.class),
    NB_BATTERY(0x1F45,"nbBattery",Mode.R, Byte.class),
    SIGNAL_STRENGTH(0x1F46,"signalStrength",Mode.R, Short.class),
    ALARM_STATUS(0x1F47,"alarmStatus",Mode.R, Integer.class),
    IMEI(0x1F49,"imei",Mode.R, String.class),
    IMSI(0x1F4A,"imsi",Mode.R, String.class),
    LONGITUDE(0x1F4B,"longitude",Mode.R, Integer.class),
    LATITUDE(0x1F4C,"latitude",Mode.R, Integer.class),
    LABYRINTH_POLLUTION(0x1F4D,"labyrinthPollution",Mode.R, Byte.class),
    NB_MCU_VERSION(0x1F4E,"nbMcuVersion",Mode.R,Byte.class),
    ICCID(0x1F4F,"iccid",Mode.R, String.class),
    SMOKE_VERSION(0x1F50,"smokeVersion",Mode.R, Integer.class),
    NB_MODULE_VERSION(0x1F51,"nbModuleVersion",Mode.R,String.class),
    RSRP(0x1F52,"rsrp",Mode.R, Short.class),
    RSRQ(0x1F53,"rsrq",Mode.R, Short.class),
    SNR(0x1F54,"snr",Mode.R, Short.class),
    SMOKE_THRESHOLD(0x1F55,"smokeThreshold",Mode.RW, Byte.class,1),
    TEMPERATURE_THRESHOLD(0x1F56,"temperatureThreshold",Mode.RW, Short.class,2),
    HUMIDITY_THRESHOLD(0x1F57,"humidityThreshold",Mode.RW, Byte.class,1),
    SMOKE_BATTERY_THRESHOLD(0x1F58,"smokeBatteryThreshold",Mode.RW, Byte.class,1),
    NB_BATTERY_THRESHOLD(0x1F59,"nbBatteryThreshold",Mode.RW, Byte.class,1),
    ORDINARY_REPORT(0x1F5A,"ordinaryReport",Mode.RW, Long.class,4),
    URGENT_REPORT(0x1F5B,"urgentReport",Mode.RW, Long.class,4),
    ;

    private int type;
    private String key;
    private Mode mode;
    private Class<?> targetClass;
    /**
     * -1 means no fixed length. Only the RW entries pass one.
     */
    private int length = -1;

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
     * Linear scan over all entries. Returns null for any id without an entry, including 0x1F48.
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
     * Built on first call and cached. Every later call returns the same mutable EnumSet, so a
     * caller that changes it changes what all later calls see. Contains R and RW entries.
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
     * Same caching as readType. No entry uses W, so this currently holds exactly the RW threshold
     * and report entries.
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
