/*
 * Persists an unfinished publish draft in SharedPreferences through SPUtil: the publish info, a
 * video or an image list, each stored as Gson JSON, plus a publish state. Keys end with the talk
 * id read when the class is initialised, so drafts are kept apart per talk id as of that moment.
 * Every getter returns null for an empty or unreadable entry, and clearStore blanks every entry at
 * once.
 */
package com.melnetro.zenvevel.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.PublishInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.utils.SPUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PublishManager {
    /**
     * Built once at class initialisation and never rebuilt here, so a later change of talk id
     * keeps using these keys.
     */
    private static String IMAGES_INFO_KEY = "images_Info_key_" + MyApp.getInstance().getTalkId() ;
    private static String VIDEO_INFO_KEY = "video_info_key_" + MyApp.getInstance().getTalkId();

    private static String PUBLISH_INFO_KEY = "publish_info_key_" + MyApp.getInstance().getTalkId();

    private  static String PUBLISH_STATE_KEY = "publish_state_key_" + MyApp.getInstance().getTalkId();

    /**
     * In-memory state kept apart from the stored state; here only reset writes it.
     */
    public PublishManager.PublishStateEnum publishStateEnum = PublishStateEnum.DEFAULT;

    public enum PublishStateEnum {

        DEFAULT(0),  //默认情况(完成)
        SENDING(1),  //发送中
        SUCCESS(2),
        FAILED(3),
        ;


        private   int value;

        PublishStateEnum(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
        public void setValue(int value) {
            this.value = value;
        }
    }

    //设置状态
    public void setPublishState(PublishStateEnum stateEnum){
        // Only failure is remembered: SUCCESS, SENDING and DEFAULT all store 0, FAILED stores 3.
        // E.g. after setPublishState(SENDING), getPublishStateEnum returns DEFAULT.
        if(stateEnum == PublishStateEnum.SUCCESS
                || stateEnum == PublishStateEnum.SENDING
                || stateEnum == PublishStateEnum.DEFAULT){

            SPUtil.put(MyApp.getInstance(), PUBLISH_STATE_KEY, PublishStateEnum.DEFAULT.getValue());
            return;
        }

        if(stateEnum == PublishStateEnum.FAILED){
            SPUtil.put(MyApp.getInstance(),PUBLISH_STATE_KEY,PublishStateEnum.FAILED.getValue());
        }

    }

    public PublishStateEnum getPublishStateEnum() {
        // Any stored value but 3, including a missing entry, reads back as DEFAULT.
        int value = (int) SPUtil.get(MyApp.getInstance(),PUBLISH_STATE_KEY,PublishStateEnum.DEFAULT.getValue());
        if(value == PublishStateEnum.FAILED.getValue()){
            return PublishStateEnum.FAILED;
        }else{
            return PublishStateEnum.DEFAULT;
        }
    }

    public void savePublishInfo(PublishInfo info){
        if(info == null){
            return;
        }
        String json = MyApp.getInstance().getGson().toJson(info,PublishInfo.class);
        SPUtil.put(MyApp.getInstance(), PUBLISH_INFO_KEY, json);
    }


    public   PublishInfo getPublishInfo(){
        try
        {
            String json = (String) SPUtil.get(MyApp.getInstance(), PUBLISH_INFO_KEY, "");
            // clearStore writes an empty string, so a cleared draft also reads back as null.
            if(TextUtils.isEmpty(json)){
                return null;
            }
            return MyApp.getInstance().getGson().fromJson(json,PublishInfo.class);
        }
        catch (Exception e)
        {
            return null;
        }
    }



    public  void clearStore(){
        SPUtil.put(MyApp.getInstance(), IMAGES_INFO_KEY, "");
        SPUtil.put(MyApp.getInstance(), VIDEO_INFO_KEY, "");
        SPUtil.put(MyApp.getInstance(), PUBLISH_INFO_KEY, "");
        SPUtil.put(MyApp.getInstance(),PUBLISH_STATE_KEY,PublishStateEnum.DEFAULT.getValue());
    }

    public void saveVideoInfo(VideoInfo vi){
        if(vi == null){
            return;
        }
        String json = MyApp.getInstance().getGson().toJson(vi,VideoInfo.class);
        SPUtil.put(MyApp.getInstance(), VIDEO_INFO_KEY, json);
    }

    public   VideoInfo getVideoInfo(){
        try
        {
            String json = (String) SPUtil.get(MyApp.getInstance(), VIDEO_INFO_KEY, "");
            if(TextUtils.isEmpty(json)){
                return null;
            }
            return MyApp.getInstance().getGson().fromJson(json,VideoInfo.class);
        }
        catch (Exception e)
        {
            return null;
        }
    }


    public void saveImageInfos(List<ImageInfo> list){
        // A null or empty list writes nothing, so an earlier saved list stays in place.
        if(list != null && list.size() > 0){
            // TypeToken keeps the element type so Gson writes and reads the list as ImageInfo
            // items.
            Type listType = new TypeToken<List<ImageInfo>>() {
            }.getType();
            String json = MyApp.getInstance().getGson().toJson(list,listType);
            SPUtil.put(MyApp.getInstance(), IMAGES_INFO_KEY, json);
        }
    }

    public   List<ImageInfo> getImageInfos(){
        try
        {
            String json = (String) SPUtil.get(MyApp.getInstance(), IMAGES_INFO_KEY, "");
            if(TextUtils.isEmpty(json)){
                return null;
            }
            Type listType = new TypeToken<List<ImageInfo>>() {
            }.getType();
            return MyApp.getInstance().getGson().fromJson(json, listType);
        }
        catch (Exception e)
        {
            return null;
        }
    }


    private static class SingleTonHoler {
        private static PublishManager INSTANCE = new PublishManager();
    }

    public static PublishManager getSharedInstance() {
        return PublishManager.SingleTonHoler.INSTANCE;
    }

    private PublishManager() {


    }

    /**
     * Clears only the in-memory field; stored entries remain until clearStore.
     */
    public  void reset(){
        publishStateEnum = PublishStateEnum.DEFAULT;
    }



    /**
     * Saves images or a video, never both. The scan stops at the first video and keeps the images
     * seen before it. Example: IMAGE, IMAGE, VIDEO saves two images and drops the video; VIDEO,
     * IMAGE saves only the video.
     */
    public void saveAllMediaData(List<PublishItem> publishItems){
        if(publishItems == null || publishItems.size() <= 0){
            return;
        }
        List<ImageInfo> imageInfos = new ArrayList<>();
        VideoInfo videoInfo = null;
        // item type 2 is a video, 1 is an image
        for (int i=0;i<publishItems.size();i++){
            if(publishItems.get(i).getItemType() == PublishItem.VIDEO){
                videoInfo = (VideoInfo) publishItems.get(i).getObject();
                break;
            }else if(publishItems.get(i).getItemType() == PublishItem.IMAGE){
                imageInfos.add((ImageInfo) publishItems.get(i).getObject());
            }
        }

        if (imageInfos.isEmpty() == false){
            for (ImageInfo info : imageInfos){
                info.getType();
            }
            //保存图片
            PublishManager.getSharedInstance().saveImageInfos(imageInfos);
        }else if(videoInfo != null){
            //保存视频
            PublishManager.getSharedInstance().saveVideoInfo(videoInfo);
        }
    }


}
