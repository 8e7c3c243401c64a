/*
 * Empty class; only its type carries meaning.
 */
package com.melnetro.zenvevel.eventbus;

public class UploadLogEvent {
}
