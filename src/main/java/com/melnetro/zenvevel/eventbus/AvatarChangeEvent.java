/*
 * Wraps an AvatarInfo list; the constructor keeps the caller's own list reference, not a copy.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.AvatarInfo;

import java.util.List;

/**
 * 更换头像
 */
public class AvatarChangeEvent {
	public AvatarChangeEvent(List<AvatarInfo> avatarInfos) {
		mAvatarInfos = avatarInfos;
	}
	public List<AvatarInfo> mAvatarInfos;
}
