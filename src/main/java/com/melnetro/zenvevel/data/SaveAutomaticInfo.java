/*
 * Seven private fields, each with a getter only; the class has no setters or constructor of its
 * own, so it never assigns them itself.
 */
package com.melnetro.zenvevel.data;

/**
 * An automatic report kept until it is sent, stored as JSON.
 */
public class SaveAutomaticInfo {

    private String targetIds;
    private String count;
    /**
     * Primitive int, so it reads 0 when unset, while the String fields read null.
     */
    private int number;
    private String type;
    private String name;
    private String startCount;
    private String correlationId;

    public String getTargetIds() {
        return targetIds;
    }

    public String getCount() {
        return count;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getStartCount() {
        return startCount;
    }

    public String getCorrelationId() {
        return correlationId;
    }
}
