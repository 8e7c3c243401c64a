package com.melnetro.zenvevel.data;

/**
 * One reward of a task: its count.
 */
public class TaskInfo {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
