/*
 * Holds a name and an image URL string in public fields that the constructor sets and callers may
 * reassign.
 */
package com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector;

public class AccessoriesData {
    public String name;
    public String imgUrl;
    public AccessoriesData(String name, String imgUrl)
    {
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
