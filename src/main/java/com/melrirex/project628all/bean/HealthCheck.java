/*
 * Three levels: a HealthCheck has a createTime and a list of item groups, each group has a list of
 * details, and each detail holds one string value. All three classes implement Serializable and
 * the nested ones are static. That way, serializing an inner object never pulls in an outer
 * instance.
 */
package com.melrirex.project628all.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Travels in a Bundle as a List, so it and its nested classes are Serializable.
 */
public class HealthCheck implements Serializable {

    /**
     * A primitive long, so it serializes directly and is 0 when never set.
     */
    private long createTime;
    /**
     * The List object itself must be serializable too (ArrayList is); otherwise writing the check
     * into a Bundle fails.
     */
    private List<HealthCheckItemsBean> healthCheckItems;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<HealthCheckItemsBean> getHealthCheckItems() {
        return healthCheckItems;
    }

    public void setHealthCheckItems(List<HealthCheckItemsBean> healthCheckItems) {
        this.healthCheckItems = healthCheckItems;
    }

    @Override
    public String toString() {
        return "HealthCheck{" +
                "createTime=" + createTime +
                ", healthCheckItems=" + healthCheckItems +
                '}';
    }

    /**
     * Static nested: no hidden reference to a HealthCheck, so it can be serialized on its own.
     */
    public static class HealthCheckItemsBean implements Serializable {

        private List<HealthCheckItemDetailsBean> healthCheckItemDetails;

        public List<HealthCheckItemDetailsBean> getHealthCheckItemDetails() {
            return healthCheckItemDetails;
        }

        public void setHealthCheckItemDetails(List<HealthCheckItemDetailsBean> healthCheckItemDetails) {
            this.healthCheckItemDetails = healthCheckItemDetails;
        }

        @Override
        public String toString() {
            return "HealthCheckItemsBean{" +
                    "healthCheckItemDetails=" + healthCheckItemDetails +
                    '}';
        }

        /**
         * Also static, and it holds only a String, so every level of the tree stays serializable.
         */
        public static class HealthCheckItemDetailsBean implements Serializable {

            /**
             * Null is kept through serialization; nothing here gives it a default.
             */
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            @Override
            public String toString() {
                return "HealthCheckItemDetailsBean{" +
                        "value='" + value + '\'' +
                        '}';
            }
        }
    }
}
