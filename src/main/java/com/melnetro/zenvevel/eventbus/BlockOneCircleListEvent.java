/*
 * Carries a blocked talk ID and a list position; the one-argument constructor leaves position at
 * the int default 0.
 */
package com.melnetro.zenvevel.eventbus;

/**
 * 拉黑后更新圈子列表
 */
public class BlockOneCircleListEvent {

	public BlockOneCircleListEvent(String blockTalkID) {
		this.blockTalkID = blockTalkID;
	}


	public BlockOneCircleListEvent(String blockTalkID, int position) {
		this.blockTalkID = blockTalkID;
		this.position = position;
	}

	public String blockTalkID;

	public int position;
}
