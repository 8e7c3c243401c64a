/*
 * Wraps a list of flag entries and turns it into a plain list of their names. The instance methods
 * work on the own list, and the static twins work on any list passed in. Both skip entries whose
 * name is null or empty, and both return a new empty list when the source is null or empty.
 */
package com.melnetro.zenvevel.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationExtraFlagInfoWrapInfo {
    public List<PersonalInformationExtraFlagInfo> interests = new ArrayList<>();

    public void clear() {
        // The field is public and may be set to null, so clear checks it before emptying the list
        // in place.
        if(interests != null){
            interests.clear();
        }
    }

    public boolean isNull() {
        return interests == null || interests.size() == 0;
    }

    public List<String> getAllInteresting(){
        List<String> list = new ArrayList<>();
        if(!isNull()){
            for(PersonalInformationExtraFlagInfo flag : this.interests){
                // Example: entries named "a", "" and null give just ["a"], in list order.
                if(!TextUtils.isEmpty(flag.name)){
                    list.add(flag.name);
                }
            }
        }
        return list;
    }


    /**
     * Same test as the instance isNull, for a list held elsewhere.
     */
    public static boolean isNull(List<PersonalInformationExtraFlagInfo> interests) {
        return interests == null || interests.size() == 0;
    }

    public static List<String> getAllInteresting(List<PersonalInformationExtraFlagInfo> interests){
        List<String> list = new ArrayList<>();
        if(!isNull(interests)){
            for(PersonalInformationExtraFlagInfo flag : interests){
                if(!TextUtils.isEmpty(flag.name)){
                    list.add(flag.name);
                }
            }
        }
        return list;
    }
}
