/*
 * Carries a MomentInfo plus a concern flag. Both constructors copy the given moment by a Gson
 * round trip through the app's shared Gson, so later edits to the caller's object don't reach
 * subscribers. Fields that Gson skips come back at their defaults. sendConcernEvent builds a
 * moment holding only a talk ID and a concern value, and posts it with concern set to true.
 */
package com.melnetro.zenvevel.eventbus;

import com.google.gson.Gson;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MomentInfo;

import org.greenrobot.eventbus.EventBus;

public class CircleChangeEvent {

	public MomentInfo momentInfo;

	public boolean concern;

	public CircleChangeEvent(MomentInfo momentInfo){
		Gson gson = MyApp.getInstance().getGson();
		this.momentInfo = gson.fromJson(gson.toJson(momentInfo), MomentInfo.class);
		concern=false;
	}

	public CircleChangeEvent(MomentInfo momentInfo, boolean concern) {
		Gson gson = MyApp.getInstance().getGson();
		this.momentInfo = gson.fromJson(gson.toJson(momentInfo), MomentInfo.class);
		this.concern = concern;
	}


	/**
	 * 
	 * 发送关注状态事件
	 */
	public static void sendConcernEvent(String talkID, int concern){
		MomentInfo momentInfoChange = new MomentInfo();
		momentInfoChange.setTalkId(talkID);
		momentInfoChange.setIsConcern(concern);
		EventBus.getDefault().post(new CircleChangeEvent(momentInfoChange,true));
	}
}
