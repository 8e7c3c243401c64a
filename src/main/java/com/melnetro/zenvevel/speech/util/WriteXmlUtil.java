/*
 * Builds an Android string-array XML resource from the JSON asset language_voice_google.json and
 * writes it to voice_supports_google.xml in a "zwork" folder on external storage. Each JSON object
 * contributes one item plus two XML comments. The method then logs how many entries were written
 * and how many milliseconds it took.
 */
package com.melnetro.zenvevel.speech.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.LogUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.utils.CompatibleUtil;

public class WriteXmlUtil {

    public static void testJSON() {
        String companyFileName = "voice_supports_google.xml";
        String companyFilePath = CompatibleUtil.getExternalStoragePath(MyApp.getInstance()).getAbsolutePath() + File.separator + "zwork";
        File file = new File(companyFilePath);
        // mkdir creates only the last folder level and its result is ignored; if the folder is
        // still missing, opening the output file throws and the catch block handles it.
        if (!file.exists()) {
            file.mkdir();
        }
        companyFilePath += File.separator + companyFileName;

        long time = System.currentTimeMillis();
        List<String> languages = new ArrayList<>();

        FileOutputStream fileOutputStream = null;
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        try {
            // The output file is created or truncated before the asset is read, so a later read or
            // parse failure leaves it empty or partial.
            fileOutputStream = new FileOutputStream(new File(companyFilePath));
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(fileOutputStream));

            bufferedReader = new BufferedReader(new InputStreamReader(MyApp.getInstance().getResources().getAssets().open("language_voice_google.json")));
            StringBuilder builder = new StringBuilder();
            String line = null;
            // readLine strips line breaks, so lines are concatenated with no separator before
            // parsing.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            // Nulling the reader after closing it makes the later close(bufferedReader) a no-op.
            bufferedReader = null;
            // Expects a top-level array of objects, each read for the keys "language", "name" and
            // "zh-cn".
            JSONArray jsonArray = JSON.parseArray(builder.toString());

            bufferedWriter.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n    ");

            String spaceM4 = "    ";
            bufferedWriter.write("\n" + spaceM4 + "<string-array name=\"" + "voice_supports_google\">");

            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String language = jsonObject.getString("language");
                String name = jsonObject.getString("name");
                String zhCn = jsonObject.getString("zh-cn");
                languages.add(language);

                bufferedWriter.write("\n" + spaceM4 + spaceM4 + "<item>" + language + "</item>");
                bufferedWriter.write("\n" + spaceM4 + spaceM4 + "<!-- " + name + " -->");
                bufferedWriter.write("\n" + spaceM4 + spaceM4 + "<!-- " + zhCn + " -->");
                bufferedWriter.write("\n");
            }

            bufferedWriter.write(spaceM4 + "</string-array>" + "\n</resources>");

        } catch (IOException e) {
            // After an I/O error the stack trace is printed and execution falls through to the
            // close calls, leaving whatever had been written.
            e.printStackTrace();
        }
        close(bufferedReader);
        // The writer is closed before the stream it wraps so its buffer is flushed; closing it
        // also closes fileOutputStream, which makes the next call redundant.
        close(bufferedWriter);
        close(fileOutputStream);

        // The count is the number of JSON objects processed, and the time is wall-clock
        // milliseconds since the start.
        LogUtils.e("SpeechUtil", "解析出语言表 size：" + languages.size() + "  时间：" + (System.currentTimeMillis() - time));
    }

    /**
     * Takes any Object: null and non-Closeable values are ignored, and close failures are printed,
     * not thrown.
     */
    private static void close(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
