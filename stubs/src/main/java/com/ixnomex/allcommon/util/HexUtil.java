/*
 * Stand-in for HexUtil of the maker's common library, which no registry serves. It holds only the
 * members that the two ResolveUtil classes call. All numbers are big-endian.
 */
package com.ixnomex.allcommon.util;

import java.io.ByteArrayOutputStream;

public final class HexUtil {

    private HexUtil() {
    }

    /**
     * Each byte taken unsigned: 01 2C is 300, FF FF is 65535, FF FF FF FF is -1.
     */
    public static int byteArrayToInt(byte[] data) {
        return (int) byteArrayToLong(data);
    }

    public static short byteArrayToShort(byte[] data) {
        return (short) byteArrayToLong(data);
    }

    public static long byteArrayToLong(byte[] data) {
        long value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    /**
     * The low length bytes of the int that value's toString() gives; a length of -1 (no fixed
     * length) gives all four.
     */
    public static byte[] intToByteArray(Object value, int length) {
        return toByteArray(Integer.parseInt(value.toString()), length < 0 ? 4 : length);
    }

    public static byte[] shortToByteArray(short value) {
        return toByteArray(value, 2);
    }

    public static byte[] longToByteArray(long value) {
        return toByteArray(value, 8);
    }

    /**
     * The parts joined in order; null parts are passed over.
     */
    public static byte[] concatAll(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    private static byte[] toByteArray(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * (length - 1 - i)));
        }
        return bytes;
    }

}
