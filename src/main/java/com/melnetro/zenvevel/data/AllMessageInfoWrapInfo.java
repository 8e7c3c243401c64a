/*
 * Wraps a single AllMessageInfo under the field name informNum, so all the counts sit one level
 * down.
 */
package com.melnetro.zenvevel.data;

public class AllMessageInfoWrapInfo {
    public AllMessageInfo informNum;
}
