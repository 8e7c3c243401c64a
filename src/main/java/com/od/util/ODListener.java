package com.od.util;

/**
 * Events of a banner, insert or splash ad.
 */
public interface ODListener {
    /** No ad: code and reason. */
    void onNo(int code, String message);

    void onShow();

    void onClick();

    void onClose();
}
