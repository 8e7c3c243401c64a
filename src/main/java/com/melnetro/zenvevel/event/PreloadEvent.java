package com.melnetro.zenvevel.event;

/**
 * Asks the conversation list to load its data ahead of being shown.
 */
public class PreloadEvent {
}
