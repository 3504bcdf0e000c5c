package com.melrirex.project628all.ble;

/**
 * A command queued for the chair: the frame head and command to send, and the reply command
 * that confirms it.
 */
public class CommandBean {

    private String sendHead;
    private String sendCommand;
    private String resultCommand;

    public String getSendHead() {
        return sendHead;
    }

    public void setSendHead(String sendHead) {
        this.sendHead = sendHead;
    }

    public String getSendCommand() {
        return sendCommand;
    }

    public void setSendCommand(String sendCommand) {
        this.sendCommand = sendCommand;
    }

    public String getResultCommand() {
        return resultCommand;
    }

    public void setResultCommand(String resultCommand) {
        this.resultCommand = resultCommand;
    }

    @Override
    public String toString() {
        return "CommandBean{" +
                "sendHead='" + sendHead + '\'' +
                ", sendCommand='" + sendCommand + '\'' +
                ", resultCommand='" + resultCommand + '\'' +
                '}';
    }
}
