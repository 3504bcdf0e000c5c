/*
 * Groups the detail entries of one checked item under the item's int id, its name and its result
 * text. HealthCheckReportEvent holds a list of these items.
 */
package com.melrirex.project628all.bean.event;

import java.util.List;

public class HealthCheckItemEvent {

    private int itemId;
    private String itemName;
    private String checkResult;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getList. The field is null until set.
     */
    private List<HealthCheckItemDetailEvent> list;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public List<HealthCheckItemDetailEvent> getList() {
        return list;
    }

    public void setList(List<HealthCheckItemDetailEvent> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // An empty list prints as [] and a null one as null, so the two cases stay distinguishable
        // in logs.
        return "HealthCheckItemEvent{" +
                "itemId=" + itemId +
                ", itemName='" + itemName + '\'' +
                ", checkResult='" + checkResult + '\'' +
                ", list=" + list +
                '}';
    }
}
