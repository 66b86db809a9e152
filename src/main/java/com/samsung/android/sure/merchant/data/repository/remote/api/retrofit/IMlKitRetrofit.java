/*
 * Declares a Retrofit call that POSTs a DocAnalyzerRequestDTO as the JSON body to the relative
 * path "docanalyzer". It returns an RxJava Single of the full Response, so callers can see the
 * HTTP status as well as the RespDTO body.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.document.DocAnalyzerRequestDTO;
import com.samsung.android.sure.merchant.domain.model.document.RespDTO;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMlKitRetrofit {
    @POST("docanalyzer")
    Single<Response<RespDTO>> docAnalyzer(@Body DocAnalyzerRequestDTO docAnalyzerRequestDTO);
}
