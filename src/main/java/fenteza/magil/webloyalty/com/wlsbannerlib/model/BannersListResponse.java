/*
 * Holds the list of banners read from the JSON key "banners". Through Gson, the list stays null
 * when the key is absent.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannersListResponse {
    @SerializedName("banners")
    @Expose
    private List<Banner> banners;

    /**
     * @return
     * The banners
     */
    public List<Banner> getBanners() {
        return banners;
    }

    /**
     *
     * @param banners
     * The banners
     */
    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

}
