/*
 * Lists the edges and centers that a badge can be aligned to, either on the whole view or on its
 * content.
 */
package com.melnetro.zenvevel.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM,//上下左右
    CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM,//内容边框的上下左右
    CENTER_X, CENTER_Y,//内容的水平垂直中心
    LEFT_EDGE_CENTER_X, TOP_EDGE_CENTER_Y, RIGHT_EDGE_CENTER_X, BOTTOM_EDGE_CENTER_Y//上下左右边框的水平垂直中心
}
