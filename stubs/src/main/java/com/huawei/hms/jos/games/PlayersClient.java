// Stand-in for HMS game SDK API (vendor library, not served), beside the tree's HMS game files.
package com.huawei.hms.jos.games;

import com.huawei.c.b.m;

/**
 * Player information of the signed-in HUAWEI ID.
 */
public interface PlayersClient {
    m<Player> getCurrentPlayer();
}
