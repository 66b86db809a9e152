/*
 * Same shape as AccessoriesData: a name and image URL string kept in public, reassignable fields.
 */
package com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector;

public class AddOnData {
    public String name;
    public String imgUrl;
    public AddOnData(String name, String imgUrl)
    {
        this.name = name;
        this.imgUrl = imgUrl;
    }
}
