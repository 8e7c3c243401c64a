/*
 * Empty class; its instances carry nothing but their type.
 */
package com.melnetro.zenvevel.eventbus;

public class OpenAdolescentEvent {
}
