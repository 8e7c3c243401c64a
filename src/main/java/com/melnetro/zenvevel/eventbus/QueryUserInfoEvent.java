/*
 * Class with no fields, whose type is its only content.
 */
package com.melnetro.zenvevel.eventbus;

public class QueryUserInfoEvent {
}
