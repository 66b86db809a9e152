/*
 * Mutable holder for one accessory menu: two names, a type string, an allowed count and a selected
 * count. Each field is set and read only through its plain getter and setter. Nothing ties the two
 * counts together, so a selected count above the allowed count is stored as given. Unset int
 * counts read as 0 and unset strings as null.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

public class AccessoryMenu {

    public int getAccessoryAllowedCount() {
        return accessoryAllowedCount;
    }

    public String getAccessoryMenuName() {
        return accessoryMenuName;
    }

    public String getAccessoryMenuType() {
        return accessoryMenuType;
    }

    public int getAccessorySelectedCount() {
        return accessorySelectedCount;
    }

    public String getAccessoryThMenuName() {
        return accessoryThMenuName;
    }

    public void setAccessoryAllowedCount(int accessoryAllowedCount) {
        this.accessoryAllowedCount = accessoryAllowedCount;
    }

    public void setAccessoryMenuName(String accessoryMenuName) {
        this.accessoryMenuName = accessoryMenuName;
    }

    public void setAccessoryMenuType(String accessoryMenuType) {
        this.accessoryMenuType = accessoryMenuType;
    }

    public void setAccessorySelectedCount(int accessorySelectedCount) {
        this.accessorySelectedCount = accessorySelectedCount;
    }

    public void setAccessoryThMenuName(String accessoryThMenuName) {
        this.accessoryThMenuName = accessoryThMenuName;
    }

    private int accessoryAllowedCount;

    private String accessoryMenuName;

    private String accessoryMenuType;

    private int accessorySelectedCount;

    private String accessoryThMenuName;
}
