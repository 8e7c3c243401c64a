/*
 * Class with no fields; instances differ only by type, never by content.
 */
package com.melnetro.zenvevel.eventbus;

public class MakeFootPrintImageStartEvent {


}
