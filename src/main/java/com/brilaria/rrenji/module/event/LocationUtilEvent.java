/*
 * Serializable event whose public fields bundle a location result, whether permission was granted,
 * and a long tag, all set together by the constructor.
 */
package com.brilaria.rrenji.module.event;

import com.brilaria.rrenji.toolsbox.locationutils.LocationInfo;

import java.io.Serializable;

public class LocationUtilEvent implements Serializable{

    public LocationInfo locationInfo;
    public boolean isHavePermission;
    public long eventTag;

    public LocationUtilEvent(LocationInfo locationInfo, boolean isHavePermission, long eventTag) {
        this.locationInfo = locationInfo;
        this.isHavePermission = isHavePermission;
        this.eventTag = eventTag;
    }
}
