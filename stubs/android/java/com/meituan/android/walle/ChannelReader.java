// Stand-in for Walle (not served by Maven Central): reads the channel JSON that Walle writes into the APK Signing
// Block (v2 signature scheme) under id 0x71777777: {"channel": "...", other extra keys}.
package com.meituan.android.walle;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ChannelReader {
    static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    /** The channel and extra data of the apk, null when it has none. */
    public static ChannelInfo get(File apk) {
        Map<String, String> map = getMap(apk);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    /** All key/values of the channel block (the channel under "channel"), null when there is none. */
    public static Map<String, String> getMap(File apk) {
        String json = readBlock(apk);
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String readBlock(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of central directory: signature 0x06054b50, at most 64 KiB of comment after it.
            for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
                file.seek(pos);
                if (Integer.reverseBytes(file.readInt()) != 0x06054b50) {
                    continue;
                }
                file.seek(pos + 16);
                long cdOffset = Integer.toUnsignedLong(Integer.reverseBytes(file.readInt()));
                return readSigningBlock(file, cdOffset);
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    private static String readSigningBlock(RandomAccessFile file, long cdOffset) throws IOException {
        if (cdOffset < 32) {
            return null;
        }
        byte[] footer = new byte[24];
        file.seek(cdOffset - 24);
        file.readFully(footer);
        ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
        long blockSize = f.getLong(0);
        // Only the footer's size and magic are checked; the size copy at the block's start is not
        // compared with it, as Walle does before reading the pairs.
        if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII))
                || blockSize < 24 || blockSize > cdOffset - 8) {
            return null;
        }
        byte[] pairs = new byte[(int) (blockSize - 24)];
        file.seek(cdOffset - blockSize);
        file.readFully(pairs);
        ByteBuffer b = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        while (b.remaining() >= 12) {
            long size = b.getLong();
            int id = b.getInt();
            int valueLength = (int) (size - 4);
            if (valueLength < 0 || valueLength > b.remaining()) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[valueLength];
                b.get(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            b.position(b.position() + valueLength);
        }
        return null;
    }
}
