/*
 * Three separate lists of the same entry type; each entry holds a country, user type, order price,
 * portrait, name and talk id.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class SpeedDatingInfo {

    public List<SpeedDatingAnchors> anchors1;
    public List<SpeedDatingAnchors> anchors2;
    public List<SpeedDatingAnchors> anchors3;

    public static class SpeedDatingAnchors {

        public String country;
        public int userType;
        public int orderPrice;
        public String headPortrait;
        public String name;
        public String talkId;
    }
}
