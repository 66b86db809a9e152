/*
 * Abstract Gson adapter factory whose static create() returns a new
 * AutoValueGson_AutoValueGsonTypeAdapterFactory instance.
 */
package com.samsung.android.sure.merchant.common.injection;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueGsonTypeAdapterFactory implements TypeAdapterFactory {

    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonTypeAdapterFactory();
    }
}
