/*
 * Checks how a command code becomes a hex frame: padded to a fixed width, with the low byte of the
 * byte sum as its last byte. It also checks hex text to bytes and back.
 */
package com.melrirex.project628all.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frames every BLE command goes through. */
@RunWith(RobolectricTestRunner.class)
public class HexUtilTest {

    @Test
    public void standardCommandIsPaddedBeforeItsChecksum() {
        // 7B+A0+03+01 = 0x11F; a two-digit code is padded with 0000, a four-digit one with 00
        assertEquals("7BA0030100001F", HexUtil.toSingleCommand("7BA003", "01"));
        // 7B+A0+03+1D+02 = 0x13D, so again only the low byte 3D is kept.
        assertEquals("7BA0031D02003D", HexUtil.toSingleCommand("7BA003", "1D02"));
    }

    @Test
    public void combinedCommandCarriesItsLength() {
        // The 02 after 7BAF is the code's byte count; 7B+AF+02+01+02 = 0x12F, so 2F.
        assertEquals("7BAF0201022F", HexUtil.toSingleCommand("7BAF", "0102"));
    }

    @Test
    public void hexTurnsIntoBytes() {
        assertArrayEquals(new byte[]{0x7B, (byte) 0xA0, 0x03}, HexUtil.hexToByte("7ba003"));
        assertEquals("7BA003", HexUtil.byte2Hex(new byte[]{0x7B, (byte) 0xA0, 0x03}).toUpperCase());
    }
}
