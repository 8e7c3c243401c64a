/*
 * Holds one parsed ad server answer as plain mutable beans: a result code and message on the outer
 * object, and one ad plan in Data, whose Image, Word, Link and Style parts each mirror one nested
 * JSON object. ODJSONHelper fills them through the setters. Any part the answer lacks stays null,
 * and any missing number stays 0, so readers must null-check each nested getter before use.
 */
package com.od.util;

/**
 * An ad server answer: code 1 means success, message explains a failure, data is the ad plan.
 */
public class ODData {

    /**
     * 0 when the answer has no code, which differs from the success value 1, so such an answer
     * reads as a failure.
     */
    private int code;
    private String message;
    /**
     * null when the answer has no "data" object.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One ad: its impression id, creative image, texts, click action and display style.
     */
    public static class Data {
        /**
         * Keys the per-process counts in ExposureReporter and is sent with each event report. When
         * it is null, ExposureReporter counts under the event name followed by ":null", so all
         * such ads share one count.
         */
        private String impId;
        private Image image;
        private Word word;
        private Link link;
        private Style style;

        public String getImpId() {
            return impId;
        }

        public void setImpId(String impId) {
            this.impId = impId;
        }

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }

        public Word getWord() {
            return word;
        }

        public void setWord(Word word) {
            this.word = word;
        }

        public Link getLink() {
            return link;
        }

        public void setLink(Link link) {
            this.link = link;
        }

        public Style getStyle() {
            return style;
        }

        public void setStyle(Style style) {
            this.style = style;
        }
    }

    public static class Image {
        private String url;
        /**
         * The creative size as the server sent it; 0 when missing.
         */
        private int w;
        private int h;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }
    }

    public static class Word {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * What a click does: action 1 opens landing in the web page screen, action 2 installs the
     * app of packageName from downloadUrl (or opens it when installed).
     */
    public static class Link {
        /**
         * 0 when the answer has no action, which matches neither 1 nor 2.
         */
        private int action;
        private String landing;
        private String downloadUrl;
        private String packageName;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getLanding() {
            return landing;
        }

        public void setLanding(String landing) {
            this.landing = landing;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    public static class Style {
        /**
         * 0 when the answer has no style or no nativeStyle.
         */
        private int nativeStyle;

        public int getNativeStyle() {
            return nativeStyle;
        }

        public void setNativeStyle(int nativeStyle) {
            this.nativeStyle = nativeStyle;
        }
    }
}
