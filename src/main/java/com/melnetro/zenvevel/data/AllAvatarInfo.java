/*
 * Holds a list of photo entries, each an AvatarInfo, as one public field with no logic of its own.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AllAvatarInfo {

    public List<AvatarInfo> photoAlbums;//相框，相册


}
