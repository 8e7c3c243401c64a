/*
 * Empty marker class with no fields.
 */
package com.melnetro.zenvevel.eventbus;

public class UpdateThirdPartEvent {
}
