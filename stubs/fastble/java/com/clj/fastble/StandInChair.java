// Stand-in for the massage chair at the far end of the BLE link (a device, so not rebuilt; see
// BleManager, which talks to it instead of a radio). It answers the app's frames as
// ble/BleHelper.java parses them and reports its state in the status frames 7BB10E and 7BB210.
//
// Frames: 7B, command, payload length, payload, checksum (low byte of the sum of all bytes before
// it), as util/HexUtil.toSingleCommand builds them. Answers:
//   7BA003 (command code, value) -> 7BB001 00, or FF when it cannot be carried out (a massage
//          command while the chair is off), then the two status frames;
//   7BA1 (Wi-Fi packet n, or FN on the last of N) -> 7BB001 Fn / FN;
//   7BA903 (intelligent program) -> 7BB901 00 (AA while off);  7BAF (combined program, its first
//          byte is the program's number) -> 7BBF01 00 (AA while off);  7BAA06 -> 7BBE06 66;
//   7BA200 -> 7BB4 with the central board version;  7BA600 -> 7BB610 with the 16-byte serial;
//   7BA300 (clear) ends a held movement of the rollers.
// Status frames go out every second while the app listens (indicate), and after each command.
//
// Advanced massage: a basic technique (2A-2F; again for its second level, a third time off; one at
// a time), the special techniques (56, 57, 62, 4E) and the air bags (4F, 48, 4A, 49, 4B) switched
// on and off end any program and run as the advanced massage, reported in the status bits
// BleHelper reads. Its settings: spot, range or full back (22, 23, 30), width 1-3 (24 narrower,
// 25 wider), and the rollers' place on the back, acupoint 0 (hips) to 13 (neck), moved one step a
// second while 26 (up) or 27 (down) is held until the clear frame, one step per press on full back;
// switched off, the rollers go back to the middle (acupoint 6) at width 2 (in the shoulder check 26
// and 27 move the shoulder instead, below).
// The intelligent massage (06) begins, once the person is in place, with the pain, oxygen and pulse
// check: the chair reports the check running and waits for the person's heart rate range
// (7BAA06); then it measures neck, shoulder, back and waist, five seconds each, with the hands on
// the handle sensors (7BBD06), sends an oxygen and pulse reading (7BBA06) and the fatigue index
// (7BBB06) every second, and reports each part with its result; then it reports the check done. The person in the chair has
// a sore neck (result 3), a mildly sore shoulder and waist (2) and a well back (1).
//
// The person on the chair: a program started while someone sits begins with the body-shape scan,
// then the shoulder check (26 up, 27 down, 65 confirms) and then reports the person in place; a
// program started with nobody seated reports a position error (66 scans again, and at the scan's
// end reports the error again if nobody sits; 6C gives up and ends the program). The person can
// ask the chair for a massage (50, the same program again, also answers it), wake its voice
// assistant or ask it for the voice guide; each shows as a flag in the status frame. While a
// program runs, the airbags inflate one group after the other (shoulder, arm, seat, knee, calf,
// foot; 5 s each).
//
// Settings (Java system properties): project628.chair.name, .mac, .serial (16 characters) and
// .version (empty: the chair does not answer 7BA200). A run or test can switch Bluetooth off,
// take the chair out of range, or press the chair's own power button with the static methods.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

public final class StandInChair {

    public static final String PROPERTY_NAME = "project628.chair.name";
    public static final String PROPERTY_MAC = "project628.chair.mac";
    public static final String PROPERTY_SERIAL = "project628.chair.serial";
    public static final String PROPERTY_VERSION = "project628.chair.version";

