/*
 * Empty class with no fields, so an instance conveys only its type.
 */
package com.melnetro.zenvevel.eventbus;

public class LuckyDayTaskDoneEvent {
}
