/*
 * Wraps MD5 hashing of files and content URIs in RxJava Singles that run on the io scheduler. The
 * path-based methods delegate to MD5Utils.calculateFileMD5 and treat a null result as failure. The
 * URI method reads the stream itself through the ContentResolver. The batch methods skip files
 * that fail, and getFilesMD5WithInfo pairs each hash with name and size in FileMD5Result.
 */
package com.melnetro.zenvevel.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Media MD5 计算工具类，用于批量计算媒体文件的MD5值
 */
public class MediaMD5Helper {
    
    /**
     * 根据文件路径计算文件MD5
     * @param filePath 文件路径
     * @return 返回包含MD5值的Single
     */
    public static Single<String> getFileMD5(final String filePath) {
        // Nothing is hashed until subscription; subscribeOn moves the work off the calling thread
        // onto the io scheduler.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                String md5 = MD5Utils.calculateFileMD5(filePath);
                if (md5 != null) {
                    emitter.onSuccess(md5);
                } else {
                    // A null hash becomes an error, so subscribers get onError rather than a null
                    // value.
                    emitter.onError(new Throwable("Failed to calculate MD5"));
                }
            }
        }).subscribeOn(Schedulers.io());
    }
    
    /**
     * 批量计算文件MD5值
     * @param filePaths 文件路径列表
     * @return 返回包含MD5值列表的Single
     */
    public static Single<List<String>> getFilesMD5(final List<String> filePaths) {
        return Single.create(new SingleOnSubscribe<List<String>>() {
            @Override
            public void subscribe(SingleEmitter<List<String>> emitter) throws Exception {
                List<String> md5List = new ArrayList<>();
                // Files whose hash is null are dropped without error. The list can therefore be
                // shorter than filePaths, and positions need not match. An empty input emits an
                // empty list.
                for (String filePath : filePaths) {
                    String md5 = MD5Utils.calculateFileMD5(filePath);
                    if (md5 != null) {
                        md5List.add(md5);
                    }
                }
                emitter.onSuccess(md5List);
            }
        }).subscribeOn(Schedulers.io());
    }
    
    /**
     * 计算文件MD5并返回包含文件路径、文件名和MD5值的数据结构
     * @param filePaths 文件路径列表
     * @return 返回包含文件信息的Single
     */
    public static Single<List<FileMD5Result>> getFilesMD5WithInfo(final List<String> filePaths) {
        return Single.create(new SingleOnSubscribe<List<FileMD5Result>>() {
            @Override
            public void subscribe(SingleEmitter<List<FileMD5Result>> emitter) throws Exception {
                List<FileMD5Result> results = new ArrayList<>();
                for (String filePath : filePaths) {
                    String md5 = MD5Utils.calculateFileMD5(filePath);
                    if (md5 != null) {
                        // Size comes from File.length, read after hashing, which returns 0 for a
                        // missing path.
                        File file = new File(filePath);
                        String fileName = file.getName();
                        long fileSize = file.length();
                        results.add(new FileMD5Result(filePath, fileName, md5, fileSize));
                    }
                }
                emitter.onSuccess(results);
            }
        }).subscribeOn(Schedulers.io());
    }
    
    /**
     * 根据URI流计算媒体文件MD5
     * @param context 上下文
     * @param uri 媒体文件URI
     * @return 返回包含MD5值的Single
     */
    public static Single<String> getMediaMD5FromUri(final Context context, final Uri uri) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                try {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    // openInputStream can return null; this is reported as an error instead of
                    // hashing nothing.
                    if (inputStream == null) {
                        emitter.onError(new Throwable("Cannot open input stream"));
                        return;
                    }
                    
                    MessageDigest md = MessageDigest.getInstance("MD5");
                    // Reads in 8192-byte chunks so a large file never has to fit in memory.
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        md.update(buffer, 0, len);
                    }
                    inputStream.close();
                    
                    byte[] digest = md.digest();
                    // BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits. A
                    // digest starting with 0x00 would otherwise print as 30 digits.
                    String md5 = String.format("%032x", new BigInteger(1, digest));
                    emitter.onSuccess(md5);
                } catch (Exception e) {
                    // Any read or digest failure reaches the subscriber as onError.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }
    
    /**
     * 构建包含文件信息的MD5结果类
     */
    public static class FileMD5Result {
        /**
         * Fields are set only in the constructor and have no setters, so a result never changes
         * after creation.
         */
        private String filePath;
        private String fileName;
        private String md5;
        private long fileSize;
        
        public FileMD5Result(String filePath, String fileName, String md5, long fileSize) {
            this.filePath = filePath;
            this.fileName = fileName;
            this.md5 = md5;
            this.fileSize = fileSize;
        }
        
        public String getFilePath() {
            return filePath;
        }
        
        public String getFileName() {
            return fileName;
        }
        
        public String getMd5() {
            return md5;
        }
        
        public long getFileSize() {
            return fileSize;
        }
        
        @Override
        public String toString() {
            // Omits filePath, so logged output shows only name, hash and size.
            return "FileMD5Result{" +
                    "fileName='" + fileName + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", fileSize=" + fileSize +
                    '}';
        }
    }
}
