/*
 * Command-line tool that either decodes a hex uplink frame into key=value lines or encodes
 * key=value arguments into a hex downstream frame. The first argument chooses the onenet or
 * flamgas resolver, and both directions use the same ResolveUtil calls the tests exercise.
 */
import com.ixnomex.heiman.onenet.entity.OnenetHeimanTypeValueEntity;
import com.ixnomex.heiman.onenet.flamgas.entity.OnenetHeimanFlamgasTypeValueEntity;
import com.ixnomex.heiman.onenet.flamgas.util.OnenetHeimanFlamgasResolveUtil;
import com.ixnomex.heiman.onenet.util.OnenetHeimanResolveUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Decodes an uplink frame, or encodes key=value pairs into a downstream frame, for either part:
 *   java -cp CLASSES example/Example.java onenet|flamgas HEXFRAME
 *   java -cp CLASSES example/Example.java onenet|flamgas key=value ...
 */
public class Example {

    public static void main(String[] args) {
        // Fewer than two arguments, or an unknown part name, exits with status 2.
        if (args.length < 2 || !(args[0].equals("onenet") || args[0].equals("flamgas"))) {
            System.err.println("usage: Example onenet|flamgas <hex frame> | key=value ...");
            System.exit(2);
        }
        boolean onenet = args[0].equals("onenet");
        // Only the second argument decides the mode: without '=' it is read as a hex frame, and
        // any further arguments are ignored.
        if (!args[1].contains("=")) {
            byte[] frame = fromHex(args[1]);
            if (onenet) {
                for (OnenetHeimanTypeValueEntity entity : OnenetHeimanResolveUtil.resolveFrame(frame)) {
                    System.out.println(entity.getType().getKey() + "=" + entity.getValue());
                }
            } else {
                for (OnenetHeimanFlamgasTypeValueEntity entity : OnenetHeimanFlamgasResolveUtil.resolveFrame(frame)) {
                    System.out.println(entity.getType().getKey() + "=" + entity.getValue());
                }
            }
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 1; i < args.length; i++) {
            // The limit of 2 keeps any '=' inside a value; a bare key maps to an empty string, and
            // every value stays a String for the resolver to parse.
            String[] pair = args[i].split("=", 2);
            params.put(pair[0], pair.length > 1 ? pair[1] : "");
        }
        byte[] frame = onenet ? OnenetHeimanResolveUtil.convertToDownstream(params)
                : OnenetHeimanFlamgasResolveUtil.convertToDownstream(params);
        StringBuilder hex = new StringBuilder();
        for (byte b : frame) {
            // Uppercase two-digit pairs, so the output can be passed back in as a frame.
            hex.append(String.format("%02X", b));
        }
        System.out.println(hex);
    }

    /**
     * An odd trailing digit is ignored; a non-hex digit throws NumberFormatException.
     */
    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

}
