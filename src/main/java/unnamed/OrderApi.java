/*
 * Order endpoints, each returning an RxJava Single. The lookups take an id and a Boolean flag, and
 * cartDetails takes a request body.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.Single;

public interface OrderApi {
   Single fetchStatus(String id, Boolean flag);

   Single fetchPage(String id, Boolean flag, Integer page);

   Single fetchDetail(String id, Boolean flag, String code, Integer page);

   Single fetchByCode(String id, Boolean flag, String code);

   Single cartDetails(OrderReq orderReq, String id);
}
