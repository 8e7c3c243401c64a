/*
 * Holds one usage interval together with device and user tags. The three-argument constructor
 * builds a new record and reads the clock, device id, version, channel and current user from the
 * running app. The full constructor and the setters only copy given values, so restoring a stored
 * row re-reads none of them.
 */
package com.melnetro.zenvevel.greendao.gen.data;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.utils.IMEIUtils;
import com.melnetro.zenvevel.utils.ReleaseUtils;

/**
 * One stretch of time the app was in use on the day named by time: it started at timestampStart
 * and was last seen alive at timestampEnd. Device and user fields are taken when the record is
 * made.
 */
public class AppLiveInfo {

    private Long id;
    private String time;
    /**
     * timeStamp is a nullable Long, while timestampStart and timestampEnd are primitive long and
     * read 0 when never set.
     */
    public Long timeStamp;
    public long timestampStart;
    public long timestampEnd;
    public String imei;
    public String version;
    public String channel;
    public String country;
    public String talkId;

    public AppLiveInfo() {
    }

    /**
     * Copies every argument as is, with no lookups into the running app.
     */
    public AppLiveInfo(Long id, String time, Long timeStamp, long timestampStart, long timestampEnd,
            String imei, String version, String channel, String country, String talkId) {
        this.id = id;
        this.time = time;
        this.timeStamp = timeStamp;
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        this.imei = imei;
        this.version = version;
        this.channel = channel;
        this.country = country;
        this.talkId = talkId;
    }

    /**
     * A new stretch on the day named by time; timeStamp is the creation time.
     */
    public AppLiveInfo(String time, Long timestampStart, Long timestampEnd) {
        this.time = time;
        // The Long arguments are unboxed into long fields, so passing null for either bound throws
        // NullPointerException.
        this.timestampStart = timestampStart;
        this.timestampEnd = timestampEnd;
        // timeStamp records when this object was built, in milliseconds since the epoch, and is
        // separate from the interval bounds passed in.
        timeStamp = System.currentTimeMillis();
        // MyApp.getInstance() is called here and again below, where its result is dereferenced for
        // getUserInfo, so the app instance has to exist when a record is made.
        imei = IMEIUtils.getIMEI(MyApp.getInstance());
        version = AppCountInfoManage.getVersionName();
        channel = ReleaseUtils.getChannel();
        // With no user info, country and talkId stay null while the device fields are still
        // filled.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo != null) {
            country = userInfo.getCountry();
            talkId = userInfo.getTalkId();
        }
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimestampStart() {
        return timestampStart;
    }

    public void setTimestampStart(long timestampStart) {
        this.timestampStart = timestampStart;
    }

    public long getTimestampEnd() {
        return timestampEnd;
    }

    public void setTimestampEnd(long timestampEnd) {
        this.timestampEnd = timestampEnd;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}
