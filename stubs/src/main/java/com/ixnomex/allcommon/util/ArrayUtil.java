/*
 * Stand-in for ArrayUtil of the maker's common library, which no registry serves. It holds only the
 * member that the two ResolveUtil classes call.
 */
package com.ixnomex.allcommon.util;

import java.util.Arrays;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    /**
     * A new array of length bytes of src, starting at pos.
     */
    public static byte[] copyTo(byte[] src, int pos, int length) {
        return Arrays.copyOfRange(src, pos, pos + length);
    }

}
