/*
 * Single-method lookup contract; each call yields one IFSC detail result, and the state and city
 * arguments decide how deep the listing goes.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;

import io.reactivex.Single;

/**
 * The bank/IFSC lookup of the promoter API (GET banks/ifsc). With only a bank name it lists the
 * bank's states, with a state its cities and so on down to the branch IFSC details.
 */
public interface ApiService {
    Single<SureIFSCDetail> getBankIFSC(String bankName, String bankState, String bankCity);
}
