/*
 * Turns JSON response bodies from the games service into DataHolder-backed buffers: a one-row
 * PlayerBuffer for the current player and a multi-row AchievementBuffer for achievements. Each row
 * is built as a map whose keys are the names in playerColumns or achievementColumns, so every key
 * put here must match a column name exactly, including its case. Player rows combine fields from
 * the JSON body with the photo URL of the signed-in account. Achievement rows repeat the given
 * player's fields on every row. Malformed JSON yields null instead of an exception;
 * PlayerTaskApiCall turns that null into a null Player, and LoadTaskApiCall turns it into an error
 * status.
 */
package com.huawei.hms.jos.games;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.data.DataHolder;
import com.huawei.hms.common.internal.i;
import com.huawei.hms.common.internal.o;
import com.huawei.hms.jos.games.achievement.AchievementBuffer;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hms client
 */
public class GameHmsClient extends o {
    /**
     * Column names for player rows; parsePlayer fills the map with keys from this list.
     */
    private static final String[] playerColumns;
    /**
     * Twelve achievement columns followed by the same seven player columns as playerColumns, so
     * each achievement row also carries the player it belongs to.
     */
    private static final String[] achievementColumns;

    static {
        playerColumns = new String[] {
                "player_id",
                "display_name",
                "player_level",
                "sign_ts",
                "player_sign",
                "icon_image_uri",
                "hi_res_image_uri"};
        achievementColumns = new String[] {
                "achievement_id",
                "name",
                "type",
                "description",
                "formatted_current_steps",
                "formatted_total_steps",
                "last_updated_timestamp",
                "revealed_Image_Uri",
                "total_steps",
                "current_steps",
                "state",
                "unlocked_image_uri",
                "player_id",
                "display_name",
                "player_level",
                "sign_ts",
                "player_sign",
                "icon_image_uri",
                "hi_res_image_uri"};
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param clientSettings Client settings
     * @param connectionCallbacks Connection callbacks
     * @param onConnectionFailedListener Connection failed listener
     */
    public GameHmsClient(Context context, i clientSettings, com.huawei.hms.common.internal.e_2.c_2 connectionCallbacks,
            com.huawei.hms.common.internal.e_2.a_2 onConnectionFailedListener) {
        super(context, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }


    /**
     * Returns a one-row buffer, or null when parsePlayer could not parse the body. The instanceof
     * test rejects that null and also makes the cast to HashMap hold.
     */
    PlayerBuffer buildPlayerBuffer(SignInHuaweiId signInHuaweiId, String body) {
        Map<String, Object> params = parsePlayer(signInHuaweiId, body);
        if (params instanceof HashMap) {
            DataHolder.Builder builder = DataHolder.builder(playerColumns);
            builder.setDataForContentValuesHashMap((HashMap) params);
            DataHolder dataHolder = builder.build(0, null);
            return new PlayerBuffer(dataHolder);
        }
        return null;
    }

    /**
     * Uses the opt getters, so a missing key gives "" (or 0 for playerLevel) and does not fail.
     * Only text that is not a JSON object reaches the catch, which returns null. The map is sized
     * to the number of player columns.
     */
    private Map<String, Object> parsePlayer(SignInHuaweiId signInHuaweiId, String body) {
        Map<String, Object> params = new HashMap<String, Object>(playerColumns.length);
        try {
            JSONObject responseJson = new JSONObject(body);
            String displayName = responseJson.optString("displayName");
            String playerId = responseJson.optString("playerId");
            String signTs = responseJson.optString("signTs");
            String playerSign = responseJson.optString("playerSign");
            int levelNumber = responseJson.optInt("playerLevel");
            params.put("display_name", displayName);
            params.put("player_id", playerId);
            params.put("player_level", levelNumber);
            params.put("player_sign", playerSign);
            params.put("sign_ts", signTs);
            // The two image columns are set only when the account has a photo URL; otherwise they
            // are left out of the map.
            if (signInHuaweiId != null && signInHuaweiId.getPhotoUrl() != null) {
                String uri = signInHuaweiId.getPhotoUrl().toString();
                // For example, the URI "photo?id=7" becomes "photo?id=7&1080" for the
                // high-resolution column.
                String hiResUri = appendImageSize(uri);
                params.put("icon_image_uri", uri);
                params.put("hi_res_image_uri", hiResUri);
            }
            return params;
        } catch (JSONException e) {
            com.huawei.hms.support.log.a_2.d("GameHmsClient", "parsePlayer from json meet excveption");
        }
        return null;
    }

    /**
     * Adds the suffix "&1080" to a non-empty URI; null or empty input gives "" and not a bare
     * suffix.
     */
    private String appendImageSize(String iconImageUri) {
        if (!TextUtils.isEmpty(iconImageUri)) {
            return iconImageUri + "&1080";
        }
        return "";
    }


    /**
     * Parse achievement data.
     *
     * @param body json data returned
     * @param player Player
     * @return AchievementBuffer object
     */
    public AchievementBuffer parseAchievementData(String body, Player player) {
        // A null or empty body returns null before any parsing, which callers treat the same as a
        // parse failure.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            // The body must be a JSON array. An empty array skips the builder and falls through to
            // return null, not an empty buffer.
            JSONArray achievementArray = new JSONArray(body);
            if (achievementArray.length() > 0) {
                DataHolder.Builder builder = DataHolder.builder(achievementColumns);
                for (int position = 0; position < achievementArray.length(); position++) {
                    // Each element is read as text and parsed again. A nested object therefore
                    // works, and so does a string holding object text; any other element throws
                    // and aborts the whole parse.
                    JSONObject achievementJson = new JSONObject(achievementArray.getString(position));
                    Map<String, Object> params = new HashMap<String, Object>(achievementColumns.length);
                    String achievementId = achievementJson.optString("achievementId");
                    int type = achievementJson.optInt("type");
                    String displayName = achievementJson.optString("name");
                    String description = achievementJson.optString("description");
                    String unlockedImageUri = achievementJson.optString("unlockedImageUrl");
                    String revealedImageUri = achievementJson.optString("revealedImageUrl");
                    // Missing step counts, type or state default to 0, and a missing timestamp
                    // defaults to 0L.
                    int totalSteps = achievementJson.optInt("totalSteps");
                    int currSteps = achievementJson.optInt("currentSteps");
                    int state = achievementJson.optInt("state");
                    long updateTime = achievementJson.optLong("lastUpdatedTimestamp");
                    params.put("achievement_id", achievementId);
                    params.put("type", type);
                    params.put("name", displayName);
                    params.put("description", description);
                    params.put("unlocked_image_uri", unlockedImageUri);
                    params.put("revealed_Image_Uri", revealedImageUri);
                    params.put("total_steps", totalSteps);
                    params.put("current_steps", currSteps);
                    // Uses the default-locale NumberFormat; for example, 1500 becomes "1,500" in
                    // an English locale.
                    params.put("formatted_total_steps", NumberFormat.getInstance().format(totalSteps));
                    params.put("formatted_current_steps", NumberFormat.getInstance().format(currSteps));
                    params.put("state", state);
                    params.put("last_updated_timestamp", updateTime);
                    // With a null player, all seven player columns are left out of every row.
                    // Otherwise the level and both image URIs are added only when they are
                    // present.
                    if (player != null) {
                        params.put("display_name", player.getDisplayName());
                        params.put("player_id", player.getPlayerId());
                        params.put("player_sign", player.getPlayerSign());
                        params.put("sign_ts", player.getSignTs());
                        if (player.getLevelInfo() != null && player.getLevelInfo().getCurrentLevel() != null) {
                            params.put("player_level", player.getLevelInfo().getCurrentLevel().getLevelNumber());
                        }
                        if (player.getIconImageUri() != null) {
                            params.put("icon_image_uri", player.getIconImageUri().toString());
                        }
                        if (player.getHiResImageUri() != null) {
                            params.put("hi_res_image_uri", player.getHiResImageUri().toString());
                        }
                    }
                    // Adds one row per array element, in array order.
                    builder.setDataForContentValuesHashMap((HashMap) params);
                }
                DataHolder dataHolder = builder.build(0, null);
                return new AchievementBuffer(dataHolder);
            }
        } catch (JSONException e) {
            // A JSONException on any element discards the rows already built, and the method
            // returns null.
            com.huawei.hms.support.log.a_2.d("GameHmsClient", "parseAchievementData from json meet excveption");
        }
        return null;
    }

}
