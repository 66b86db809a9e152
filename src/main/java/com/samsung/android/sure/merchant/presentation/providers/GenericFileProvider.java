/*
 * Empty FileProvider subclass that inherits all file-sharing behaviour unchanged.
 */
package com.samsung.android.sure.merchant.presentation.providers;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
