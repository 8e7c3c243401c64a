/*
 * Static helpers for chat screens built on the Rong IM client. They build and parse the JSON
 * "extra" strings attached to messages (translation, voice recognition, video metadata) with
 * fastjson. They turn incoming messages into MessageEntity rows, setting time-label and
 * sensitive-word flags, and they remove lock-function tip messages by deleting them on the server.
 * They open viewer activities for image, GIF, emotion and video-file messages, and they supply
 * greeting strings and video bubble sizes. There is no shared mutable state here; the methods only
 * read static configuration such as ApolloConfig.worlds, SensitiveWordsModel.sensitiveWords and
 * ApolloConfig.receiveMsgNumLockFunction.
 */
package com.melnetro.zenvevel.im;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.SensitiveWordsModel;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatImageInfo;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.data.MessageEntity;
import com.melnetro.zenvevel.data.VideoMessageExtra;
import com.melnetro.zenvevel.manager.LockNewFunctionManager;
import com.melnetro.zenvevel.rong.CustomEmotionMessage;
import com.melnetro.zenvevel.rong.RongIMCustomMessage;
import com.melnetro.zenvevel.translate.TranslateManager;
import com.melnetro.zenvevel.ui.chat.VideoViewActivity;
import com.melnetro.zenvevel.ui.chat.image.ImageEmotionViewActivity;
import com.melnetro.zenvevel.ui.chat.image.ImageViewActivity;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.StringUtil;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class ChatUtil {
    public static final String TAG = "ChatUtil";
    /**
     * Key written by createTranslationExtra and createVoiceExtra and read by
     * parseTranslationExtra, so the two kinds of extra share the same translation field.
     */
    public static final String TRANSLATION = "translation";
    //语音识别内容
    private static final String RECOGNITION = "recognition";
    /**
     * Value of the "fileType" field that marks a file message as a video; createVideoMessageExtra
     * writes it and isFileMessageTypeVideo compares against it.
     */
    public static final String FILE_TYPE_VIDEO = "video";

    /**
     * Runs the text through StringUtil.filterSensitiveWords once for each entry in
     * ApolloConfig.worlds, then wraps the result in JSON with language and peerLanguage, both
     * taken from the self language, and isTranslation set to false. If the filtered text is empty,
     * the method returns null, so callers must accept a null extra.
     */
    public static String createTranslationExtra(String translation) {
        for (String world : ApolloConfig.worlds) {
            translation = StringUtil.filterSensitiveWords(translation,world);
        }
        String extra = null;
        if (!TextUtils.isEmpty(translation)) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(TRANSLATION, translation);
            jsonObj.put("language", TranslateManager.getInstance().getSelfLanguage());
            jsonObj.put("peerLanguage", TranslateManager.getInstance().getSelfLanguage());
            jsonObj.put("isTranslation", false);
            extra = jsonObj.toString();
        }
        return extra;
    }

    /**
     * Returns the translation string. The result is null for empty input, for JSON without the
     * key, or when fastjson fails to parse; in that last case the exception is printed and
     * swallowed.
     */
    public static String parseTranslationExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = JSON.parseObject(extra);
                if (jsonObject.containsKey(TRANSLATION))
                    return jsonObject.getString(TRANSLATION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 判断消息中是否存在语音识别内容
     */
    public static boolean hasVoiceTranslation(String extra) {
        // True whenever the parsed object contains the recognition key, even if its value is null
        // or empty. Empty or unparsable input gives false.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = JSON.parseObject(extra);
                //存在值RECOGNITION
                if (jsonObject.containsKey(RECOGNITION)){
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }
    /**
     * Unlike the other parsers, this returns the whole parsed object rather than one field, or
     * null for empty or unparsable input.
     */
    public static JSONObject parseTranslationJsonExtra(String extra) {
        if (!TextUtils.isEmpty(extra)) {
            try {
                return JSON.parseObject(extra);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 创建语音消息的翻译extra
     *
     * @param voiceTranslation 语音转文字
     * @param translation      翻译后文字
     */
    public static String createVoiceExtra(String voiceTranslation, String translation) {
        String extra = null;
        // Both parts are required; if either the recognition text or the translation is empty,
        // null is returned. The keys match RECOGNITION and TRANSLATION, so hasVoiceTranslation and
        // parseTranslationExtra can read this extra.
        if (!TextUtils.isEmpty(voiceTranslation) && !TextUtils.isEmpty(translation)) {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("recognition", voiceTranslation);
            jsonObj.put("translation", translation);
            extra = jsonObj.toString();
        }
        return extra;
    }

    public static String[] parseVoiceExtra(String extra) {
        // The array always has two slots: index 0 is recognition and index 1 is translation. A
        // slot stays null when the extra is empty, unparsable or lacks that key, so callers must
        // check each slot, not the array.
        String[] arr = new String[2];
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = JSON.parseObject(extra);
                arr[0] = jsonObject.getString("recognition");
                arr[1] = jsonObject.getString("translation");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arr;
    }


    /**
     * 是自己发送的消息
     */
    public static boolean isSelf(Message message) {
        // A null message is treated as received rather than sent.
        if (message == null) return false;
        return message.getMessageDirection() == Message.MessageDirection.SEND;
    }
    /**
     * 判断是否是文本消息
     */
    public static boolean isTextMessage(Message message) {
        if (message == null) return false;
        return message.getContent() instanceof TextMessage;
    }
    /**
     * @return 获取消息中的文本
     */
    public static String getText(Message message) {
        // Non-text messages and null messages give null, which callers must handle.
        if (isTextMessage(message)) {
            return ((TextMessage)message.getContent()).getContent();
        } else {
            return null;
        }

    }

    /**
     *  添加左边消息时如果时间差超过阈值则显示时间
     */
    public static void addNewMessage(List<MessageEntity> messageList,Message message , IMUserInfo userInfo){
        MessageEntity messageEntity = new MessageEntity(message);

        long showTime = messageEntity.getShowTime();
        // A time label is shown for the first row, or when this row's showTime exceeds the last
        // row's by more than 180000 (3 * 60 * 1000). For example, last row at 1000000 and this one
        // at 1200000 gives a gap of 200000 > 180000, so the flag is set.
        if(messageList.isEmpty() || showTime - messageList.get(messageList.size() - 1).getShowTime() >  3 * 60 * 1000){
            messageEntity.isDurationEnough = true;
        }

        if(message.getContent() instanceof  TextMessage){
            if(SensitiveWordsModel.sensitiveWords != null){
                for (String word : SensitiveWordsModel.sensitiveWords) {
                    // Case-insensitive substring match; the first non-empty word found sets the
                    // flag and stops the scan. A null word list leaves the flag false.
                    if( !TextUtils.isEmpty(word) && ((TextMessage)message.getContent()).getContent().toLowerCase().contains(word.toLowerCase())){
                        messageEntity.isSensitiveWords = true;
                        break;
                    }

                }
            }
        }

        // When tips should not be shown, a lock-more-function tip is deleted on the server and the
        // entity built above is discarded instead of being added.
        boolean isShowsTips = LockNewFunctionManager.getSharedInstance().iShowsLockedFunctionTips(userInfo);
        if(message.getContent() instanceof RongIMCustomMessage
                && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage) message.getContent()).getType())
                && !isShowsTips){
            deleteMessage(message,messageList);
            return;
        }

        // Rows are appended at the end, so the gap check on the next call always compares against
        // the most recently added row.
        messageList.add(messageEntity);
    }

    /**
     * 添加右边消息时如果时间差超过阈值则显示时间
     */
    public static void addRightNewMessage(List<MessageEntity> messageList,Message message , IMUserInfo userInfo,boolean isTranslating){
        MessageEntity messageEntity = new MessageEntity(message);
        // This is the only difference from addNewMessage: the caller's isTranslating flag is
        // stored on the entity. The time-label, sensitive-word and lock-tip steps below are
        // identical.
        messageEntity.isTranslating = isTranslating;
        long showTime = messageEntity.getShowTime();
        if(messageList.isEmpty() || showTime - messageList.get(messageList.size() - 1).getShowTime() >  3 * 60 * 1000){
            messageEntity.isDurationEnough = true;
        }

        if(message.getContent() instanceof  TextMessage){
            if(SensitiveWordsModel.sensitiveWords != null){
                for (String word : SensitiveWordsModel.sensitiveWords) {
                    if( !TextUtils.isEmpty(word) && ((TextMessage)message.getContent()).getContent().toLowerCase().contains(word.toLowerCase())){
                        messageEntity.isSensitiveWords = true;
                        break;
                    }

                }
            }
        }

        boolean isShowsTips = LockNewFunctionManager.getSharedInstance().iShowsLockedFunctionTips(userInfo);
        if(message.getContent() instanceof RongIMCustomMessage
                && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage) message.getContent()).getType())
                && !isShowsTips){
            deleteMessage(message,messageList);
            return;
        }

        messageList.add(messageEntity);
    }

    /**
     * 判断是否删除提示消息
     */
    public static void checkDeleteLockedFunctionTips(List<MessageEntity> messageList,  IMUserInfo userInfo){
        try {
            // Nothing happens until the list holds more than
            // ApolloConfig.receiveMsgNumLockFunction rows. For example, with a limit of 5, a list
            // of 5 returns early and a list of 6 goes on.
            if(messageList.size() <= ApolloConfig.receiveMsgNumLockFunction){
                return;
            }

            boolean isShowsTips = LockNewFunctionManager.getSharedInstance().iShowsLockedFunctionTips(userInfo);
            if(isShowsTips){
                return;
            }

            // Only the first lock-function tip found is deleted, because the loop returns right
            // after. The list itself is not changed here, only the server copy. Any exception from
            // the checks is printed and swallowed.
            for (int i = 0; i < messageList.size(); i++) {
                if(messageList.get(i).mMessage.getContent() instanceof RongIMCustomMessage
                        && RongIMCustomMessage.Type.LOCK_MORE_FUNCTION.name().equals(((RongIMCustomMessage) messageList.get(i).mMessage.getContent()).getType())){
                    deleteMessage(messageList.get(i).mMessage,messageList);
                    return ;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * 删除消息
     * @param messageList 删除之后要重新刷新
     */
    public static void deleteMessage(Message message,List<MessageEntity> messageList) {

        // Deletes the message on the server as a private-conversation message keyed by its target
        // id. On success, the current last entry of the list, not the deleted message, is posted
        // on the default EventBus. With a null or empty list nothing is posted, and errors are
        // ignored.
        RongCoreClient.getInstance().deleteRemoteMessages(Conversation.ConversationType.PRIVATE, message.getTargetId(), new Message[]{message}, new IRongCoreCallback.OperationCallback() {
            @Override
            public void onSuccess() {
                if(messageList != null && !messageList.isEmpty()){
                    Message rongMessage = messageList.get(messageList.size() -1).mMessage;
                    EventBus.getDefault().post(rongMessage);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    /**
     * Passing no list means nothing is posted after the deletion succeeds.
     */
    public static void deleteMessage(Message message) {
        deleteMessage(message,null);
    }

    public static Uri getUri(String s) {
        String path = s;
        if (!s.startsWith("http://") && !s.startsWith("https://") && !s.startsWith("file://")) {
            path = "file://" + s;
        }
        return Uri.parse(path);
    }

    public static VideoMessageExtra createVideoMessageExtra(String videoPath, String thumbnailPath, int duration) {
        // Width and height are read from the video file itself. The fileType tag set below is what
        // lets isFileMessageTypeVideo recognise the message later.
        MediaUtils.MediaSize mediaSize = MediaUtils.getVideoSize(videoPath);

        VideoMessageExtra videoMessageExtra = new VideoMessageExtra();
        videoMessageExtra.setFileType(ChatUtil.FILE_TYPE_VIDEO);
        videoMessageExtra.setThumbUrl(thumbnailPath);
        videoMessageExtra.setHeight(mediaSize.height);
        videoMessageExtra.setWidth(mediaSize.width);
        videoMessageExtra.setDuration(duration);

        return videoMessageExtra;
    }

    public static VideoMessageExtra parseVideoMessageExtra(String extra) {
        VideoMessageExtra videoMessageExtra = null;
        try {
            // Maps the extra onto VideoMessageExtra with fastjson; on a parse failure the result
            // stays null.
            videoMessageExtra = JSONObject.parseObject(extra, VideoMessageExtra.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoMessageExtra;
    }

    public static long parseVideoMessageDuration(String extra) {
        // Returns 0 whenever parseVideoMessageExtra yields null, so a missing or broken extra
        // reads as zero duration.
        VideoMessageExtra videoMessageExtra = parseVideoMessageExtra(extra);
        if (videoMessageExtra != null) {
            return videoMessageExtra.getDuration();
        }
        return 0L;
    }

    public static boolean isFileMessageTypeVideo(String extra) {
        boolean isVideo = false;
        // True only when the extra is non-empty JSON whose fileType equals FILE_TYPE_VIDEO; parse
        // errors leave it false.
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject extraObj = JSONObject.parseObject(extra);
                String fileType = extraObj.getString("fileType");
                isVideo = FILE_TYPE_VIDEO.equals(fileType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isVideo;
    }

    public static boolean isFileMessageTypeVideo(Message message) {
        boolean isVideo = false;
        // Null messages and content that is not a FileMessage are never treated as videos.
        if (message != null) {
            MessageContent content = message.getContent();
            if (content instanceof FileMessage) {
                FileMessage fileMessage = (FileMessage) content;
                String extra = fileMessage.getExtra();
                isVideo = isFileMessageTypeVideo(extra);
            }
        }
        return isVideo;
    }

    public static void switchFileMessage(Context context, MessageContent messageContent) {
        if (messageContent instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) messageContent;
            String extra = fileMessage.getExtra();
            // Non-video files and non-file content are only logged; no viewer is opened for them.
            if (ChatUtil.isFileMessageTypeVideo(extra)) {
                Uri localUri = fileMessage.getLocalPath();
                // Prefers a local copy: if the local path names an existing regular file, that
                // file is played with the local flag set to true. Otherwise playback falls back to
                // the remote media URL, passing null when there is none.
                if (localUri != null) {
                    File localFile = new File(localUri.getPath());
                    if (localFile.isFile() && localFile.exists()) {
                        VideoViewActivity.start(context, localUri.toString(), true);
                        return;
                    }
                }

                Uri remoteUri = fileMessage.getMediaUrl();
                String uriStr = remoteUri == null ? null : remoteUri.toString();
                VideoViewActivity.start(context, uriStr, false);
            } else {
                LogUtils.e(TAG, "暂不支持当前文件类型");
            }
        } else {
            LogUtils.e(TAG, "当前消息非文件类型");
        }
    }

    public static void viewGifMessage(Activity activity, View statusView, GIFMessage imageMessage, List<MessageEntity> imageMessages) {
        // The viewer gets a one-item list holding just this GIF, and imageMessages is not
        // consulted. An empty remote URL shows the error toast, even when a local copy exists.
        if (activity == null || statusView == null || imageMessage == null) return;

        ChatImageInfo openInfo = ChatUtil.getGifMsgUrl(imageMessage);
        if (TextUtils.isEmpty(openInfo.url)) {
            ToastUtil.showShortMessage(R.string.error_data);
        } else {
            List<ChatImageInfo> mediaInfos = new ArrayList<>();
            mediaInfos.add(openInfo);
            if (mediaInfos.size() == 0) {
                ToastUtil.showShortMessage(R.string.error_data);
                return;
            }
            ImageViewActivity.start(activity, statusView, openInfo, mediaInfos);
        }
    }

    /**
     * 查看表情消息
     */
    public static void viewCustomEmotionMessage(Activity activity, View statusView, CustomEmotionMessage imageMessage, List<MessageEntity> imageMessages) {
        // Only the remote URL is used, with no local path. An empty URL shows the error toast.
        if (activity == null || statusView == null || imageMessage == null) return;

        ChatImageInfo openInfo = new ChatImageInfo(imageMessage.getRemoteUrl(), null, false);
        if (TextUtils.isEmpty(openInfo.url)) {
            ToastUtil.showShortMessage(R.string.error_data);
        } else {
            List<ChatImageInfo> mediaInfos = new ArrayList<>();
            mediaInfos.add(openInfo);
            if (mediaInfos.size() == 0) {
                ToastUtil.showShortMessage(R.string.error_data);
                return;
            }
            ImageEmotionViewActivity.start(activity, statusView, openInfo, mediaInfos);
        }
    }

    public static void viewImageMessage(Activity activity, View statusView, ImageMessage imageMessage, List<MessageEntity> imageMessages) {
        if (activity == null || statusView == null || imageMessage == null) return;

        // The tapped image becomes the opening item, and every image row in imageMessages forms
        // the gallery. If none of those rows hold an ImageMessage, the list is empty and the error
        // toast is shown instead.
        ChatImageInfo openInfo = ChatUtil.getMediaUrl(imageMessage);
        if (TextUtils.isEmpty(openInfo.url)) {
            ToastUtil.showShortMessage(R.string.error_data);
        } else {
            List<ChatImageInfo> mediaInfos = ChatUtil.getAllMediaUrl(imageMessages);
            if (mediaInfos.size() == 0) {
                ToastUtil.showShortMessage(R.string.error_data);
                return;
            }
            ImageViewActivity.start(activity, statusView, openInfo, mediaInfos);
        }
    }

    /**
     * 获取所有图片的url list
     */
    private static List<ChatImageInfo> getAllMediaUrl(List<MessageEntity> imageMessages) {
        // Non-image entries give null from getMediaUrl and are skipped, so the result can be
        // shorter than the input.
        List<ChatImageInfo> pics = new ArrayList<>();
        for (MessageEntity message : imageMessages) {
            ChatImageInfo imageInfo = ChatUtil.getMediaUrl(message);
            if (imageInfo != null) {
                pics.add(imageInfo);
            }
        }
        return pics;
    }

    /**
     * 获取MessageEntity的图片的url
     */
    private static ChatImageInfo getMediaUrl(MessageEntity messageEntity) {
        // Returns null for a null entity, a null message or null content, and for any content that
        // is not an ImageMessage.
        if (messageEntity != null && messageEntity.mMessage != null && messageEntity.mMessage.getContent() != null) {
            MessageContent messageContent = messageEntity.mMessage.getContent();
            if (messageContent instanceof ImageMessage)
                return ChatUtil.getMediaUrl((ImageMessage) messageContent);
        }
        return null;
    }

    private static ChatImageInfo getGifMsgUrl(GIFMessage gifMessage) {
        Uri localUri = gifMessage.getLocalUri();
        Uri remoteUri = gifMessage.getMediaUrl();
        String url = "";
        String localPath = "";

        // The url comes only from the remote URI. localPath is filled only when the local URI
        // names an existing regular file, and the third argument records whether it did.
        if (remoteUri != null)
            url = gifMessage.getMediaUrl().toString();
        if (localUri != null) {
            File localFile = new File(localUri.getPath());
            if (localFile.isFile() && localFile.exists())
                localPath = localUri.getPath();
        }
        return new ChatImageInfo(url, localPath, !TextUtils.isEmpty(localPath));
    }

    private static ChatImageInfo getMediaUrl(ImageMessage msg) {
        Uri localUri = msg.getLocalUri();
        Uri remoteUri = msg.getMediaUrl();
        String url = "";
        // Unlike the GIF variant, an existing local file replaces the url as well, so the viewer
        // loads from disk. With a remote URL and an existing local /data/x.jpg, both url and
        // localPath become /data/x.jpg. If the local file is missing, localPath still holds the
        // path and the flag is still true, while url stays remote.
        if (remoteUri != null)
            url = msg.getMediaUrl().toString();
        String localPath = localUri == null ? null : localUri.getPath();
        if (localUri != null) {
            File localFile = new File(localUri.getPath());
            if (localFile.isFile() && localFile.exists()) {
                localPath = localUri.getPath();
                url = localPath;
            }
        }
        // When a thumbnail URI is present, its path is passed as a fourth value; otherwise the
        // three-argument form is used.
        if (msg.getThumUri() != null)
            return new ChatImageInfo(url, localPath, !TextUtils.isEmpty(localPath), msg.getThumUri().getPath());
        return new ChatImageInfo(url, localPath, !TextUtils.isEmpty(localPath));
    }


    public static String getVoiceTime(long duration, boolean isSelf) {
        String darTmp = "";
        long time = duration / 10;
        for (int i = 0; i < time; i++) {
            darTmp += "";
        }
        // Self messages put the number after the padding and received messages put it before, each
        // ending with a double-quote mark. For example, duration 12 returns 12" in either branch,
        // because each loop step appends an empty string.
        if (isSelf) {
            darTmp += duration + "\"";
        } else {
            darTmp = duration + "\"" + darTmp;
        }

        return darTmp;
    }

    /**
     * @param messageContent    消息的内容
     * @param customMessageType 自定义消息类型
     * @return true or false
     */
    public static boolean isCustomMessage(MessageContent messageContent, RongIMCustomMessage.Type customMessageType) {
        // Compares the custom message's type string with the enum's toString(). A null type, or
        // content that is not a RongIMCustomMessage, gives false.
        if (messageContent instanceof RongIMCustomMessage) {
            String type = ((RongIMCustomMessage) messageContent).getType();
            if (type != null && type.equals(customMessageType.toString())) {

                return true;
            }
        }

        return false;
    }

    /**
     * 获取本地打招呼的翻译
     */
    public static String getSayHiLocalTranslation(Message message){
        String userLanguage = MyApp.getInstance().getUserInfo().getLanguage();
        String results = StringUtil.getLocalStringByLanguage(MyApp.getInstance(), userLanguage, R.string.chat_message_hi);
        String enString =  StringUtil.getLocalStringByLanguage(MyApp.getInstance(), "en", R.string.chat_message_hi);
        // For a non-English user whose greeting lookup came back identical to the English text,
        // the translation stored in the message extra is used instead. That value may be null when
        // the extra has none.
        if (!"en".equals(userLanguage) && TextUtils.equals(results,enString)) {
            results = parseTranslationExtra(message.getExtra());
        }
        return results;
    }

    /**
     * 获取默认打招呼的文本
     */
    public static String parseSayHiSourceText(RongIMCustomMessage rongIMCustomMessage) {
        String sayhiText;
        try{
            // Returns the data JSON's sourceText. A parse failure, a missing value or an empty
            // value falls back to the greeting string in the app's current locale.
            JSONObject parseObject = JSONObject.parseObject(rongIMCustomMessage.getData());
            sayhiText = parseObject.getString("sourceText");
            if(!TextUtils.isEmpty(sayhiText)){
                return sayhiText;
            }
        }catch(Exception ex){
        }
        return MyApp.getInstance().getString(R.string.chat_message_hi);
    }

    public static int getStringId() {
        Random random = new Random();
        // nextInt(10) yields 0 to 9, so each of the ten greeting resource ids below is equally
        // likely. A new Random is created on every call.
        int number = random.nextInt(10);

        switch (number) {
            case 0:
                return R.string.chat_message_hi;
            case 1:
                return R.string.I_meet_you;
            case 2:
                return R.string.Hello;
            case 3:
                return R.string.i_wanted_to_meet_you;
            case 4:
                return R.string.encounter_is_fate;
            case 5:
                return R.string.did_you_just_go_online;
            case 6:
                return R.string.let_have_a_chat;
            case 7:
                return R.string.hello_are_you_free_to_chat;
            case 8:
                return R.string.can_we_chat;
            case 9:
                return R.string.lets_get_acquainted;
        }
        return 0;
    }

    /**
     * 获取默认打招呼的翻译
     */
    public static String parseSayHiTranslation(RongIMCustomMessage rongIMCustomMessage) {
        String sayhiText;
        try{
            // Uses the same fallback as parseSayHiSourceText but reads the translation field.
            JSONObject parseObject = JSONObject.parseObject(rongIMCustomMessage.getData());
            sayhiText = parseObject.getString("translation");
            if(!TextUtils.isEmpty(sayhiText)){
                return sayhiText;
            }
        }catch(Exception ex){
        }
        return MyApp.getInstance().getString(R.string.chat_message_hi);
    }

    //计算视频消息的高度
    public static int calculateVideoMessageHeight(int messageHeight,int messageWidth,int maxImageWidth) {
        int height = 0;
        // Scales the height so the width fills maxImageWidth while keeping the aspect ratio. For
        // example, height 1280, width 720 and max width 360 give 1280 * 360 / 720 = 640, truncated
        // by the int cast. Any non-positive input returns maxImageWidth as the height.
        if(messageHeight > 0 && messageWidth > 0 && maxImageWidth > 0){
            height = (int) (messageHeight*1.0f*maxImageWidth/messageWidth);
        }else{
            height = maxImageWidth;
        }
        return height;
    }

    //计算视频消息的宽度
    public static  int calculateVideoMessageWidth(int messageHeight,int messageWidth,int maxImageHeight) {
        int width = 0;
        // Mirrors the height calculation, scaling the width to maxImageHeight. For example, width
        // 720, height 1280 and max height 640 give 720 * 640 / 1280 = 360. Any non-positive input
        // returns maxImageHeight.
        if(messageHeight > 0 && messageWidth > 0 && maxImageHeight > 0){
            width = (int) (messageWidth*1.0f*maxImageHeight/messageHeight);
        }else{
            width = maxImageHeight;
        }
        return width;
    }

}
