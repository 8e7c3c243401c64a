// Stand-in for HMS game SDK data (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games;

import android.net.Uri;

/**
 * One player, as read from a PlayerBuffer row.
 */
public class Player {
    private final String playerId;
    private final String displayName;
    private final PlayerLevelInfo levelInfo;
    private final String signTs;
    private final String playerSign;
    private final Uri iconImageUri;
    private final Uri hiResImageUri;

    Player(String playerId, String displayName, PlayerLevelInfo levelInfo, String signTs, String playerSign,
            Uri iconImageUri, Uri hiResImageUri) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.levelInfo = levelInfo;
        this.signTs = signTs;
        this.playerSign = playerSign;
        this.iconImageUri = iconImageUri;
        this.hiResImageUri = hiResImageUri;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public PlayerLevelInfo getLevelInfo() {
        return levelInfo;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getPlayerSign() {
        return playerSign;
    }

    public Uri getIconImageUri() {
        return iconImageUri;
    }

    public Uri getHiResImageUri() {
        return hiResImageUri;
    }

    /**
     * A copy that no longer depends on the buffer it was read from.
     */
    public Player freeze() {
        return new Player(playerId, displayName, levelInfo, signTs, playerSign, iconImageUri, hiResImageUri);
    }
}
