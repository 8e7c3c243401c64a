/*
 * Runs speech recognition in two ways. Streaming recognition uses one static b_2 instance, whose
 * events arrive at eventListener. File recognition goes through AsrFileRecognizer. Both paths
 * report to mOnSpeechRecognitionListener, and both pick a pid from languageCode through
 * getBaiduAsrPid.
 */
package com.melnetro.zenvevel.speech.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.a.a.a.c.b_2;
import com.baidu.speech.EventListener;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.asr.AsrFileRecognizer;
import com.melnetro.zenvevel.speech.base.BaseSpeechRecognition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduSpeechRecognition extends BaseSpeechRecognition {


    public final static boolean isHasBaiuDuAsr = true;

    private Context mContext;

    private String preAsrJsonResult;

    public BaiduSpeechRecognition(Context context) {
        initBaiudu();
    }


    @Override
    public void destroy() {

    }

    @Override
    public void inputStream(byte[] buffer, int len) {

    }

    /**
     * Defaults to zh-CN. It is read each time a pid is needed, so a change applies from the next
     * start or file call.
     */
    private String languageCode = "zh-CN";


    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Static, so every instance shares one object; a later construction passes its own
     * eventListener to myRecognizer.a instead of creating another.
     */
    static private b_2 myRecognizer = null;
    private  EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(String s, String s1, byte[] bytes, int i, int i1) {
            Log.i("initBaiudu", "initBaiudu:" + s + " s1:" + s1);

            //百度语音识别
            if (s.equals("asr.partial")) {
                if (s1==null||s1.isEmpty()) {

                    return;
                }

                // The order of checks matters: a payload containing both "nlu_result" and
                // "final_result" is skipped, because the nlu check comes first.
                if (s1.contains("\"nlu_result\"")) {
                    // 一句话的语义解析结果，不处理
                } else if (s1.contains("\"partial_result\"")) {
                    //一句话的临时识别结果，不处理
                } else if (s1.contains("\"final_result\"")) {
                    // 一句话的最终识别结果s1
                    String question = JSON.parseObject(s1).getString("best_result");
                    // best_result goes out as a final output under recognizeId, which is whatever
                    // id the latest start or file call set.
                    if (mOnSpeechRecognitionListener != null) {
                        mOnSpeechRecognitionListener.onRecognizeOutput(recognizeId,question,true);
                    }
                }

            }
        }
    };

    private void initBaiudu() {
        if (myRecognizer == null) {
            myRecognizer = new b_2(MyApp.getAppContext(), eventListener);
        }else {
            myRecognizer.a(eventListener);
        }
    }

    /**
     * Gives 1737 only for "en" in any letter case. Null, empty, "zh-cn" or any other code gives
     * 1537, so "EN" maps to 1737 and "fr" to 1537.
     */
    private int getBaiduAsrPid(String language){
        if (TextUtils.isEmpty(language)) {
            return 1537;
        }else {
            if (!language.toLowerCase().equals("zh-cn")) {
                if (language.toLowerCase().equals("en")) {
                    return 1737;
                }
            }
        }
        return 1537;
    }
    @Override
    public boolean startRecognizeStream(long id, String utteranceId) {
        this.recognizeId = id;
        Map<String , Object> map = new HashMap<>();
        map.put("accept-audio-volume",false);
        map.put("pid",getBaiduAsrPid(languageCode));
        // myRecognizer is created or updated in the constructor, so it already exists by the time
        // this runs.
        myRecognizer.b(map);
        return true;
    }

    @Override
    public void stopRecognizeStream(long id) {
        myRecognizer.b();
    }

    @Override
    public String createFinalRecognition(List<String> recognitions) {
        // Puts a period after every item, the last one included, so ["a","b"] gives "a.b.". A null
        // or empty list gives "", and a null element becomes "null".
        String result = "";
        if (recognitions!=null) {
            for (int i = 0; i < recognitions.size(); i++) {
                result =result+String.valueOf(recognitions.get(i))+".";
            }
        }
        return result;
    }

    @Override
    public void loopInputPcmStreamInSubThread(long id, String utteranceId, FileInputStream audioInputStream) {

    }

    @Override
    public void recognizeFile(final long id,final String utteranceId, String audioFile) {
        Log.e(TAG, "baidu语音识别开始 -----:" + audioFile);
        this.recognizeId = id;
        // recognitions is inherited from the base class and is cleared so that results from an
        // earlier run do not mix into this file's.
        if (recognitions!=null) {
            recognitions.clear();
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(new File(audioFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If the file cannot be opened, the failure is reported with code -1 and the method returns.
        if (fileInputStream==null) {
            if (mOnSpeechRecognitionListener != null) {
                mOnSpeechRecognitionListener.onRecognizeFailed(id,-1);
            }
            return;
        }
        // The callbacks report with the id captured at call time, not with recognizeId, so a later
        // call cannot relabel these results.
        AsrFileRecognizer.getInstance().recognize(fileInputStream, getBaiduAsrPid(languageCode), new AsrFileRecognizer.AsrResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(String result) {
                if (mOnSpeechRecognitionListener != null) {
                    mOnSpeechRecognitionListener.onRecognizeOutput(id,result, true);
                }
            }

            @Override
            public void onError() {
                if (mOnSpeechRecognitionListener != null) {
                    // Errors from the file recognizer use the same -1 code as a file that cannot
                    // be opened.
                    mOnSpeechRecognitionListener.onRecognizeFailed(id,-1);
                }
            }
        });
    }

}
