/*
 * Mutable holder of public item description fields: a list of extra detail strings and eight
 * single strings. All fields stay null until assigned.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import java.util.ArrayList;

public class ItemDescriptionDetails {
    public ArrayList<String> additionalDetails;
    public String colorCode;
    public String colorName;
    public String processor;
    public String display;
    public String camera;
    public String battery;
    public String rom;
    public String ram;
}