    /**
     * The fixed programs' codes in the order of their numbers (1..21), which the status frame
     * reports. The first eight are the 8602 programs in the order util/ProgramUtil numbers them.
     * 06 starts the intelligent massage (23) instead; its place keeps the numbers of the others.
     */
    private static final int[] PROGRAMS = {0x18, 0x14, 0x0C, 0x0D, 0x17, 0x1C, 0x13, 0x0E,
            0x05, 0x06, 0x07, 0x08, 0x09, 0x0A, 0x0B, 0x0F, 0x10, 0x11, 0x12, 0x15, 0x16};
    /** Number the status frame reports while an intelligent program (7BA903) runs. */
    private static final int INTELLIGENT_PROGRAM = 22;
    /** Number of the intelligent massage, the evaluation that command 06 starts. */
    private static final int INTELLIGENT_MASSAGE = 23;
    /** Body detection states as byte 13 of 7BB10E reports them. */
    private static final int BODY_NOBODY = 0x00;
    private static final int BODY_SCAN = 0x01;
    private static final int BODY_IN_PLACE = 0x02;
    private static final int BODY_SHOULDER = 0x04;
    private static final int BODY_POSITION_ERROR = 0x08;
    private static final long BODY_SCAN_MILLIS = 30000;
    private static final int SHOULDER_TOP = 4;
    /** How long a voice flag stays up in the status frames. */
    private static final long VOICE_FLAG_MILLIS = 3000;
    /** The basic techniques: the code, and the status bits of level 1 and 2 in the first frame's bytes 12 and 13. */
    private static final int[][] TECHNIQUES = {
            {0x2B, 0x02, 0, 0x04, 0}, {0x2E, 0x08, 0, 0x10, 0}, {0x2C, 0x20, 0, 0, 0x01},
            {0x2D, 0, 0x02, 0, 0x04}, {0x2A, 0, 0x08, 0, 0x08}, {0x2F, 0, 0x10, 0, 0x20}};
    /**
     * Special techniques and air bags: the code, the frame (1, 2), the payload byte and its bit
     * (56 and 57 as the 628 family reads them, then as the 8602 does: back heat, knee care).
     */
    private static final int[][] SWITCHES = {
            {0x56, 2, 8, 0x02}, {0x57, 2, 8, 0x04}, {0x62, 1, 8, 0x10}, {0x4E, 1, 10, 0x20},
            {0x56, 1, 10, 0x80}, {0x57, 1, 10, 0x40},
            {0x4F, 2, 8, 0x01}, {0x48, 1, 11, 0x04}, {0x49, 1, 11, 0x08}, {0x4A, 1, 11, 0x10}, {0x4B, 1, 11, 0x20}};
    private static final int TOP_ACUPOINT = 13;
    /** The check: the parts measured in turn, the person's result for each, and how long each takes. */
    private static final int[] CHECK_POINTS = {1, 2, 5, 6};
    private int[] checkResults = {3, 2, 1, 2};
    private static final long POINT_MILLIS = 5000;
    private static final int CHECK_NONE = 0;
    private static final int CHECK_WAITING = 1;
    private static final int CHECK_MEASURING = 2;
    private static final int CHECK_DONE = 3;
    private static final int PROGRAM_MINUTES = 15;
    /** Time codes 6E..73 set the remaining time. */
    private static final int[] TIME_MINUTES = {5, 10, 15, 20, 25, 30};
    /** Light codes 58..61 and the mode number each one sets (0: not a mode code). */
    private static final int[] LIGHT_MODES = {1, 3, 7, 0, 0, 0, 4, 5, 6, 2};
    private static final long STATUS_PERIOD = 1000;

    private static volatile boolean bluetoothEnabled = true;
    private static volatile boolean inRange = true;
    private static final StandInChair INSTANCE = new StandInChair();

    private boolean power;
    private boolean pause;
    private int program;
    private int combined;
    private long endsAt;
    private long startedAt;
    private long pausedLeft;
    private int sittingByte6;
    private int sittingByte7;
    private boolean ledOn;
    private int ledMode;
    private int fourD;
    private int strike;
    private int inflation;
    private int kneading;
    private boolean warmBack;
    private boolean kneeHeat;
    private boolean footRoller;
    private int language;
    /** The voice of the Chinese broadcast (bit 1: female), apart from the language bits. */
    private int voice;
    private boolean wifiSet;
    private int technique;
    private int techniqueLevel;
    private final Set<Integer> switchedOn = new HashSet<>();
    private int positioning;
    private int width = 2;
    private int acupoint = 6;
    private int moving;
    private int check;
    private long measuringSince;
    private int readings;
    private boolean seated;
    private int body;
    private long bodyScanEndsAt;
    private int shoulder = SHOULDER_TOP / 2;
    private boolean wantMassage;
    private long voiceAssistantUntil;
    private long voiceGuideUntil;

    private final Runnable statusTick = new Runnable() {
        @Override
        public void run() {
            if (BleManager.getInstance().isIndicating()) {
                moveRollers();
                sendStatus();
                BleManager.getInstance().getMainHandler().postDelayed(this, STATUS_PERIOD);
            }
        }
    };

