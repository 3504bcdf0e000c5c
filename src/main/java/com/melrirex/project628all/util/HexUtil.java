/*
 * Converts between byte arrays, hex strings and text, and builds checksummed device command frames
 * as uppercase hex strings. toSingleCommand adds a length byte or zero padding depending on the
 * head, then appends the one-byte checksum from addHexString, with intToHex supplying the length
 * byte. hexToByte turns a finished frame back into raw bytes. All methods are static and share no
 * state apart from the two head constants.
 */
package com.melrirex.project628all.util;

import java.math.BigInteger;

public class HexUtil {

    private static final String TAG = HexUtil.class.getSimpleName();

    public static String byte2Hex(byte[] bytes) {
        String strHex = "";
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Masking with 0xFF makes the byte unsigned; -1 gives "ff", and 10 gives "a", which is
            // padded to "0a" and uppercased to "0A". An empty array gives "".
            strHex = Integer.toHexString(aByte & 0xFF);
            sb.append((strHex.length() == 1) ? "0" + strHex : strHex);
        }
        return sb.toString().toUpperCase().trim();
    }

    public static String intToHex(int value) {
        // Keeps only the low two hex digits in lowercase: 5 gives "05", 300 ("12c") gives "2c" and
        // -1 ("ffffffff") gives "ff".
        String hexString = Integer.toHexString(value);
        if (hexString.length() < 2) {
            hexString = toReturn0(2 - hexString.length()) + hexString;
        } else if (hexString.length() > 2) {
            hexString = hexString.substring(hexString.length() - 2);
        }
        return hexString;
    }

    public static String strHexStr(String oldStr) {
        // The bytes are taken in the platform default charset and read as one unsigned number, so
        // a leading zero digit is dropped: a single byte 0x0A gives "a". An empty string gives
        // "0".
        BigInteger bigInteger = new BigInteger(1, oldStr.getBytes());
        return bigInteger.toString(16);
    }

    public static String hexStrToStr(String l) {
        if (l == null || l.equals("")) {
            return null;
        }
        // An odd trailing character is ignored, and a pair that fails to parse leaves its byte as
        // 0 and the loop goes on; "4142" decodes to bytes 0x41 and 0x42, which GBK reads as "AB".
        byte[] ls = new byte[l.length() / 2];
        for (int i = 0; i < ls.length; i++) {
            try {
                ls[i] = (byte) (Integer.parseInt(l.substring(i * 2, (i + 1) * 2), 16) & 0xFF);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // falls back to the input when decoding fails
        String s = l;
        try {
            s = new String(ls, "gbk");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 两位十六进制字符串转换为整数
     */
    public static int hexToInt(String str)//8561
    {
        // Only the first two characters are read, so "8561" yields 133; a string shorter than two
        // characters throws StringIndexOutOfBoundsException.
        String st0 = str.substring(0, 1);//8
        int i0 = hexInt(st0);
        int aa = i0 * 16;//128

        String st1 = str.substring(1, 2);//5
        int i1 = hexInt(st1);

        int bb = aa + i1;//128+5

        return bb;
    }

    private static int hexInt(String st) {
        int i1 = 0;
        String str_temp = st.toUpperCase();
        // A to F, in either case, map to 10 to 15; anything else goes to Integer.parseInt, so a
        // digit works and any other character throws NumberFormatException.
        switch (str_temp) {
            case "A":
                i1 = 10;
                break;
            case "B":
                i1 = 11;
                break;
            case "C":
                i1 = 12;
                break;
            case "D":
                i1 = 13;
                break;
            case "E":
                i1 = 14;
                break;
            case "F":
                i1 = 15;
                break;
            default:
                i1 = Integer.parseInt(str_temp);
        }

        return i1;
    }

    /**
     * Builds a run of i0 zeros; zero or a negative count gives "".
     */
    private static String toReturn0(int i0) {
        StringBuilder str = new StringBuilder();
        for (int i1 = 0; i1 < i0; i1++) {
            str.append("0");
        }

        return str.toString();
    }

    public static byte[] hexToByte(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // An odd trailing character is dropped; after uppercasing, "1a" becomes 1 << 4 | 10 = 26.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];

        LogUtil.i(TAG, "hexToByte --- hexString = " + hexString);
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * The standard head has zero padding added after the content, and the combined head has a
     * length byte added before it.
     */
    private static final String SEND_HEAD_STANDARD_COMMAND = "7BA003";
    private static final String SEND_HEAD_COMBINED_COMMAND = "7BAF";

    public static String toSingleCommand(String head, String content) {
        LogUtil.i(TAG, "toSingleCommand --- content = " + content);
        String result;
        String hexStr;

        // For example, content "0102" has length byte 4 >> 1 = "02", and the checksum of 7B AF 02
        // 01 02 gives the frame "7BAF0201022F"; intToHex is lowercase, so a length of 10 or more
        // bytes appears as "0a", and lengths above 255 wrap.
        if (head.equals(SEND_HEAD_COMBINED_COMMAND)) {
            String lengthHex = intToHex(content.length() >> 1);
            result = head + lengthHex + content + addHexString(head + lengthHex + content);
            LogUtil.i(TAG, "toSingleCommand ---SEND_HEAD_COMBINED_COMMAND--- result = " + result);
            return result;
        }

        // The checksum covers only the head and content; the zero padding added later leaves the
        // sum unchanged.
        hexStr = HexUtil.addHexString(head + content);
        LogUtil.i(TAG, "toSingleCommand --- hexStr = " + hexStr);

        String code = "";
        if (head.equals(SEND_HEAD_STANDARD_COMMAND)) {
            // With content "0102" the padding is "00", and the checksum of 7B A0 03 01 02 (sum
            // 289) is "21", giving "7BA00301020021"; heads other than the two constants get no
            // padding.
            code = content.length() == 4 ? "00" : "0000";
            LogUtil.i(TAG, "toSingleCommand ---SEND_HEAD_COMMAND--- code = " + code);
        }
        result = head + content + code + hexStr;
        LogUtil.i(TAG, "toSingleCommand --- result = " + result);
        return result;
    }

    public static String addHexString(String hexString) {
        String[] temp;
        temp = new String[hexString.length() / 2];
        for (int i = 0; i < hexString.length() / 2; i++) {
            temp[i] = hexString.substring(i * 2, i * 2 + 2);
        }

        // Adds each two-digit pair as an unsigned byte; an odd trailing character is ignored.
        long resultTemp = 0;
        for (String value : temp) {
            resultTemp += Long.parseLong(value, 16);
        }

        // OR-ing with 0x100 guarantees at least three hex digits, so taking the last two always
        // works and yields the sum modulo 256: a sum of 5 gives "105", then "05", and an empty
        // input gives "00".
        hexString = Long.toHexString(resultTemp | 0x100);
        hexString = hexString.substring(hexString.length() - 2).toUpperCase();

        return hexString;
    }

}
