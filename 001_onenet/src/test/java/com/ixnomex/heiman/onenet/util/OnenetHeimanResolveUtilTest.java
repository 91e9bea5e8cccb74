/*
 * Exercises the onenet resolver in both directions on hand-written hex frames, where each record
 * is a 2-byte id, a 2-byte big-endian length and that many value bytes. Uplink tests cover
 * decoding, skipping and truncation. Downlink tests cover order, lengths and dropped keys, and the
 * last test fixes the catalogue's lookups and read/write sets.
 */
package com.ixnomex.heiman.onenet.util;

import com.ixnomex.heiman.onenet.entity.OnenetHeimanTypeValueEntity;
import com.ixnomex.heiman.onenet.type.OnenetHeimanTypeEnum;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OnenetHeimanResolveUtilTest {

    @Test
    void resolveFrameDecodesRecordsOfEachValueType() {
        // FF38 gives the Short -200 and 00000E10 gives 3600 as a Long, so each value's class
        // follows its entry, not its length field.
        List<OnenetHeimanTypeValueEntity> list = OnenetHeimanResolveUtil.resolveFrame(bytes(
                "1F41000105" + "1F420002FF38" + "1F49000F" + "383631323334353637383930313233"
                        + "1F5A000400000E10"));
        assertEquals(4, list.size());
        assertEntity(list.get(0), OnenetHeimanTypeEnum.SMOKE_CONCENTRATION, (byte) 5);
        assertEntity(list.get(1), OnenetHeimanTypeEnum.TEMPERATURE_VALUE, (short) -200);
        assertEntity(list.get(2), OnenetHeimanTypeEnum.IMEI, "861234567890123");
        assertEntity(list.get(3), OnenetHeimanTypeEnum.ORDINARY_REPORT, 3600L);
    }

    @Test
    void resolveFrameSkipsRecordWithoutEntryAndReadsTheNext() {
        // 0x1F48 has no entry, but its length field still lets the parser step over its one value
        // byte to reach 1F43.
        List<OnenetHeimanTypeValueEntity> list = OnenetHeimanResolveUtil.resolveFrame(bytes("1F48000101" + "1F43000137"));
        assertEquals(1, list.size());
        assertEntity(list.get(0), OnenetHeimanTypeEnum.HUMIDITY_VALUE, (byte) 0x37);
    }

    @Test
    void resolveFrameStopsAtTruncatedRecordAndKeepsEarlierOnes() {
        // The second record declares 5 value bytes but only 2 follow, so it is dropped and parsing
        // ends there.
        List<OnenetHeimanTypeValueEntity> list = OnenetHeimanResolveUtil.resolveFrame(bytes("1F41000105" + "1F42000500FF"));
        assertEquals(1, list.size());
        assertEntity(list.get(0), OnenetHeimanTypeEnum.SMOKE_CONCENTRATION, (byte) 5);
        // An empty frame gives an empty list, not null.
        assertTrue(OnenetHeimanResolveUtil.resolveFrame(new byte[0]).isEmpty());
    }

    @Test
    void convertToDownstreamEncodesKeysInOrder() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("smokeThreshold", 10);
        // The string "-5" is parsed and written as FFFB, so values need not be numbers.
        params.put("temperatureThreshold", "-5");
        params.put("urgentReport", 60L);
        // A read-only key has no fixed length; its field holds the value's byte count.
        params.put("temperatureValue", -200);
        // The read-only key is still encoded, so encoding does not limit keys to writeType().
        assertArrayEquals(bytes("1F5500010A" + "1F560002FFFB" + "1F5B00040000003C" + "1F420002FF38"),
                OnenetHeimanResolveUtil.convertToDownstream(params));
    }

    @Test
    void convertToDownstreamLeavesOutUnknownKeysAndUnconvertibleValues() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("noSuchKey", 1);
        // 300 does not fit smokeThreshold's one byte, so that key is left out, like the unknown
        // one, rather than truncated.
        params.put("smokeThreshold", 300);
        params.put("humidityThreshold", 80);
        assertArrayEquals(bytes("1F57000150"), OnenetHeimanResolveUtil.convertToDownstream(params));
        // A null map gives null, not an empty array.
        assertNull(OnenetHeimanResolveUtil.convertToDownstream(null));
    }

    @Test
    void catalogueLooksUpIdsAndModes() {
        assertEquals(OnenetHeimanTypeEnum.SMOKE_THRESHOLD, OnenetHeimanTypeEnum.getByType(0x1F55));
        assertNull(OnenetHeimanTypeEnum.getByType(0x1F48));
        assertEquals(EnumSet.allOf(OnenetHeimanTypeEnum.class), OnenetHeimanTypeEnum.readType());
        // EnumSet.range follows declaration order, so the writable entries must stay declared
        // together between these two.
        assertEquals(EnumSet.range(OnenetHeimanTypeEnum.SMOKE_THRESHOLD, OnenetHeimanTypeEnum.URGENT_REPORT),
                OnenetHeimanTypeEnum.writeType());
    }

    private static void assertEntity(OnenetHeimanTypeValueEntity entity, OnenetHeimanTypeEnum type, Object value) {
        assertEquals(type, entity.getType());
        assertEquals(value, entity.getValue());
    }

    /**
     * Two hex digits per byte; an odd trailing digit is ignored.
     */
    private static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

}
