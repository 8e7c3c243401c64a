/*
 * Empty class; an instance holds no data.
 */
package com.melnetro.zenvevel.eventbus;

public class RegisterEvent {

}
