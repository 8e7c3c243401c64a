package com.melnetro.zenvevel.rong;

import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

/**
 * Call-command helpers of the video call screen (video3). It shares VideoCallUtil3's state:
 * isAnchor is the same static field that VideoCallUtil3 sets when a call comes in or goes out.
 */
public class RongCallMessageHelper extends VideoCallUtil3 {

    /**
     * How the current call screen was opened; 1 for the video call screen.
     */
    public static int callMode;

    public static boolean parseTranslateSwitch(CommandMessage commandMessage) {
        return parseSwitchTransData(commandMessage);
    }

    /**
     * The subtitle as {recognized original, translation}.
     */
    public static String[] parseSubtitles(CommandMessage commandMessage) {
        return parseSubtitleData(commandMessage);
    }

    /**
     * The gift code of a blue-diamond gift command, or null.
     */
    public static String parseGiftCode(CommandMessage commandMessage) {
        return parseBlueGiftData(commandMessage);
    }

    /**
     * A gift message received during the call has been shown: it is marked read, which also
     * updates the unread count.
     */
    public static void dispatchGiftMessage(Message message) {
        updateUnreadStatus(message);
    }
}
