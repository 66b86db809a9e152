/*
 * Plain String-to-String HashMap that adds no fields, methods or fixed keys.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import java.util.HashMap;

public class Demographics extends HashMap<String, String> {
}
