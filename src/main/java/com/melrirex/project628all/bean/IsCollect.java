/*
 * Wraps a single boolean result with a getter, setter and toString; a new instance reports false
 * until setResult(true) is called.
 */
package com.melrirex.project628all.bean;

public class IsCollect {

    private boolean result;

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "IsCollect{" +
                "result=" + result +
                '}';
    }
}
