/*
 * Wraps the list of CollectProgram entries under the key list. The list stays null until setList
 * is called.
 */
package com.melrirex.project628all.bean;

import java.util.List;

public class Collect {

    private List<CollectProgram> list;

    public List<CollectProgram> getList() {
        return list;
    }

    public void setList(List<CollectProgram> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "Collect{" +
                "list=" + list +
                '}';
    }
}
