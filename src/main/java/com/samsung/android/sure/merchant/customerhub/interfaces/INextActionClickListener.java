/*
 * Single-method callback that reports a next-action click by its int position.
 */
package com.samsung.android.sure.merchant.customerhub.interfaces;

public interface INextActionClickListener {
	void nextActionClick(int position);
}
