/*
 * Index data of banner strings and CrowdFundingCommodity entries; with getters only, both lists
 * stay null unless reflection fills them.
 */
package net.zalneno.debugcode.frame.entity.crowdfunding;

import java.util.List;

import net.zalneno.debugcode.frame.entity.CrowdFundingCommodity;

public class CrowdFundingIndex {
    private List<String> bannerList;
    private List<CrowdFundingCommodity> productList;

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<CrowdFundingCommodity> getProductList() {
        return productList;
    }
}
