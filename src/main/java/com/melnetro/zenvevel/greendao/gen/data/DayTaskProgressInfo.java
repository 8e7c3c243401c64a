package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Progress of one daily task: its type, the number of times it has to be done and how often it
 * was done already.
 */
public class DayTaskProgressInfo {

    private Long id;
    private int type;
    private int number;
    private int alreadyDoneNum;

    public DayTaskProgressInfo() {
    }

    public DayTaskProgressInfo(Long id, int type, int number, int alreadyDoneNum) {
        this.id = id;
        this.type = type;
        this.number = number;
        this.alreadyDoneNum = alreadyDoneNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getAlreadyDoneNum() {
        return alreadyDoneNum;
    }

    public void setAlreadyDoneNum(int alreadyDoneNum) {
        this.alreadyDoneNum = alreadyDoneNum;
    }
}
