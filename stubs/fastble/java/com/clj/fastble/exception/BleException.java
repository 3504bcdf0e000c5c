// Stand-in for FastBle's com.clj.fastble.exception.BleException (no registry serves FastBle); it
// carries only a code and a description, which the app logs.
package com.clj.fastble.exception;

public class BleException {

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
