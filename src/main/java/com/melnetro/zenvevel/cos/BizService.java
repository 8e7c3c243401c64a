package com.melnetro.zenvevel.cos;

import android.content.Context;

import com.melnetro.zenvevel.apollo.ApolloConfig;

import java.util.List;

/**
 * Parameters of one upload to the object store: where to (bucket, region, keys and acceleration
 * of the upload location the server configured, normal or chat), what (a single path or a list)
 * and under which kind of content (typeEnum, which also names the folder). Every getInstance
 * call gives a new object, so uploads do not share paths.
 */
public class BizService {

    /**
     * What an upload is for; the name is used as the folder of non-chat uploads.
     */
    public enum TypeEnum {
        Chat,
        HeadPortrait,
        DynamicState,
        RealPersonAuthentication,
        AnchorAuthentication,
        ReportingAndFeedback,
        AgorasdkLog
    }

    public TypeEnum typeEnum = TypeEnum.Chat;

    private final String bucket;
    private final String region;
    private final String secretId;
    private final String secretKey;
    private final boolean accelerate;

    private String fileId;
    private String srcPath;
    private List<String> listPath;
    private String pathName;

    private BizService(String bucket, String region, String secretId, String secretKey, boolean accelerate) {
        this.bucket = bucket;
        this.region = region;
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.accelerate = accelerate;
    }

    /**
     * An upload to the normal upload location (profile media, moments, reports, ...).
     */
    public static BizService getInstance(Context context) {
        return new BizService(ApolloConfig.COS_NOMAL_ADDRESS, ApolloConfig.COS_NOMAL_AREA,
                ApolloConfig.COS_NOMAL_SecretId, ApolloConfig.COS_NOMAL_SecretKey, ApolloConfig.COS_NOMAL_ACCELERATE);
    }

    /**
     * An upload to the chat upload location.
     */
    public static BizService getChatInstance(Context context) {
        BizService service = new BizService(ApolloConfig.COS_CHAT_ADDRESS, ApolloConfig.COS_CHAT_AREA,
                ApolloConfig.COS_CHAT_SecretId, ApolloConfig.COS_CHAT_SecretKey, ApolloConfig.COS_CHAT_ACCELERATE);
        service.typeEnum = TypeEnum.Chat;
        return service;
    }

    public String getBucket() {
        return bucket;
    }

    public String getRegion() {
        return region;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public boolean isAccelerate() {
        return accelerate;
    }

    /**
     * The object key (or its prefix) the file is stored under.
     */
    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public List<String> getListPath() {
        return listPath;
    }

    public void setListPath(List<String> listPath) {
        this.listPath = listPath;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }
}
