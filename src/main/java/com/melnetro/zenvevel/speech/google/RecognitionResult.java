/*
 * Declares an empty class with no fields or methods.
 */
package com.melnetro.zenvevel.speech.google;

public class RecognitionResult {
}