    private StandInChair() {
    }

    static StandInChair getInstance() {
        return INSTANCE;
    }

    public static String getName() {
        return System.getProperty(PROPERTY_NAME, "628X-Chair");
    }

    public static String getMac() {
        return System.getProperty(PROPERTY_MAC, "C0:FF:EE:62:80:01");
    }

    public static String getSerial() {
        return System.getProperty(PROPERTY_SERIAL, "628X000000000001");
    }

    public static String getVersion() {
        return System.getProperty(PROPERTY_VERSION, "V1.0.0");
    }

    public static boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    /**
     * Switches the phone's Bluetooth, the system's adapter too (the app also asks it): off ends
     * any scan and drops the link, and the adapter state change is broadcast.
     */
    @SuppressWarnings("deprecation")
    public static void setBluetoothEnabled(boolean enabled) {
        if (enabled) {
            BluetoothAdapter.getDefaultAdapter().enable();
        } else {
            BluetoothAdapter.getDefaultAdapter().disable();
        }
        if (bluetoothEnabled == enabled) {
            return;
        }
        bluetoothEnabled = enabled;
        BleManager manager = BleManager.getInstance();
        if (enabled) {
            manager.broadcastAdapterState(BluetoothAdapter.STATE_ON, BluetoothAdapter.STATE_OFF);
        } else {
            manager.cancelScan();
            manager.onChairLost();
            manager.broadcastAdapterState(BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON);
        }
    }

    public static boolean isInRange() {
        return inRange;
    }

    /**
     * Out of range, scans don't find the chair, connects fail and a link drops.
     */
    public static void setInRange(boolean reachable) {
        inRange = reachable;
        if (!reachable) {
            BleManager.getInstance().onChairLost();
        }
    }

    /**
     * The power button on the chair itself.
     */
    public static void pressPowerButton() {
        if (INSTANCE.power) {
            INSTANCE.switchOff();
        } else {
            INSTANCE.power = true;
        }
        INSTANCE.sendStatus();
    }

    /**
     * A person sits down on the chair or gets up (which ends the body detection).
     */
    public static void setSeated(boolean seated) {
        INSTANCE.seated = seated;
        if (!seated) {
            INSTANCE.body = BODY_NOBODY;
        }
    }

    /** The person's result for each checked part, in CHECK_POINTS' order. */
    public static void setCheckResults(int... results) {
        INSTANCE.checkResults = results;
    }

    /**
     * The person asks the chair for a massage; the request stands until a program starts or the
     * app answers 50 (the same program again).
     */
    public static void requestMassage() {
        INSTANCE.wantMassage = true;
        INSTANCE.sendStatus();
    }

    /**
     * The person wakes the chair's voice assistant.
     */
    public static void wakeVoiceAssistant() {
        INSTANCE.voiceAssistantUntil = SystemClock.uptimeMillis() + VOICE_FLAG_MILLIS;
        INSTANCE.sendStatus();
    }

    /**
     * The person asks the chair how to control it by voice.
     */
    public static void askVoiceGuide() {
        INSTANCE.voiceGuideUntil = SystemClock.uptimeMillis() + VOICE_FLAG_MILLIS;
        INSTANCE.sendStatus();
    }

    void onIndicateOpened() {
        BleManager.getInstance().getMainHandler().removeCallbacks(statusTick);
        BleManager.getInstance().getMainHandler().post(statusTick);
    }

    void onLinkDropped() {
        BleManager.getInstance().getMainHandler().removeCallbacks(statusTick);
    }

