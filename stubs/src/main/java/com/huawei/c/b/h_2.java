// Stand-in for Huawei HMF tasks, obfuscated name (HMS SDK, not served): failure listener of an m
// task.
package com.huawei.c.b;

public interface h_2 {
    void onFailure(Exception e);
}
