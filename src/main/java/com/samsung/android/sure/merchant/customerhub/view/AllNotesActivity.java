/*
 * Shows a contact's activity notes in a list. onCreate inflates the binding, and initView then
 * gets the view models, reads the contact id from the intent and attaches the adapter. After that,
 * setActionListener wires the back button, setUpObservers subscribes to the notes data, and
 * callGetAllActivityLogs asks for the notes. Results reach handleNotesResult, which copies each
 * AddNotesModel into an AddNotesInfo in allNotesList (the same list the adapter holds) and
 * switches between the list and an empty-state message.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.adapter.AllNotesAdapter;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel;
import com.samsung.android.sure.merchant.customerhub.viewmodel.CustomerHubViewModel;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityAllNotesBinding;
import unnamed.NachDocumentManager;
import unnamed.CustomerHubViewModelProvider;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.LazyKt;

public final class AllNotesActivity extends BaseActivity {
    public static final int $stable = 8;
    private ActivityAllNotesBinding binding;
    /**
     * Holds the intent's "contact_id" entry, or "" if that key is absent, and is sent as the id to
     * getContactNotes.
     */
    private String contactIds;
    private CustomerHubViewModel customerHubViewModel;
    private ContactListViewModel contactListViewModel;
    private HashMap<String, String> intentMap;
    /**
     * The activity owns this list and shares it with the adapter by reference; rows are appended
     * in place, so the adapter sees them once notifyDataSetChanged runs.
     */
    private final ArrayList<AddNotesInfo> allNotesList = new ArrayList<>();
    /**
     * The adapter is built on the first getAllNotesAdapter call, which is in initView, and it is
     * bound to allNotesList at that point.
     */
    private final Lazy allNotesAdapterDelegate = LazyKt.lazy(() -> new AllNotesAdapter(this, allNotesList));

    @Override // com.samsung.android.sure.merchant.presentation.view.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_all_notes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAllNotesBinding inflate = ActivityAllNotesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // initView must come first, because setUpObservers and callGetAllActivityLogs read
        // customerHubViewModel and contactIds and throw UninitializedPropertyAccessException while
        // those are still null; the request is also sent only after the observer is registered.
        initView();
        setActionListener();
        setUpObservers();
        callGetAllActivityLogs();
    }

    private final void initView() {
        CustomerHubViewModel provideCustomerHubViewModel = CustomerHubViewModelProvider.provideCustomerHubViewModel(this);
        Intrinsics.checkNotNullExpressionValue(provideCustomerHubViewModel, "provideCustomerHubViewModel(...)");
        this.customerHubViewModel = provideCustomerHubViewModel;
        this.contactListViewModel = getContactListViewModelObj();
        // Sets intentMap and contactIds, which callGetAllActivityLogs needs later.
        getValueFromIntent();
        ActivityAllNotesBinding activityAllNotesBinding = this.binding;
        if (activityAllNotesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAllNotesBinding = null;
        }
        activityAllNotesBinding.rvAllNotes.setAdapter(getAllNotesAdapter());
    }

    private final void getValueFromIntent() {
        AppUtil appUtil = AppUtil.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        this.intentMap = appUtil.getHashMapFromIntent(intent);
        HashMap<String, String> hashMap = this.intentMap;
        if (hashMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intentMap");
            hashMap = null;
        }
        // A missing key becomes "" rather than null, and nothing checks for an empty id, so ""
        // would still be sent to getContactNotes.
        String contactId = hashMap.get("contact_id");
        if (contactId == null) {
            contactId = "";
        }
        this.contactIds = contactId;
    }

    private final ContactListViewModel getContactListViewModelObj() {
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // Because the provider is scoped to this activity, get returns the same
        // ContactListViewModel for as long as the activity's ViewModel store lasts.
        return (ContactListViewModel) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.Companion.getInstance(application)).get(ContactListViewModel.class);
    }

    private final AllNotesAdapter getAllNotesAdapter() {
        return (AllNotesAdapter) this.allNotesAdapterDelegate.getValue();
    }

    private final void setActionListener() {
        ActivityAllNotesBinding activityAllNotesBinding = this.binding;
        if (activityAllNotesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityAllNotesBinding = null;
        }
        activityAllNotesBinding.backButton.setOnClickListener(view -> onBackClicked(this, view));
    }

    private static void onBackClicked(AllNotesActivity this$0, View it) {
        this$0.finish();
    }

    private final void callGetAllActivityLogs() {
        // When offline, this shows NO_CONNECTION_ERROR_MSG and returns without a request, so no
        // status arrives and neither the list nor the empty-state message has its visibility
        // changed.
        if (!NachDocumentManager.getInstance().isNetworkAvailable()) {
            ViewExtensionsKt.showToast(this, getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }
        CustomerHubViewModel customerHubViewModel = this.customerHubViewModel;
        if (customerHubViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerHubViewModel");
            customerHubViewModel = null;
        }
        String str = this.contactIds;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactIds");
            str = null;
        }
        // Nothing comes back from this call directly; handleNotesResult reacts to whatever
        // getContactNotesData then emits.
        customerHubViewModel.getContactNotes(str);
    }

    private final void setUpObservers() {
        CustomerHubViewModel customerHubViewModel = this.customerHubViewModel;
        if (customerHubViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerHubViewModel");
            customerHubViewModel = null;
        }
        // The observer is tied to this activity's lifecycle, and each emitted ApiResult goes to
        // handleNotesResult.
        customerHubViewModel.getContactNotesData().observe(this, new AllNotesActivity$sam$androidx_lifecycle_Observer$0(result -> handleNotesResult(this, (ApiResult) result)));
    }

    private static Unit handleNotesResult(AllNotesActivity this$0, ApiResult result) {
        ActivityAllNotesBinding workingBinding;
        ActivityAllNotesBinding activityAllNotesBinding;
        ActivityAllNotesBinding activityAllNotesBinding2;
        ApiStatus status = result.getStatus();
        // A null status throws NullPointerException at this switch, and a status outside the three
        // cases reaches the default and throws NoWhenBranchMatchedException.
        switch (status) {
            case LOADING:
                this$0.showProgress(this$0, true);
                Log.d("CustomerHubActivity", "Progress started");
                break;
            case SUCCESS:
                if (result.getData() != null && result.getData() != null) {
                    // The data is cast to ArrayList, so any other payload type throws
                    // ClassCastException here.
                    ArrayList<AddNotesModel> data = (ArrayList) result.getData();
                    if (data != null) {
                        for (AddNotesModel addNotesModel : data) {
                            AddNotesInfo dataInfo = new AddNotesInfo();
                            dataInfo.setNextAction(addNotesModel.getNextAction());
                            dataInfo.setPreviousActionStatus(addNotesModel.getPreviousActionStatus());
                            dataInfo.setCustomerResponse(addNotesModel.getCustomerResponse());
                            dataInfo.setInterestedProducts(addNotesModel.getInterestedProducts());
                            // String.valueOf stores the value as text whatever its type; a null
                            // object reference becomes the text "null" rather than a null field.
                            dataInfo.setNotesAddedDateTime(String.valueOf(addNotesModel.getNotesAddedDateTime()));
                            dataInfo.setComments(addNotesModel.getComments());
                            dataInfo.setContactId(addNotesModel.getContactId());
                            dataInfo.setActionStatus(addNotesModel.getActionStatus());
                            // allNotesList is only ever appended to, never cleared, so each
                            // SUCCESS adds its rows after those already held.
                            this$0.allNotesList.add(dataInfo);
                        }
                    }
                    // The test is on the whole accumulated list, not on this response alone: for
                    // example, zero new notes with three already held keeps the list visible.
                    if (this$0.allNotesList.isEmpty()) {
                        ActivityAllNotesBinding activityAllNotesBinding3 = this$0.binding;
                        if (activityAllNotesBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            activityAllNotesBinding = null;
                        } else {
                            activityAllNotesBinding = activityAllNotesBinding3;
                        }
                        // With no rows held, the RecyclerView is hidden and the "no notes" text is
                        // shown.
                        RecyclerView rvAllNotes = activityAllNotesBinding.rvAllNotes;
                        Intrinsics.checkNotNullExpressionValue(rvAllNotes, "rvAllNotes");
                        ViewExtensionsKt.hide(rvAllNotes);
                        ActivityAllNotesBinding activityAllNotesBinding4 = this$0.binding;
                        if (activityAllNotesBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            activityAllNotesBinding2 = null;
                        } else {
                            activityAllNotesBinding2 = activityAllNotesBinding4;
                        }
                        AppCompatTextView tvNotesNotesAddedYet = activityAllNotesBinding2.tvNotesNotesAddedYet;
                        Intrinsics.checkNotNullExpressionValue(tvNotesNotesAddedYet, "tvNotesNotesAddedYet");
                        ViewExtensionsKt.show(tvNotesNotesAddedYet);
                    } else {
                        ActivityAllNotesBinding activityAllNotesBinding5 = this$0.binding;
                        if (activityAllNotesBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            workingBinding = null;
                        } else {
                            workingBinding = activityAllNotesBinding5;
                        }
                        // With rows held, the list is shown and the empty-state text is hidden,
                        // which undoes any earlier empty state.
                        RecyclerView rvAllNotes2 = workingBinding.rvAllNotes;
                        Intrinsics.checkNotNullExpressionValue(rvAllNotes2, "rvAllNotes");
                        ViewExtensionsKt.show(rvAllNotes2);
                        ActivityAllNotesBinding activityAllNotesBinding6 = this$0.binding;
                        if (activityAllNotesBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            activityAllNotesBinding2 = null;
                        } else {
                            activityAllNotesBinding2 = activityAllNotesBinding6;
                        }
                        AppCompatTextView tvNotesNotesAddedYet2 = activityAllNotesBinding2.tvNotesNotesAddedYet;
                        Intrinsics.checkNotNullExpressionValue(tvNotesNotesAddedYet2, "tvNotesNotesAddedYet");
                        ViewExtensionsKt.hide(tvNotesNotesAddedYet2);
                    }
                    this$0.showProgress(this$0, false);
                    // A full refresh is needed because rows were appended straight into the shared
                    // list without per-item notifications.
                    this$0.getAllNotesAdapter().notifyDataSetChanged();
                }
                // This runs for every SUCCESS, including one with null data, so the spinner is
                // always cleared; on the data path it repeats the call made above.
                this$0.showProgress(this$0, false);
                Log.d("CustomerHubActivity", "response success" + result.getData());
                break;
            case ERROR:
                // Progress is cleared before the throwable is checked, so an ERROR with a null
                // throwable ends the spinner and shows nothing else.
                this$0.showProgress(this$0, false);
                Throwable throwable = result.getThrowable();
                if (throwable != null) {
                    Throwable it = throwable;
                    // Passes the throwable on to handleError, with false as the second argument.
                    this$0.handleError(it, false);
                    Log.d("CustomerHubActivity", "error");
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Returning Unit lets this method serve as the Function1 that the observer adapter wraps.
        return Unit.INSTANCE;
    }
}
