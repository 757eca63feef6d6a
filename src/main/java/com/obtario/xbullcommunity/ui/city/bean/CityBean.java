/*
 * Holds one city entry for the indexed list, adding an image resource ID, which stays 0 until it
 * is set, to IndexEntity.
 */
package com.obtario.xbullcommunity.ui.city.bean;

import com.priviren.indexablelistview.IndexEntity;

public class CityBean extends IndexEntity {
    /**
     * 图片所在的资源ID
     */
    private int imgId = 0;


    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

}
