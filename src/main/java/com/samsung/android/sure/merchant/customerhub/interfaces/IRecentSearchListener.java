/*
 * Two callbacks: one receives a type and a data string, the other an int.
 */
package com.samsung.android.sure.merchant.customerhub.interfaces;

public interface IRecentSearchListener {

	void  actionItemSelection(String type, String data);

	void cancelRecentSearch(int backbutton);
}
