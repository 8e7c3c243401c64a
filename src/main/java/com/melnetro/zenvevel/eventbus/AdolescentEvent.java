package com.melnetro.zenvevel.eventbus;

/**
 * 青少年模式
 */
public class AdolescentEvent {
}
