package com.melnetro.zenvevel.utils.internal;

/**
 * The two halves of one internal translation. A half counts as filled once it was set, even to
 * an empty string; the pair is ready when both are filled.
 */
class InternalTransPair {

    private String source;
    private String target;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public boolean isReady() {
        return source != null && target != null;
    }

    public void clear() {
        source = null;
        target = null;
    }
}
