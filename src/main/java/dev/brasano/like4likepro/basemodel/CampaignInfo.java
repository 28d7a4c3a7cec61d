/*
 * Plain serializable holder of one campaign's display values, so a whole instance can travel as an
 * Intent extra, as MainActivity does when opening the like screen. Its fields are public and
 * written directly by CampaignResult.from, with only some exposed through setters.
 */
package dev.brasano.like4likepro.basemodel;

import java.io.Serializable;

/**
 * One campaign as the screens show it: the video, its owner and the display names of its
 * category and country.
 */
public class CampaignInfo implements Serializable {
    public String campagnId;
    public String sourceId;
    public String sourceName;
    public String userName;
    public String thumb;
    /**
     * These two hold names already resolved from the category and country lists;
     * CampaignResult.displayName leaves them empty when the stored index can't be looked up.
     */
    public String typeDisplay;
    public String countryDisplay;

    public String getCampagnId() {
        return campagnId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getUserName() {
        return userName;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTypeDisplay() {
        return typeDisplay;
    }

    public String getCountryDisplay() {
        return countryDisplay;
    }
}
