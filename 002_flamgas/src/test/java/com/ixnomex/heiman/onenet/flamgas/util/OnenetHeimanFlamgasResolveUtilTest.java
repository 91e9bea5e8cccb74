/*
 * Exercises the flamgas resolver on hex frames laid out as 2-byte id, 2-byte big-endian length,
 * then the value bytes. Decoding converts each value to its entry's type, skips records without an
 * entry and stops at a truncated one. Encoding writes keys in map order and leaves out what it
 * cannot convert.
 */
package com.ixnomex.heiman.onenet.flamgas.util;

import com.ixnomex.heiman.onenet.flamgas.entity.OnenetHeimanFlamgasTypeValueEntity;
import com.ixnomex.heiman.onenet.flamgas.type.OnenetHeimanFlamgasTypeEnum;
import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class OnenetHeimanFlamgasResolveUtilTest {

	@Test
	void resolveFrameDecodesRecordsOfEachValueType() {
		// gasConcentration is a byte, so its 2-byte value 300 is narrowed to 44.
		List<OnenetHeimanFlamgasTypeValueEntity> list = OnenetHeimanFlamgasResolveUtil.resolveFrame(bytes(
				"17710002012C" + "17720002FFFE" + "17750004" + "20414243" + "177800040001E240"));
		assertEquals(4, list.size());
		assertEntity(list.get(0), OnenetHeimanFlamgasTypeEnum.GAS_CONCENTRATION, (byte) 44);
		assertEntity(list.get(1), OnenetHeimanFlamgasTypeEnum.QI_SENSE_STATE, (short) -2);
		assertEntity(list.get(2), OnenetHeimanFlamgasTypeEnum.IMEI, "ABC");
		assertEntity(list.get(3), OnenetHeimanFlamgasTypeEnum.PCI, 123456);
	}

	@Test
	void resolveFrameSkipsRecordWithoutEntryAndReadsTheNext() {
		List<OnenetHeimanFlamgasTypeValueEntity> list = OnenetHeimanFlamgasResolveUtil.resolveFrame(bytes(
				"177D000101" + "1F530002000A"));
		assertEquals(1, list.size());
		assertEntity(list.get(0), OnenetHeimanFlamgasTypeEnum.VER, (short) 10);
	}

	@Test
	void resolveFrameStopsAtTruncatedRecordAndKeepsEarlierOnes() {
		List<OnenetHeimanFlamgasTypeValueEntity> list = OnenetHeimanFlamgasResolveUtil.resolveFrame(bytes(
				"1771000105" + "17730003AA"));
		assertEquals(1, list.size());
		assertEntity(list.get(0), OnenetHeimanFlamgasTypeEnum.GAS_CONCENTRATION, (byte) 5);
		assertTrue(OnenetHeimanFlamgasResolveUtil.resolveFrame(new byte[0]).isEmpty());
	}

	@Test
	void convertToDownstreamEncodesKeysInOrder() {
		// No entry has a fixed length, so each length field holds the value's byte count.
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("gasConcentration", 5);
		// The string "-90" becomes the 2-byte FFA6 and cellId's 300 the 4-byte 0000012C, so the
		// byte count follows each entry's type.
		params.put("rsrp", "-90");
		params.put("cellId", 300);
		assertArrayEquals(bytes("1771000105" + "177A0002FFA6" + "177900040000012C"),
				OnenetHeimanFlamgasResolveUtil.convertToDownstream(params));
	}

	@Test
	void convertToDownstreamLeavesOutUnknownKeysAndUnconvertibleValues() {
		Map<String, Object> params = new LinkedHashMap<String, Object>();
		params.put("noSuchKey", 1);
		// 300 does not fit alarmType's one byte, so it is left out along with the unknown key;
		// only ecl's 02 remains.
		params.put("alarmType", 300);
		params.put("ecl", 2);
		assertArrayEquals(bytes("177C000102"), OnenetHeimanFlamgasResolveUtil.convertToDownstream(params));
		// A null map gives null.
		assertNull(OnenetHeimanFlamgasResolveUtil.convertToDownstream(null));
	}

	@Test
	void catalogueLooksUpIdsAndModes() {
		assertEquals(OnenetHeimanFlamgasTypeEnum.VER, OnenetHeimanFlamgasTypeEnum.getByType(8019));
		assertNull(OnenetHeimanFlamgasTypeEnum.getByType(6013));
		assertEquals(EnumSet.allOf(OnenetHeimanFlamgasTypeEnum.class), OnenetHeimanFlamgasTypeEnum.readType());
		// writeType() is empty, yet the encoding tests still produce records, so encoding does not
		// consult it.
		assertTrue(OnenetHeimanFlamgasTypeEnum.writeType().isEmpty());
	}

	private static void assertEntity(OnenetHeimanFlamgasTypeValueEntity entity, OnenetHeimanFlamgasTypeEnum type,
			Object value) {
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
