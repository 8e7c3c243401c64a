/*
 * Empty marker class that carries no data beyond its type.
 */
package com.melnetro.zenvevel.eventbus;

public class MakeFootPrintImageEndEvent {


}
