/*
 * Converts between raw device frames and typed values. A frame is a sequence of records, each made
 * of a two-byte id, a two-byte length and that many value bytes. resolveFrame walks the records
 * and decodes each one through getValueByType. convertToDownstream goes the other way, turning a
 * key-to-value map into records through getArrayByType and joining them together.
 */
package com.ixnomex.heiman.onenet.flamgas.util;

import com.ixnomex.allcommon.util.ArrayUtil;
import com.ixnomex.allcommon.util.HexUtil;
import com.ixnomex.heiman.onenet.flamgas.entity.OnenetHeimanFlamgasTypeValueEntity;
import com.ixnomex.heiman.onenet.flamgas.type.OnenetHeimanFlamgasTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnenetHeimanFlamgasResolveUtil {

	public static List<OnenetHeimanFlamgasTypeValueEntity> resolveFrame(byte[] data) {

		List<OnenetHeimanFlamgasTypeValueEntity> list = new ArrayList<OnenetHeimanFlamgasTypeValueEntity>();
		int pos = 0;

		do {
			// A tail shorter than one four-byte header is ignored.
			if (data.length - pos < 4) {
				break;
			}
			byte[] id = ArrayUtil.copyTo(data, pos, 2);
			pos = pos + id.length;

			byte[] dataLenByte = ArrayUtil.copyTo(data, pos, 2);
			pos = pos + dataLenByte.length;

			int dataLen = HexUtil.byteArrayToInt(dataLenByte);
			// For example, with a 10-byte frame, pos is 4 after the first header, so a declared
			// length of 7 exceeds the 6 bytes left and parsing stops. Records already decoded are
			// kept.
			if (dataLen < 0 || dataLen > data.length - pos) {
				break;
			}

			byte[] dataValue = ArrayUtil.copyTo(data, pos, dataLen);
			pos = pos + dataValue.length;

			int type = HexUtil.byteArrayToInt(id);
			OnenetHeimanFlamgasTypeEnum typeItem = OnenetHeimanFlamgasTypeEnum.getByType(type);
			// pos has already moved past this record's value, so skipping an unknown id keeps the
			// next record aligned.
			if (typeItem == null) {
				continue;
			}

			Object value = getValueByType(typeItem, dataValue);
			if (value == null) {
				continue;
			}

			list.add(new OnenetHeimanFlamgasTypeValueEntity(typeItem, value));
		} while (pos < data.length);

		return list;

	}

	/**
	 * Decodes value bytes according to the entry's targetClass.
	 */
	public static Object getValueByType(OnenetHeimanFlamgasTypeEnum typeItem, byte[] data) {

		Class<?> targetClass = typeItem.getTargetClass();

		// 解析字节
		Object value = null;

		if (Byte.class == targetClass || byte.class == targetClass) {
			// The narrowing cast wraps values above 127, so 200 becomes -56.
			value = (byte) HexUtil.byteArrayToInt(data);
			return value;
		}

		if (Short.class == targetClass || short.class == targetClass) {
			value = HexUtil.byteArrayToShort(data);
			return value;
		}

		if (Integer.class == targetClass || int.class == targetClass) {
			value = HexUtil.byteArrayToInt(data);
			return value;
		}

		if (Long.class == targetClass || long.class == targetClass) {
			value = HexUtil.byteArrayToLong(data);
			return value;
		}

		if (String.class == targetClass) {
			// The bytes are decoded with the platform default charset, and surrounding whitespace
			// is then trimmed.
			value = new String(data).trim();
			return value;
		}

		return null;
	}

	/**
	 * Each map key is matched exactly against the enum keys, and keys with no match are skipped.
	 * result has one slot per map entry, so every skipped key leaves a null slot after the filled
	 * ones.
	 */
	public static byte[] convertToDownstream(Map<String, Object> params) {
		if (params == null) {
			return null;
		}
		OnenetHeimanFlamgasTypeEnum[] typeArray = OnenetHeimanFlamgasTypeEnum.values();
		byte[][] result = new byte[params.size()][];
		int index = 0;

		for (String key : params.keySet()) {
			OnenetHeimanFlamgasTypeEnum typeItem = findByKey(typeArray, key);
			if (typeItem == null) {
				continue;
			}
			byte[] data = null;
			try {
				// A null value (NullPointerException from toString) or unparsable text
				// (NumberFormatException) drops only this field.
				data = getArrayByType(typeItem, params.get(key));
			} catch (RuntimeException e) {
				// 值无法转换时跳过该字段
				e.printStackTrace();
				continue;
			}

			if (data == null || data.length == 0) {
				continue;
			}
			// The record layout is the same as the one resolveFrame reads: id, then value length,
			// then value bytes.
			result[index++] = HexUtil.concatAll(HexUtil.intToByteArray(typeItem.getType(), 2),
					HexUtil.intToByteArray(data.length, 2), data);
		}
		return HexUtil.concatAll(result);

	}

	/**
	 * Byte and Short values are parsed from decimal text, so "12" becomes a single byte 0x0C while
	 * "200" throws NumberFormatException. String targets fall through and return null, which
	 * convertToDownstream drops.
	 */
	public static byte[] getArrayByType(OnenetHeimanFlamgasTypeEnum typeItem, Object param) {
		Class<?> targetClass = typeItem.getTargetClass();

		// 解析字节

		byte[] byteArray = null;

		if (Byte.class == targetClass || byte.class == targetClass) {
			byte value = Byte.parseByte(param.toString());
			byteArray = new byte[] { value };
			return byteArray;
		}

		if (Short.class == targetClass || short.class == targetClass) {
			short value = Short.parseShort(param.toString());
			byteArray = HexUtil.shortToByteArray(value);
			return byteArray;
		}

		if (Integer.class == targetClass || int.class == targetClass) {
			byteArray = HexUtil.intToByteArray(param, typeItem.getLength());
			return byteArray;
		}

		if (Long.class == targetClass || long.class == targetClass) {
			byteArray = HexUtil.longToByteArray(Long.parseLong(param.toString()));

			// When the encoded long is longer than the entry's length, only its last getLength()
			// bytes are kept.
			if (byteArray.length > typeItem.getLength()) {
				byte[] newByteArray = new byte[typeItem.getLength()];
				System.arraycopy(byteArray, byteArray.length - typeItem.getLength(), newByteArray, 0,
						typeItem.getLength());
				byteArray = newByteArray;
			}

			return byteArray;
		}
		return null;
	}

	/**
	 * The match is case-sensitive, so "IMEI" does not find the entry keyed "imei".
	 */
	private static OnenetHeimanFlamgasTypeEnum findByKey(OnenetHeimanFlamgasTypeEnum[] typeArray, String key) {
		for (OnenetHeimanFlamgasTypeEnum item : typeArray) {
			if (item.getKey().equals(key)) {
				return item;
			}
		}
		return null;
	}

}
