/*
 * Event carrying a list of chosen images; the constructor keeps the given list reference.
 */
package com.brilaria.rrenji.zother.gallery.event;

import com.brilaria.rrenji.zother.gallery.bean.ImageBean;

import java.util.List;

public class ResultPicEvent {
    public List<ImageBean> images;

    public ResultPicEvent(List<ImageBean> images) {
        this.images = images;
    }
}
