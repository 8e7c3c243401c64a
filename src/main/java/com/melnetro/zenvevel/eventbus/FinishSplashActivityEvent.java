/*
 * Class with no fields, so only its type carries meaning.
 */
package com.melnetro.zenvevel.eventbus;

public class FinishSplashActivityEvent {
}
