package com.melnetro.zenvevel.speech.base;

/**
 * Recognition callbacks. Status codes are zero on success and negative for each failure kind.
 */
public interface OnSpeechRecognitionListener {
    int STATE_SUCCESS = 0;
    int STATE_FILE_ERROR = -1;
    //网络校正错误
    int STATE_SERVER_ERROR = -2;
    int STATE_RECOGNIZE_FAIL = -3;
    int STATE_NOT_AVAILABLE = -4;

    void onRecognizeOutput(long state, String translation, boolean isEnd);

    /**
     * @param id  识别id
     * @param asr 识别结果的字符串
     */
    void onRecognizeSucceed(long id, String asr);

    /**
     * @param id     识别id
     * @param status 识别状态
     */
    void onRecognizeFailed(long id, int status);

}
