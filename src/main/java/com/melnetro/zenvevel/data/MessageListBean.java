/*
 * Empty class with no fields or methods.
 */
package com.melnetro.zenvevel.data;

public class MessageListBean {
}
