/*
 * Describes one measured entry of a checked item: a name, a value kept as text, an int basic field
 * and a platform string. HealthCheckItemEvent keeps a list of these.
 */
package com.melrirex.project628all.bean.event;

public class HealthCheckItemDetailEvent {

    private String name;
    private String value;
    /**
     * This is a primitive int, so it reads 0 when never set and a real 0 cannot be told apart from
     * an unset field.
     */
    private int basic;
    private String platform;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getBasic() {
        return basic;
    }

    public void setBasic(int basic) {
        this.basic = basic;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public String toString() {
        return "HealthCheckItemDetailEvent{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", basic=" + basic +
                ", platform='" + platform + '\'' +
                '}';
    }
}
