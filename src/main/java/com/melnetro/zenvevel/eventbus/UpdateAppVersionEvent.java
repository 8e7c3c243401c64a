/*
 * Empty marker class without members.
 */
package com.melnetro.zenvevel.eventbus;

public class UpdateAppVersionEvent {
}
