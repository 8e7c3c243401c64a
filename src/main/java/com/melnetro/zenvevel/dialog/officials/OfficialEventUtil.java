/*
 * Decides which configured official event may pop up for a given show type, using a JSON string
 * kept in Config whose "activitys" array lists the events. parseEventInfoDataString turns that
 * string into a list and never returns null. getPromptDialog(showType, info) scans the list in
 * order and returns the first entry with a matching show type that passes the private eligibility
 * check. That check enforces the event's time window, a daily count cap and a minimum gap in
 * minutes, and writes each allowed show back to Config, so asking is itself a state change.
 * isOnSaleVIP separately reports whether any event of a given type is currently running.
 */
package com.melnetro.zenvevel.dialog.officials;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.data.OfficialEventInfo;
import com.melnetro.zenvevel.data.OfficialEventShowInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class OfficialEventUtil {

	/*-------------*/
	/*--活动类型--*/
	/*-------------*/

	/*特卖活动*/
	public static final String ACT_ON_SALE = "at_01";

	/*点击发出找好友*/
	public static final String ACT_TAP_CIRCLE ="at_02";


	/*-----------------*/
	/*--活动弹出样式--*/
	/*-----------------*/
	//启动界面特卖
	public static final String SHOW_TYPE_SPLASH ="st_01";

	//首页弹出(VIP特卖活动)
	public static final String SHOW_TYPE_HOME ="st_02";

	//发找好友弹窗
	public static final String SHOW_TYPE_CIRCLE ="st_03";





	/**获取可以弹出的的info
	 * @return
	 */
	public static OfficialEventInfo getPromptDialog(String showType,String info) {
		// A null or empty show type matches nothing, so null is returned without parsing.
		if(showType==null||showType.isEmpty()){
			return null;
		}
		// Parse failures give an empty list, so the loop simply doesn't run and null is returned.
		List<OfficialEventInfo> infos = parseEventInfoDataString(info);
		for (int i = 0; i < infos.size(); i++) {
			OfficialEventInfo officialEventInfo = infos.get(i);
			if(officialEventInfo!=null){
				if(showType.equals(officialEventInfo.getShowType())){
					// The first matching entry that passes wins; because the check records the
					// show in Config, a call that returns an info counts as a show even if the
					// caller then displays nothing.
					if (getPromptDialog(officialEventInfo)) {
						return officialEventInfo;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Reads the stored event JSON from Config and delegates to the two-argument form.
	 */
	public static OfficialEventInfo getPromptDialog(String showType) {
		String officialEventInfo = Config.getOfficialEventInfo();
		return getPromptDialog(showType,officialEventInfo);
	}


	/**获取这个Info对应的showTime，判断是否能够弹出
	 * @param info
	 * @return
     */
	private static boolean getPromptDialog(OfficialEventInfo info) {
		// An event without a show type or an image can never pop up.
		if(info==null||TextUtils.isEmpty(info.getShowType())||TextUtils.isEmpty(info.getImageUrl())){
			return false;
		}
		long currentTimeMillis = System.currentTimeMillis();
		// Both window ends are inclusive: a current time equal to beginTime or endTime still
		// passes.
		if(currentTimeMillis<info.getBeginTime()||currentTimeMillis>info.getEndTime()){
			return false;
		}

		// The show record is stored per show type, not per event, so events sharing a show type
		// share one daily count and last-show time.
		OfficialEventShowInfo officialEventShowInfo = Config.getOfficialEventShowTimeWithType(info.getShowType());
		// With no record, or one from an earlier day, a fresh record with count 1 is saved and the
		// show is allowed without consulting maxCount or frequency, so even maxCount 0 lets one
		// show through per day.
		if(officialEventShowInfo==null||!isToday(officialEventShowInfo.getLastShowTime())){
			//今天第一次弹出
			OfficialEventShowInfo eventShowInfo =new OfficialEventShowInfo();
			eventShowInfo.setLastShowTime(currentTimeMillis);
			eventShowInfo.setLastShowCount(1);
			Config.setOfficialEventShowTimeWithType(info.getShowType(),eventShowInfo);
			return true;
		}
		// Example: maxCount 3, frequency 1, count 1, last show 90 s ago: 90000 ms / 60000 = 1
		// minute, 1 >= 1, so it shows and the count becomes 2; at 59 s the integer division gives
		// 0 and the show is refused. At count 3 the test 3 < 3 fails until the next day.
		if(officialEventShowInfo.getLastShowCount()<info.getMaxCount()){
			long minSpace = currentTimeMillis-officialEventShowInfo.getLastShowTime();
			long minSpaceMin = minSpace/(1000L*60L);
			if(minSpaceMin>=info.getFrequency()){
				//可以弹出
				officialEventShowInfo.setLastShowTime(currentTimeMillis);
				officialEventShowInfo.setLastShowCount(officialEventShowInfo.getLastShowCount()+1);
				Config.setOfficialEventShowTimeWithType(info.getShowType(),officialEventShowInfo);
				return true;
			}

		}
		return false;
	}



	/**
	 * Any exception, including a missing object or a missing activitys array, is caught and turned
	 * into an empty list, so callers never receive null.
	 */
	public static List<OfficialEventInfo> parseEventInfoDataString(String officialEventInfo) {
		try {
					JSONObject jsonObject = JSON.parseObject(officialEventInfo);
					JSONArray jsonArray = jsonObject.getJSONArray("activitys");
					List<OfficialEventInfo> infoList = jsonArray.toJavaList(OfficialEventInfo.class);
					if(infoList==null){
						infoList = new ArrayList<>();
					}
					return infoList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<>();
	}

	public static List<OfficialEventInfo> getLocalInfos(){
		String officialEventInfo = Config.getOfficialEventInfo();
		return parseEventInfoDataString(officialEventInfo);
	}


	/**
	 * Compares year, month and day from Calendar.getInstance(), so the day boundary is midnight in
	 * the device's default time zone.
	 */
	public static boolean isToday(long currentLastShowTime){
		Calendar cNow = Calendar.getInstance();
		Calendar cReg = Calendar.getInstance();
		cReg.setTimeInMillis(currentLastShowTime);

		return cReg.get(Calendar.YEAR)==cNow.get(Calendar.YEAR) &&
				cReg.get(Calendar.MONTH)==cNow.get(Calendar.MONTH) &&
				cReg.get(Calendar.DAY_OF_MONTH)==cNow.get(Calendar.DAY_OF_MONTH);
	}


	/**判断该类型的活动当前是否正在进行
	 * @param type
	 * @return
	 */
	public static boolean isOnSaleVIP(String type){
		// Unlike the pop-up check, both window ends are exclusive here and no show record is read
		// or written; type must be non-null once any non-null entry is reached, since equals is
		// called on it.
		List<OfficialEventInfo> localInfos = getLocalInfos();
		long currentTimeMillis = System.currentTimeMillis();
		Iterator<OfficialEventInfo> iterator = localInfos.iterator();
		while (iterator.hasNext()) {
			OfficialEventInfo info = iterator.next();
			if(info!=null&&type.equals(info.getType())
					&&info.getBeginTime()<currentTimeMillis&&info.getEndTime()>currentTimeMillis){
				return true;
			}
		}
		return false;
	}


	private String testEvents(){
		OfficialEventInfo info = new OfficialEventInfo();
		info.setImageUrl("http://media.example/img/1551317860113.jpg");
		info.setBeginTime(1551430595000L);
		info.setEndTime(1551434435000L);
		info.setMinCount(0);
		info.setMaxCount(3);
		info.setFrequency(1);
		info.setLanguage("ru");
		info.setType("at_01");
		info.setShowType(SHOW_TYPE_HOME);
		info.setActivityName("促销活动");
		return "{\"activitys\":["+ JSON.toJSONString(info)+"]}";
	}

	public String testMulti(){
		return "{\"activitys\":[{\"activityName\":\"女神节来啦！\",\"beginTime\":1548086400000,\"createTime\":1548214575210,\"endTime\":1551783184000,\"frequency\":3,\"imageUrl\":\"http://media.example/activity-image/537596334941667328.png\",\"language\":\"universal\",\"maxCount\":5,\"minCount\":1,\"showType\":\"st_02\",\"type\":\"at_01\"},{\"activityName\":\"勋章达人！\",\"beginTime\":1551668333000,\"createTime\":1551668386818,\"endTime\":1551715200000,\"frequency\":3,\"imageUrl\":\"http://media.example/activity-image/552082389363326976.png\",\"language\":\"universal\",\"maxCount\":5,\"minCount\":0,\"showType\":\"st_03\",\"type\":\"at_02\"},{\"activityName\":\"勋章测试\",\"beginTime\":1551715200000,\"createTime\":1551840327482,\"endTime\":1552924800000,\"frequency\":2,\"imageUrl\":\"http://media.example/activity-image/552803731679215616.png\",\"language\":\"universal\",\"maxCount\":50,\"minCount\":1,\"showType\":\"st_03\",\"type\":\"at_02\"},{\"activityName\":\"女神节\",\"beginTime\":1551801600000,\"createTime\":1551864338088,\"endTime\":1551888000000,\"frequency\":1,\"imageUrl\":\"http://media.example/activity-image/552904482661335040.png\",\"language\":\"universal\",\"maxCount\":50,\"minCount\":1,\"showType\":\"st_02\",\"type\":\"at_01\"}]}";
	}


}
