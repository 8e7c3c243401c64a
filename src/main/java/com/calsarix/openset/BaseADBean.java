/*
 * Lets ad wrappers expose and replace their underlying ad as an untyped Object.
 */
package com.calsarix.openset;

public interface BaseADBean {
    public Object getObject();

    public void setObject(Object object);
}
