/*
 * Converts between byte frames and typed values for the Heiman data points. resolveFrame walks a
 * buffer of records, each a two-byte id, a two-byte length and that many value bytes, and decodes
 * known ids through getValueByType. convertToDownstream works the other way: it encodes a
 * key-to-value map through getArrayByType into records of the same layout and joins them into one
 * array.
 */
package com.ixnomex.heiman.onenet.util;

import com.ixnomex.allcommon.util.ArrayUtil;
import com.ixnomex.allcommon.util.HexUtil;
import com.ixnomex.heiman.onenet.entity.OnenetHeimanTypeValueEntity;
import com.ixnomex.heiman.onenet.type.OnenetHeimanTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnenetHeimanResolveUtil {

    public static List<OnenetHeimanTypeValueEntity> resolveFrame(byte[] data) {
        List<OnenetHeimanTypeValueEntity> list = new ArrayList<>();

        int pos = 0;
        do {
            // Stops when fewer than four bytes remain, so a trailing partial header is ignored; an
            // empty array returns an empty list.
            if (data.length - pos < 4) {
                break;
            }
            byte[] id = ArrayUtil.copyTo(data, pos, 2);
            pos += id.length;
            byte[] dataLen = ArrayUtil.copyTo(data, pos, 2);
            pos += dataLen.length;
            int valueLen = HexUtil.byteArrayToInt(dataLen);
            // A declared length longer than the bytes left ends parsing and keeps the records
            // already decoded; for example, header 1F 42 00 05 followed by only two bytes stops
            // here.
            if (valueLen < 0 || valueLen > data.length - pos) {
                break;
            }
            byte[] dataValue = ArrayUtil.copyTo(data, pos, valueLen);
            pos += dataValue.length;

            int type = HexUtil.byteArrayToInt(id);

            OnenetHeimanTypeEnum byType = OnenetHeimanTypeEnum.getByType(type);
            // In a do-while, continue jumps to the pos < data.length test, so an unknown id is
            // skipped after pos has already moved past its value.
            if (byType == null) {
                continue;
            }
            Object value = getValueByType(byType, dataValue);
            if (value == null) {
                continue;
            }
            list.add(new OnenetHeimanTypeValueEntity(byType, value));

        } while (pos < data.length);


        return list;
    }

    public static Object getValueByType(OnenetHeimanTypeEnum typeItem, byte[] data) {
        Class<?> targetClass = typeItem.getTargetClass();
        if (Byte.class == targetClass || byte.class == targetClass) {
            // Keeps only the low eight bits, so a decoded 200 comes back as -56.
            return (byte) HexUtil.byteArrayToInt(data);
        } else if (Short.class == targetClass || short.class == targetClass) {
            return HexUtil.byteArrayToShort(data);
        } else if (Integer.class == targetClass || int.class == targetClass) {
            return HexUtil.byteArrayToInt(data);
        } else if (Long.class == targetClass || long.class == targetClass) {
            return HexUtil.byteArrayToLong(data);
        } else if (String.class == targetClass) {
            // Decodes with the platform default charset, then trims leading and trailing
            // characters at or below space, NUL bytes included.
            return new String(data).trim();
        }
        return null;
    }

    public static byte[] convertToDownstream(Map<String, Object> params) {
        if (params == null) {
            return null;
        }
        OnenetHeimanTypeEnum[] types = OnenetHeimanTypeEnum.values();
        // Sized to the map so every key has a slot; keys that are skipped leave trailing slots
        // null.
        byte[][] result = new byte[params.size()][];
        int index = 0;
        for (String key : params.keySet()) {
            OnenetHeimanTypeEnum byKey = findByKey(types, key);
            if (byKey == null) {
                continue;
            }
            byte[] arrayByType = null;
            try {
                arrayByType = getArrayByType(byKey,params.get(key));
            } catch (RuntimeException e) {
                e.printStackTrace();
                continue;
            }
            if (arrayByType == null || arrayByType.length == 0) {
                continue;
            }
            result[index++] = HexUtil.concatAll(HexUtil.intToByteArray(byKey.getType(), 2),
                            HexUtil.intToByteArray(arrayByType.length, 2),
                            arrayByType);
        }
        return HexUtil.concatAll(result);
    }

    public static byte[] getArrayByType(OnenetHeimanTypeEnum typeItem, Object param) {
        Class<?> targetClass = typeItem.getTargetClass();
        if (Byte.class == targetClass || byte.class == targetClass) {
            // Byte.parseByte accepts only -128 to 127, so "200" throws and convertToDownstream
            // drops the key.
            byte b = Byte.parseByte(param.toString());
            return new byte[]{b};
        } else if (Short.class == targetClass || short.class == targetClass) {
            short s = Short.parseShort(param.toString());
            return HexUtil.shortToByteArray(s);
        } else if (Integer.class == targetClass || int.class == targetClass) {
            return HexUtil.intToByteArray(param,typeItem.getLength());
        } else if (Long.class == targetClass || long.class == targetClass) {
            byte[] bytes = HexUtil.longToByteArray(Long.parseLong(param.toString()));
            //超过普通数据
            if (bytes.length > typeItem.getLength()) {
                // Keeps only the last length bytes; if longToByteArray returned eight bytes,
                // copying starts at index 4 for the length-4 report entries.
                byte[] slice = new byte[typeItem.getLength()];
                System.arraycopy(bytes, bytes.length - typeItem.getLength(), slice, 0, typeItem.getLength());
                return slice;
            } else {
                return bytes;
            }

        }
        return null;
    }

    private static OnenetHeimanTypeEnum findByKey(OnenetHeimanTypeEnum[] types, String key) {
        for (OnenetHeimanTypeEnum type : types) {
            // Exact, case-sensitive match against every entry's key, read-only entries included.
            if (type.getKey().equals(key)) {
                return type;
            }
        }
        return null;
    }

}
