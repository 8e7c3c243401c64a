/*
 * Single callback asking whether a child requests back-press handling.
 */
package com.melnetro.zenvevel.utils;

public interface BackPressedListener {

    boolean isChildRequestBackPressed();

}
