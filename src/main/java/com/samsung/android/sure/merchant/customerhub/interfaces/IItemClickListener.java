/*
 * Single-method callback that reports an item click by its int position.
 */
package com.samsung.android.sure.merchant.customerhub.interfaces;

public interface IItemClickListener {
	void itemClick(int position);
}
