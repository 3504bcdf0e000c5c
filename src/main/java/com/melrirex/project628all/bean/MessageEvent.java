package com.melrirex.project628all.bean;

/**
 * EventBus payload between the screens. type tells what to do (1 sends command to the chair).
 */
public class MessageEvent {

    private int type;
    private String command;

    public MessageEvent() {
    }

    public MessageEvent(String command) {
        this.command = command;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    @Override
    public String toString() {
        return "MessageEvent{" +
                "type=" + type +
                ", command='" + command + '\'' +
                '}';
    }
}
