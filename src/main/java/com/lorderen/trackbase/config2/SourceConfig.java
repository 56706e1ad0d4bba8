/*
 * Keeps the current channel as static state and, whenever setChannel runs, replaces sources with a
 * one-element list holding guestSource for an empty channel or loggedInSource for any other value.
 */
package com.lorderen.trackbase.config2;

import android.text.TextUtils;

import com.lorderen.trackbase.channel.entity.ChannelInfo;

import java.util.Collections;
import java.util.List;

public class SourceConfig {

    public static String channel="";

    public static void setChannel(String channel) {
        SourceConfig.channel = channel;
        // A null channel makes this String switch throw NullPointerException after the field is
        // already assigned; only the exact empty string selects guestSource.
        switch (channel){
            case "":
                sources = Collections.singletonList(guestSource);
                break;
            default:
                sources = Collections.singletonList(loggedInSource);
                break;
        }
    }

    public static String getChannel(){
        return  channel;
    }

    public static boolean isChannelEmpty(){
        boolean b =  TextUtils.isEmpty(channel)||TextUtils.equals("",channel);
        return b;
    }

    public static final ChannelInfo loggedInSource = new ChannelInfo("", 73, "");
    public static final ChannelInfo guestSource = new ChannelInfo("", 40, "");

    /**
     * Holds loggedInSource until setChannel is first called.
     */
    public static List<ChannelInfo> sources = Collections.singletonList(loggedInSource);

}
