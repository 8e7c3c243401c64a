package com.melnetro.zenvevel.eventbus;

/**
 * 提交信息 用来finish之前需要刷新信息的Activity
 */
public class CommitFinishedEvent {
}
