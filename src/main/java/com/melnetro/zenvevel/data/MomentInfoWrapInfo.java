/*
 * Holds a list of MomentInfo items under dynamicStates.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class MomentInfoWrapInfo {


    public List<MomentInfo> dynamicStates;


}
