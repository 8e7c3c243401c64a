// Stand-in for HMS game SDK data (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.common.data.DataHolder;

/**
 * Players read from the player columns of a DataHolder, one per row.
 */
public class PlayerBuffer {
    private final DataHolder dataHolder;

    public PlayerBuffer(DataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    public int getCount() {
        return dataHolder == null ? 0 : dataHolder.getCount();
    }

    public Player get(int position) {
        String iconUri = dataHolder.getString("icon_image_uri", position);
        String hiResUri = dataHolder.getString("hi_res_image_uri", position);
        return new Player(dataHolder.getString("player_id", position),
                dataHolder.getString("display_name", position),
                new PlayerLevelInfo(new PlayerLevel(dataHolder.getInteger("player_level", position))),
                dataHolder.getString("sign_ts", position),
                dataHolder.getString("player_sign", position),
                TextUtils.isEmpty(iconUri) ? null : Uri.parse(iconUri),
                TextUtils.isEmpty(hiResUri) ? null : Uri.parse(hiResUri));
    }
}
