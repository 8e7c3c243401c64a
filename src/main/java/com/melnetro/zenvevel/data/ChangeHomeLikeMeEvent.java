/*
 * Has no fields or methods, so instances differ only by type, and any meaning comes from where an
 * instance is created or checked.
 */
package com.melnetro.zenvevel.data;

public class ChangeHomeLikeMeEvent {
}