    void receive(byte[] data) {
        if (data == null || data.length < 4 || (data[0] & 0xFF) != 0x7B) {
            return;
        }
        switch (data[1] & 0xFF) {
            case 0xA0:
                answer(0xB0, command(data[3] & 0xFF, data[4] & 0xFF) ? 0x00 : 0xFF);
                sendStatus();
                break;
            case 0xA1:
                int mark = data[3] & 0xFF;
                if ((mark & 0xF0) == 0xF0) {
                    wifiSet = true;
                }
                answer(0xB0, 0xF0 | (mark & 0x0F));
                break;
            case 0xA2:
                if (!getVersion().isEmpty()) {
                    send(0xB4, getVersion().getBytes(Charset.forName("GBK")));
                }
                break;
            case 0xA6:
                send(0xB6, getSerial().getBytes(Charset.forName("GBK")));
                break;
            case 0xA9:
                if (power) {
                    start(INTELLIGENT_PROGRAM, 0);
                }
                answer(0xB9, power ? 0x00 : 0xAA);
                sendStatus();
                break;
            case 0xAF:
                if (power) {
                    start(0, data[3] & 0xFF);
                }
                answer(0xBF, power ? 0x00 : 0xAA);
                sendStatus();
                break;
            case 0xAA:
                if (check == CHECK_WAITING) {
                    check = CHECK_MEASURING;
                    measuringSince = SystemClock.uptimeMillis();
                }
                send(0xBE, new byte[]{0x66, 0, 0, 0, 0, 0});
                break;
            case 0xA3:
                moving = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Carries out one 7BA003 command. Returns false when it can't: a massage command while off.
     */
    private boolean command(int code, int value) {
        if (code == 0x01) {
            power = true;
            return true;
        }
        if (code == 0x04) {
            switchOff();
            return true;
        }
        int number = programNumber(code);
        boolean massage = number > 0 || technique(code) != null || switchOf(code) != null
                || (code >= 0x22 && code <= 0x27) || code == 0x30 || code == 0x02 || code == 0x80 || (code >= 0x6E && code <= 0x73)
                || (code >= 0x33 && code <= 0x3D) || code == 0x5D || (code >= 0x58 && code <= 0x61 && LIGHT_MODES[code - 0x58] > 0)
                || code == 0x1D || code == 0x43 || code == 0x32 || code == 0x45 || code == 0x46 || code == 0x1E || code == 0x44
                || code == 0x5B || code == 0x63 || code == 0x5C;
        if (massage && !power) {
            return false;
        }
        if (number > 0) {
            start(number, 0);
            check = number == INTELLIGENT_MASSAGE ? CHECK_WAITING : CHECK_NONE;
        } else if (technique(code) != null || switchOf(code) != null) {
            advanced(code);
        } else if (code == 0x22 || code == 0x23 || code == 0x30) {
            positioning = code;
        } else if (code == 0x24 || code == 0x25) {
            width = Math.max(1, Math.min(3, width + (code == 0x24 ? -1 : 1)));
        } else if ((code == 0x26 || code == 0x27) && body != BODY_SHOULDER) {
            moving = code == 0x26 ? 1 : -1;
            if (positioning == 0x30) {
                moveRollers();
                moving = 0;
            }
        } else if (code >= 0x6E && code <= 0x73) {
            if (isRunning()) {
                setRemaining(TIME_MINUTES[code - 0x6E] * 60000L);
            }
        } else if (code >= 0x33 && code <= 0x3D) {
            sit(code);
        } else if (code >= 0x58 && code <= 0x61 && LIGHT_MODES[code - 0x58] > 0) {
            ledMode = LIGHT_MODES[code - 0x58];
        } else {
            switch (code) {
                case 0x02:
                    if (isRunning()) {
                        if (pause) {
                            endsAt = SystemClock.uptimeMillis() + pausedLeft;
                        } else {
                            pausedLeft = remaining();
                        }
                        pause = !pause;
                    }
                    break;
                case 0x80:
                    stop();
                    break;
                case 0x5D:
                    ledOn = !ledOn;
                    break;
                case 0x1D:
                case 0x43:
                    fourD = value & 0x07;
                    break;
                case 0x32:
                case 0x45:
                    strike = value & 0x07;
                    break;
                case 0x46:
                    inflation = value & 0x07;
                    break;
                case 0x1E:
                case 0x44:
                    kneading = value & 0x07;
                    break;
                case 0x5B:
                    warmBack = !warmBack;
                    break;
                case 0x63:
                    kneeHeat = !kneeHeat;
                    break;
                case 0x5C:
                    footRoller = !footRoller;
                    break;
                case 0x76:
                    voice = 0;
                    break;
                case 0x74:
                    voice = 0x02;
                    break;
                case 0x81:
                    language = 0x20;
                    break;
                case 0x82:
                    language = 0x40;
                    break;
                case 0x83:
                    language = 0x80;
                    break;
                case 0x7C:
                    wifiSet = false;
                    break;
                case 0x50:
                    wantMassage = false;
                    break;
                case 0x26:
                    if (body == BODY_SHOULDER) {
                        shoulder = Math.min(SHOULDER_TOP, shoulder + 1);
                    }
                    break;
                case 0x27:
                    if (body == BODY_SHOULDER) {
                        shoulder = Math.max(0, shoulder - 1);
                    }
                    break;
                case 0x65:
                    if (body == BODY_SHOULDER) {
                        body = BODY_IN_PLACE;
                    }
                    break;
                case 0x66:
                    if (body == BODY_POSITION_ERROR) {
                        detectBody();
                        body = BODY_SCAN;
                    }
                    break;
                case 0x6C:
                    if (body == BODY_POSITION_ERROR) {
                        stop();
                        body = BODY_NOBODY;
                    }
                    break;
                case 0x6D:
                    if (program == INTELLIGENT_MASSAGE) {
                        stop();
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    private static int programNumber(int code) {
        if (code == 0x06) {
            return INTELLIGENT_MASSAGE;
        }
        for (int i = 0; i < PROGRAMS.length; i++) {
            if (PROGRAMS[i] == code) {
                return i + 1;
            }
        }
        return 0;
    }

    private static int[] technique(int code) {
        for (int[] technique : TECHNIQUES) {
            if (technique[0] == code) {
                return technique;
            }
        }
        return null;
    }

    private static int[] switchOf(int code) {
        for (int[] item : SWITCHES) {
            if (item[0] == code) {
                return item;
            }
        }
        return null;
    }

    private boolean isAdvanced() {
        return technique != 0 || !switchedOn.isEmpty();
    }

    /** A technique or switch of the advanced massage, which takes the place of a program. */
    private void advanced(int code) {
        if (!isAdvanced()) {
            stop();
            setRemaining(PROGRAM_MINUTES * 60000L);
        }
        if (switchOf(code) != null) {
            if (!switchedOn.remove(code)) {
                switchedOn.add(code);
            }
        } else if (technique != code) {
            technique = code;
            techniqueLevel = 1;
        } else if (techniqueLevel == 1 && code != 0x2A) {
            techniqueLevel = 2;
        } else {
            technique = 0;
        }
    }

    /** One step of the rollers while a movement is held. */
    private void moveRollers() {
        acupoint = Math.max(0, Math.min(TOP_ACUPOINT, acupoint + moving));
    }

    private void start(int fixedNumber, int combinedNumber) {
        stop();
        program = fixedNumber;
        combined = combinedNumber;
        pause = false;
        wantMassage = false;
        startedAt = SystemClock.uptimeMillis();
        setRemaining(PROGRAM_MINUTES * 60000L);
        if (body == BODY_NOBODY) {
            detectBody();
        }
    }

    private void detectBody() {
        body = seated ? BODY_SCAN : BODY_POSITION_ERROR;
        bodyScanEndsAt = SystemClock.uptimeMillis() + BODY_SCAN_MILLIS;
    }

    private void stop() {
        program = 0;
        combined = 0;
        pause = false;
        technique = 0;
        switchedOn.clear();
        positioning = 0;
        moving = 0;
        check = CHECK_NONE;
    }

    private void switchOff() {
        power = false;
        stop();
        sittingByte6 = 0;
        sittingByte7 = 0;
        ledOn = false;
        width = 2;
        acupoint = 6;
        body = BODY_NOBODY;
    }

    private boolean isRunning() {
        return program != 0 || combined != 0 || isAdvanced();
    }

    private void setRemaining(long millis) {
        endsAt = SystemClock.uptimeMillis() + millis;
        pausedLeft = millis;
    }

    private long remaining() {
        if (!isRunning()) {
            return 0;
        }
        return pause ? pausedLeft : Math.max(0, endsAt - SystemClock.uptimeMillis());
    }

    /**
     * One movement or preset at a time: back up/down, leg up/down and small leg 1 in byte 6; small
     * leg 2, storage, zero gravity and expand in byte 7.
     */
    private void sit(int code) {
        sittingByte6 = 0;
        sittingByte7 = 0;
        switch (code) {
            case 0x34: sittingByte6 = 0x01; break;
            case 0x33: sittingByte6 = 0x02; break;
            case 0x35: sittingByte6 = 0x04; break;
            case 0x36: sittingByte6 = 0x08; break;
            case 0x37: sittingByte6 = 0x10; break;
            case 0x38: sittingByte6 = 0x20; break;
            case 0x39: sittingByte7 = 0x01; break;
            case 0x3A: sittingByte7 = 0x02; break;
            case 0x3B: sittingByte7 = 0x04; break;
            case 0x3C: sittingByte7 = 0x08; break;
            case 0x3D: sittingByte7 = 0x10; break;
            default: break;
        }
    }

    private void sendStatus() {
        long left = remaining();
        long now = SystemClock.uptimeMillis();
        if (body == BODY_SCAN && now >= bodyScanEndsAt) {
            body = seated ? BODY_SHOULDER : BODY_POSITION_ERROR;
        }
        long ran = isRunning() ? now - startedAt : -1;
        byte[] first = new byte[14];
        first[0] = (byte) ((power ? 0x01 : 0) | (pause ? 0x02 : 0));
        first[3] = (byte) (ran < 0 ? 0 : 1 << (ran / 5000 % 6));
        first[4] = (byte) (positioning == 0x22 ? 0x04 : positioning == 0x23 ? 0x08 : 0);
        first[6] = (byte) inflation;
        first[7] = (byte) fourD;
        first[8] = (byte) strike;
        first[9] = (byte) (kneading | (kneeHeat ? 0x08 : 0));
        first[10] = (byte) body;
        first[11] = (byte) ((warmBack ? 0x01 : 0) | (footRoller ? 0x02 : 0));
        int[] running = technique(technique);
        if (running != null) {
            first[12] = (byte) running[techniqueLevel == 1 ? 1 : 3];
            first[13] = (byte) running[techniqueLevel == 1 ? 2 : 4];
        }
        byte[] second = new byte[16];
        for (int[] item : SWITCHES) {
            if (!switchedOn.contains(item[0])) {
                continue;
            }
            byte[] frame = item[1] == 1 ? first : second;
            frame[item[2]] |= (byte) item[3];
        }
        send(0xB1, first);
        second[0] = (byte) program;
        second[1] = (byte) ((ledOn ? 0x01 : 0) | (ledMode << 1));
        second[2] = (byte) combined;
        second[3] = (byte) sittingByte6;
        second[4] = (byte) (sittingByte7 | (body == BODY_SHOULDER && shoulder == SHOULDER_TOP || moving > 0 ? 0x20 : 0));
        second[5] = (byte) (voice | language | (body == BODY_SHOULDER && shoulder == 0 || moving < 0 ? 0x01 : 0));
        second[9] = (byte) (width << 4);
        second[10] = (byte) (acupoint | (wantMassage ? 0x80 : 0));
        second[11] = (byte) ((now < voiceGuideUntil ? 0x02 : 0) | (positioning == 0x30 ? 0x10 : 0));
        second[12] = (byte) ((wifiSet ? 0x0D : 0) | (now < voiceAssistantUntil ? 0x10 : 0));
        long measured = now - measuringSince;
        if (check == CHECK_MEASURING && measured >= POINT_MILLIS * CHECK_POINTS.length) {
            check = CHECK_DONE;
        }
        if (check != CHECK_NONE && body == BODY_IN_PLACE) {
            // bit 7 of byte 12: the seat is taken; running: bit 6 of bytes 11 and 12, done: bit 7 of byte 11
            second[12] |= (byte) 0x80;
            second[11] |= (byte) (check == CHECK_DONE ? 0x80 : 0x40);
            second[12] |= (byte) (check == CHECK_DONE ? 0 : 0x40);
        }
        if (check == CHECK_MEASURING) {
            int part = (int) (measured / POINT_MILLIS);
            second[13] = (byte) (CHECK_POINTS[part] | checkResults[part] << 4);
        }
        second[14] = (byte) (left / 60000);
        second[15] = (byte) (left / 1000 % 60);
        send(0xB2, second);
        if (check == CHECK_MEASURING) {
            readings++;
            send(0xBD, new byte[]{0x01, 0, 0, 0, 0, 0});
            send(0xBA, new byte[]{(byte) (96 + readings % 3), (byte) (70 + 2 * (readings % 4)), 0, 0, 0, 0});
            send(0xBB, new byte[]{0x01, 0, 0, 0, 0, 0});
        }
        if (isRunning() && left == 0) {
            stop();
        }
    }

    private void answer(int command, int value) {
        send(command, new byte[]{(byte) value});
    }

    private void send(int command, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = 0x7B;
        frame[1] = (byte) command;
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        BleManager.getInstance().indicateFromChair(frame);
    }
}
