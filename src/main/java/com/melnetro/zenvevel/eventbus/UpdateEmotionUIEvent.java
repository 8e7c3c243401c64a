/*
 * Class with no fields; instances hold nothing.
 */
package com.melnetro.zenvevel.eventbus;

public class UpdateEmotionUIEvent {
}
