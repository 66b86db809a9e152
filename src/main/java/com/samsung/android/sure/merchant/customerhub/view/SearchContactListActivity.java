/*
 * Lets the user find contacts by name, typed or spoken, and shows past picks as recent searches
 * while the box is empty. Every text change goes through one watcher. A non-empty query asks
 * ContactListViewModel for a LiveData of results, and a SUCCESS fills searchContactItemList for
 * the lazily built contact adapter. An empty query drops that LiveData and brings back the recent
 * list, which is observed, added to and deleted through RecentSearchViewModel. Voice results are
 * written into the search box, so they reach the search through the same watcher. onCreate must
 * assign the binding before the helpers run, since nearly all of them read it.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.adapter.RecentSearchItemAdapter;
import com.samsung.android.sure.merchant.customerhub.interfaces.IRecentSearchListener;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel;
import com.samsung.android.sure.merchant.customerhub.viewmodel.RecentSearchViewModel;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import androidx.core.app.ActivityCompat;
import unnamed.ActivitySearchContactListBinding;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import kotlin.collections.CollectionsKt;
import unnamed.ContactListInfoAdapter;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

public final class SearchContactListActivity extends BaseActivity implements IRecentSearchListener, ContactListInfoAdapter.ContactItemListener {
    public static final int $stable = 8;
    private ActivitySearchContactListBinding binding;
    private ContactListViewModel contactListViewModel;
    /**
     * True from onReadyForSpeech until the end of speech, an error, a result or
     * stopVoiceRecognition. onMicClicked reads it to choose between stopping and starting.
     */
    private boolean isListening;
    private RecentSearchViewModel recentSearchViewModel;
    private SpeechRecognizer speechRecognizer;
    /**
     * LiveData for the query now being observed, or null when no search is active. It is kept so
     * its observers can be removed when the query changes or is cleared.
     */
    private LiveData searchContactData;
    /**
     * Backing list shared with the recent-search adapter. Callers change it and then call
     * notifyDataSetChanged, and cancelRecentSearch uses adapter positions as indexes into it.
     */
    private final ArrayList<RecentSearch> recentSearchItemList = new ArrayList<>();
    /**
     * Backing list shared with the contact result adapter. onSearchResult refills it, and
     * insertRecentSearchItem looks up contacts in it by id.
     */
    private final ArrayList<AllContactInfoModel> searchContactItemList = new ArrayList<>();
    /**
     * Both adapters are built on first getValue and bound to the list objects declared above, so
     * changes to those lists appear after a notifyDataSetChanged.
     */
    private final Lazy recentSearchItemAdapterDelegate = LazyKt.lazy(() -> new RecentSearchItemAdapter(this, this.recentSearchItemList, this));
    private final Lazy contactListInfoAdapterDelegate = LazyKt.lazy(() -> new ContactListInfoAdapter(this, this, this.searchContactItemList));
    /**
     * Sent as the "from" value when the contact detail screen is opened.
     */
    private final String TAG = "SearchContactListActivity";

    public SearchContactListActivity() {
    }

    /**
     * afterTextChanged is the one place that switches between search mode and recent-search mode.
     * Text set from code, such as voice results, error messages or the close button, passes
     * through it as well.
     */
    private final void addTextWatcher() {
        ActivitySearchContactListBinding binding = this.binding;
        if (binding == null) {
            // Throws if onCreate has not yet assigned the binding; the same check guards every
            // binding read in this class.
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        binding.etSearchContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "editable");
                int length = editable.toString().length();
                ActivitySearchContactListBinding lastBinding = null;
                // For non-empty text, run the search, hide the mic and show the close button.
                // Example: typing "a" searches for "a" and leaves the back icon as it was, while
                // typing "ab" also swaps in the search icon.
                if (length > 0) {
                    if (editable.toString().length() == 0) {
                        ActivitySearchContactListBinding binding1 = SearchContactListActivity.this.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            binding1 = null;
                        }
                        binding1.imgBack.setImageResource(R.drawable.ic_action_toolbar_back);
                    }
                    if (editable.toString().length() > 1) {
                        ActivitySearchContactListBinding binding1 = SearchContactListActivity.this.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            binding1 = null;
                        }
                        binding1.imgBack.setImageResource(R.drawable.ic_search_black_24dp);
                    }
                    // Each keystroke starts a new query, and searchContactByName detaches the
                    // previous one first.
                    SearchContactListActivity.this.searchContactByName(editable.toString());
                    ActivitySearchContactListBinding binding1 = SearchContactListActivity.this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        binding1 = null;
                    }
                    AppCompatImageView imgMic = binding1.imgMic;
                    Intrinsics.checkNotNullExpressionValue(imgMic, "imgMic");
                    ViewExtensionsKt.hide(imgMic);
                    ActivitySearchContactListBinding binding2 = SearchContactListActivity.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                    } else {
                        lastBinding = binding2;
                    }
                    AppCompatImageView closeButton = lastBinding.closeButton;
                    Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                    ViewExtensionsKt.show(closeButton);
                } else {
                    ActivitySearchContactListBinding binding1 = SearchContactListActivity.this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        binding1 = null;
                    }
                    AppCompatImageView imgMic = binding1.imgMic;
                    Intrinsics.checkNotNullExpressionValue(imgMic, "imgMic");
                    ViewExtensionsKt.show(imgMic);
                    ActivitySearchContactListBinding binding2 = SearchContactListActivity.this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                        binding2 = null;
                    }
                    AppCompatImageView closeButton = binding2.closeButton;
                    Intrinsics.checkNotNullExpressionValue(closeButton, "closeButton");
                    ViewExtensionsKt.hide(closeButton);
                    ActivitySearchContactListBinding binding3 = SearchContactListActivity.this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedProperty("binding");
                    } else {
                        lastBinding = binding3;
                    }
                    lastBinding.imgBack.setImageResource(R.drawable.ic_action_toolbar_back);
                    SearchContactListActivity.this.clearSearchResults();
                }
            }
        });
    }

    /**
     * Opens the detail screen with a HashMap extra, which is Serializable, under "intent_map". The
     * map carries this screen's tag and the chosen contact id.
     */
    private final void callContactDetailActivity(String contactId) {
        HashMap map = new HashMap<>();
        map.put("from", TAG);
        map.put("contact_id", contactId);
        Intent intent = new Intent(this, ContactDetailActivity.class);
        intent.putExtra("intent_map", map);
        startActivity(intent);
    }

    /**
     * Handles each state of one recent-search delete. On SUCCESS, the row at index i, captured
     * when the delete was requested, is removed from the local list, so that index must still be
     * in range.
     */
    private static final void onRecentSearchItemDeleted(SearchContactListActivity activity, int i, ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case SUCCESS: {
                activity.recentSearchItemList.remove(i);
                activity.getRecentSearchItemAdapter().notifyDataSetChanged();
                activity.showProgress(activity, false);
                break;
            }
            case ERROR: {
                // Only a non-null throwable is passed to handleError.
                Throwable error = result.getThrowable();
                if (error != null) {
                    activity.handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                }
                break;
            }
            case LOADING:
                activity.showProgress(activity, true);
                break;
            // Reached only for an ApiStatus constant other than the three handled above.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Requests RECORD_AUDIO with request code 111 when it is not granted (0 means granted). The
     * answer arrives in onRequestPermissionsResult, which checks for the same code.
     */
    private final void checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 111);
        }
    }

    private final ContactListInfoAdapter getContactListInfoAdapter() {
        return (ContactListInfoAdapter) this.contactListInfoAdapterDelegate.getValue();
    }

    /**
     * Builds the contact view model through AndroidViewModelFactory. ViewModelProvider returns the
     * same instance for this activity across configuration changes.
     */
    private final ContactListViewModel getContactListViewModelObj() {
        ViewModelProvider.AndroidViewModelFactory.Companion companion = ViewModelProvider.AndroidViewModelFactory.Companion;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        ViewModelProvider.AndroidViewModelFactory factory = companion.getInstance(application);
        return (ContactListViewModel) new ViewModelProvider(this, factory).get(ContactListViewModel.class);
    }

    // Maps the current icon back to a resource id so the back action can be recognised.
    private final Integer getDrawableResourceId(Drawable drawable) {
        // No drawable gives no id, so onBackClicked will not finish.
        if (drawable == null) {
            return null;
        }
        // A bitmap gives its hash code rather than a resource id.
        if (drawable instanceof BitmapDrawable) {
            return Integer.valueOf(((BitmapDrawable) drawable).getBitmap().hashCode());
        }
        // Any vector drawable, support or platform, is reported as the back icon, whatever image
        // it draws.
        if (drawable instanceof VectorDrawableCompat) {
            return Integer.valueOf(R.drawable.ic_action_toolbar_back);
        }
        if (drawable instanceof VectorDrawable) {
            return Integer.valueOf(R.drawable.ic_action_toolbar_back);
        }
        return null;
    }

    private final RecentSearchItemAdapter getRecentSearchItemAdapter() {
        return (RecentSearchItemAdapter) this.recentSearchItemAdapterDelegate.getValue();
    }

    /**
     * Order matters. The view models must exist before any search or observer uses them, and the
     * adapters must be attached before results arrive. showOrHideSearchList then hides the empty
     * result header and list for the first, empty query.
     */
    private final void initView() {
        setUpViewModel();
        setAdapter();
        addTextWatcher();
        showOrHideSearchList();
        setUpSpeechRecognizer();
    }

    /**
     * Records a contact as a recent search, taking its name and id from the current results. Only
     * the first result with a matching id is used, and if none matches nothing is stored.
     */
    private final void insertRecentSearchItem(String contactId) {
        Iterable<AllContactInfoModel> contactItems = this.searchContactItemList;
        ArrayList<AllContactInfoModel> list = new ArrayList<>();
        for (AllContactInfoModel model : contactItems) {
            if (Intrinsics.areEqual(model.getContactId(), contactId)) {
                list.add(model);
            }
        }
        if (!list.isEmpty()) {
            RecentSearch recentSearch = new RecentSearch();
            recentSearch.setContactId(list.get(0).getContactId());
            recentSearch.setContactName(list.get(0).getContactName());
            // The created date is today's timestamp from AppUtil, stored as its decimal string.
            recentSearch.setCreatedDate(String.valueOf(AppUtil.INSTANCE.getTodayDateInTimestamp()));
            RecentSearchViewModel recentSearchViewModel = this.recentSearchViewModel;
            if (recentSearchViewModel == null) {
                Intrinsics.throwUninitializedProperty("recentSearchViewModel");
                recentSearchViewModel = null;
            }
            recentSearchViewModel.insertRecentSearch(recentSearch);
        }
    }

    /**
     * On SUCCESS the local list is emptied, so while the box is empty showOrHideRecentSearch
     * switches to the no-recent-searches message.
     */
    private static final void onRecentSearchesCleared(SearchContactListActivity activity, ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case SUCCESS:
                activity.recentSearchItemList.clear();
                activity.getRecentSearchItemAdapter().notifyDataSetChanged();
                activity.showOrHideRecentSearch();
                activity.showProgress(activity, false);
                break;
            case ERROR: {
                Throwable error = result.getThrowable();
                if (error != null) {
                    activity.handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                }
                break;
            }
            case LOADING:
                activity.showProgress(activity, true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Called when the search box becomes empty, to return the screen to recent-search mode.
     */
    private final void clearSearchResults() {
        // Detach the old query first so a late result cannot refill the list after it has been
        // cleared.
        if (this.searchContactData != null) {
            this.searchContactData.removeObservers(this);
            this.searchContactData = null;
        }
        this.searchContactItemList.clear();
        getContactListInfoAdapter().notifyDataSetChanged();
        showOrHideSearchList();
        // For an empty query, showOrHideSearchList does not hide the no-result message, so a
        // message left over from the last query is hidden here.
        ViewExtensionsKt.hide(this.binding.tvNoSearchItem);
        showOrHideRecentSearch();
        showProgress(this, false);
    }

    private final void searchContactByName(String name) {
        ContactListViewModel contactListViewModel = this.contactListViewModel;
        if (contactListViewModel == null) {
            Intrinsics.throwUninitializedProperty("contactListViewModel");
            contactListViewModel = null;
        }
        // Every call creates a new LiveData and registers a new observer tied to this activity's
        // lifecycle. Observers of the previous query are removed first.
        if (this.searchContactData != null) {
            this.searchContactData.removeObservers(this);
        }
        // The view model returns a new LiveData for each name. It is stored so the next query or a
        // clear can detach it.
        LiveData data = contactListViewModel.findContactInfoByName(name);
        this.searchContactData = data;
        Function1 callback = value -> onSearchResult(this, (ApiResult) value);
        // Because this activity is the lifecycle owner, results stop being delivered once the
        // activity is destroyed.
        data.observe(this, new FunctionObserver(callback));
    }

    /**
     * Turns each ApiResult state of a search into list and view changes. It returns Unit because
     * it runs as the body of a Kotlin Function1.
     */
    private static final Unit onSearchResult(SearchContactListActivity activity, ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case SUCCESS: {
                // SUCCESS replaces rather than appends: the list is cleared before the new rows
                // are copied, and the views are refreshed only when data is non-null.
                activity.searchContactItemList.clear();
                if (result.getData() != null) {
                    for (ContactInfo contactInfo : (Iterable<ContactInfo>) result.getData()) {
                        String contactName = contactInfo.getContactName();
                        Intrinsics.checkNotNullExpressionValue(contactName, "getContactName(...)");
                        String creditLimit = contactInfo.getCreditLimit();
                        String action = contactInfo.getAction();
                        String actionStatus = contactInfo.getActionStatus();
                        String actionScheduleDate = contactInfo.getActionScheduleDate();
                        // A missing schedule date becomes an empty string. Contact name, comment
                        // and id must be non-null or the checks throw, and the created timestamp
                        // must be non-null for toString.
                        if (actionScheduleDate == null) {
                            actionScheduleDate = "";
                        }
                        String contactActionComment = contactInfo.getContactActionComment();
                        Intrinsics.checkNotNullExpressionValue(contactActionComment, "getContactActionComment(...)");
                        String createdTimestamp = contactInfo.getContactCreatedTimestamp().toString();
                        String isContactNotify = contactInfo.getIsContactNotify();
                        String modelPrice = contactInfo.getModelPrice();
                        String contactId = contactInfo.getContactId();
                        Intrinsics.checkNotNullExpressionValue(contactId, "getContactId(...)");
                        AllContactInfoModel allContactInfoModel = new AllContactInfoModel(contactName, creditLimit, action,
                                actionStatus, actionScheduleDate, contactActionComment, createdTimestamp, isContactNotify,
                                modelPrice, contactId);
                        activity.searchContactItemList.add(allContactInfoModel);
                    }
                    // Visibility is worked out again once the list is full. With 3 rows, the
                    // header shows "3 " followed by the results string; with none, the no-result
                    // message quotes the query.
                    activity.showOrHideSearchList();
                    activity.showOrHideRecentSearch();
                    activity.getContactListInfoAdapter().notifyDataSetChanged();
                    activity.showProgress(activity, false);
                }
                List data = (List) result.getData();
                if (data != null) {
                    data.size();
                }
                StringBuilder builder = new StringBuilder().append("Progress ended");
                List list = (List) result.getData();
                // Logs "Progress ended" followed by the row count, for example "Progress ended3",
                // or "Progress endednull" when data is null.
                Log.d("CustomerHubActivity", builder.append(list != null ? Integer.valueOf(list.size()) : null).toString());
                Log.d("CustomerHubActivity", "response success");
                break;
            }
            case ERROR: {
                Throwable error = result.getThrowable();
                if (error != null) {
                    activity.handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                    activity.showProgress(activity, false);
                }
                break;
            }
            case LOADING: {
                // LOADING shows progress; a later SUCCESS with data, or an ERROR with a throwable,
                // hides it again.
                activity.showProgress(activity, true);
                Log.d("CustomerHubActivity", "Progress started");
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Wires the four controls. Each lambda captures this activity and forwards to a static
     * handler.
     */
    private final void setActionListener() {
        ActivitySearchContactListBinding binding = this.binding;
        ActivitySearchContactListBinding lastBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        SearchContactListActivity activity = this;
        binding.closeButton.setOnClickListener(view -> onCloseButtonClicked(activity, view));
        ActivitySearchContactListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding1 = null;
        }
        binding1.clearAllRecentSearch.setOnClickListener(view -> onClearRecentSearchClicked(activity, view));
        ActivitySearchContactListBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding2 = null;
        }
        binding2.imgBack.setOnClickListener(view -> onBackClicked(activity, view));
        ActivitySearchContactListBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
        } else {
            lastBinding = binding3;
        }
        lastBinding.imgMic.setOnClickListener(view -> onMicClicked(activity, view));
    }

    /**
     * Clearing the text fires afterTextChanged with empty text, which clears the results and
     * restores recent searches. The back icon is also reset here.
     */
    private static final void onCloseButtonClicked(SearchContactListActivity activity, View view) {
        ActivitySearchContactListBinding binding = activity.binding;
        ActivitySearchContactListBinding lastBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        binding.etSearchContact.setText(null);
        ActivitySearchContactListBinding binding1 = activity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
        } else {
            lastBinding = binding1;
        }
        lastBinding.imgBack.setImageResource(R.drawable.ic_action_toolbar_back);
    }

    /**
     * Without RECORD_AUDIO (0 means granted), a tap only asks for the permission, and recognition
     * then starts from onRequestPermissionsResult. With it, a tap toggles listening according to
     * isListening.
     */
    private static final void onMicClicked(SearchContactListActivity activity, View view) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
            activity.checkPermissions();
        } else if (activity.isListening) {
            activity.stopVoiceRecognition();
        } else {
            activity.startVoiceRecognition();
        }
    }

    /**
     * Deletes every recent search. onRecentSearchesCleared handles each state that the returned
     * LiveData reports: LOADING, then SUCCESS or ERROR.
     */
    private static final void onClearRecentSearchClicked(SearchContactListActivity activity, View view) {
        RecentSearchViewModel recentSearchViewModel = activity.recentSearchViewModel;
        if (recentSearchViewModel == null) {
            Intrinsics.throwUninitializedProperty("recentSearchViewModel");
            recentSearchViewModel = null;
        }
        recentSearchViewModel.deleteRecentSearch().observe(activity, value -> onRecentSearchesCleared(activity, (ApiResult) value));
    }

    /**
     * Closes the screen only when getDrawableResourceId maps the current icon to the back resource
     * id. A null or unrecognised drawable leaves the screen open.
     */
    private static final void onBackClicked(SearchContactListActivity activity, View view) {
        ActivitySearchContactListBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        Integer drawableResourceId = activity.getDrawableResourceId(binding.imgBack.getDrawable());
        if (drawableResourceId != null && drawableResourceId.intValue() == R.drawable.ic_action_toolbar_back) {
            activity.finish();
        }
    }

    /**
     * Attaches both adapters; this first access is what creates the lazy instances.
     */
    private final void setAdapter() {
        ActivitySearchContactListBinding binding = this.binding;
        ActivitySearchContactListBinding lastBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        binding.rvRecentSearch.setAdapter(getRecentSearchItemAdapter());
        ActivitySearchContactListBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedProperty("binding");
        } else {
            lastBinding = binding1;
        }
        lastBinding.rvSearchContactInfo.setAdapter(getContactListInfoAdapter());
    }

    /**
     * Stores the flag that onMicClicked reads and swaps the mic icon to match. Both are written
     * only here, so the icon always follows the flag.
     */
    private final void setMicListeningState(boolean isListening) {
        this.isListening = isListening;
        ActivitySearchContactListBinding lastBinding = null;
        if (isListening) {
            ActivitySearchContactListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding;
            }
            lastBinding.imgMic.setImageResource(R.drawable.ic_mic_listening_24);
        } else {
            ActivitySearchContactListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding;
            }
            lastBinding.imgMic.setImageResource(R.drawable.ic_mic_24);
        }
    }

    /**
     * Observes all recent searches for the activity's lifetime. It needs recentSearchViewModel, so
     * it must run after initView.
     */
    private final void setUpObserver() {
        RecentSearchViewModel recentSearchViewModel = this.recentSearchViewModel;
        if (recentSearchViewModel == null) {
            Intrinsics.throwUninitializedProperty("recentSearchViewModel");
            recentSearchViewModel = null;
        }
        recentSearchViewModel.getAllRecentSearches().observe(this, value -> onRecentSearchesLoaded(this, (ApiResult) value));
    }

    /**
     * On SUCCESS each item is added to the end of recentSearchItemList, then the adapter and
     * visibility are refreshed. Null data only triggers the refresh.
     */
    private static final void onRecentSearchesLoaded(SearchContactListActivity activity, ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case SUCCESS: {
                List data = (List) result.getData();
                if (data != null) {
                    Iterable iterable = (Iterable) data;
                    Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (RecentSearch recentSearch : (Iterable<RecentSearch>) iterable) {
                        collection.add(activity.recentSearchItemList.add(recentSearch));
                    }
                }
                activity.getRecentSearchItemAdapter().notifyDataSetChanged();
                activity.showOrHideRecentSearch();
                activity.showProgress(activity, false);
                break;
            }
            case ERROR: {
                Throwable error = result.getThrowable();
                if (error != null) {
                    activity.handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                }
                break;
            }
            case LOADING:
                activity.showProgress(activity, true);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Creates one recognizer for the activity, which onDestroy releases. The listener callbacks
     * keep isListening and the mic icon in step with the recognizer.
     */
    private final void setUpSpeechRecognizer() {
        SpeechRecognizer createSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        Intrinsics.checkNotNullExpressionValue(createSpeechRecognizer, "createSpeechRecognizer(...)");
        this.speechRecognizer = createSpeechRecognizer;
        if (createSpeechRecognizer == null) {
            Intrinsics.throwUninitializedProperty("speechRecognizer");
            createSpeechRecognizer = null;
        }
        createSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onBufferReceived(byte[] bArr) {
            }

            @Override
            public void onEvent(int i, Bundle bundle) {
            }

            @Override
            public void onPartialResults(Bundle bundle) {
            }

            @Override
            public void onReadyForSpeech(Bundle bundle) {
                // The recognizer is now capturing audio, so the mic shows as listening.
                SearchContactListActivity.this.setMicListeningState(true);
            }

            @Override
            public void onRmsChanged(float f) {
            }

            @Override
            public void onEndOfSpeech() {
                SearchContactListActivity.this.setMicListeningState(false);
            }

            @Override
            public void onError(int i) {
                String str;
                // Codes 1 to 9 map to readable messages, and any other code reads "Unknown error".
                SearchContactListActivity.this.setMicListeningState(false);
                switch (i) {
                    case 1:
                        str = "Network timeout";
                        break;
                    case 2:
                        str = "Network error";
                        break;
                    case 3:
                        str = "Audio recording error";
                        break;
                    case 4:
                        str = "Server error";
                        break;
                    case 5:
                        str = "Client error";
                        break;
                    case 6:
                        str = "Speech timeout";
                        break;
                    case 7:
                        str = "No match";
                        break;
                    case 8:
                        str = "Recognizer busy";
                        break;
                    case 9:
                        str = "Insufficient permissions";
                        break;
                    default:
                        str = "Unknown error";
                        break;
                }
                ActivitySearchContactListBinding binding = SearchContactListActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    binding = null;
                }
                // Writing the message into the search box also fires afterTextChanged, which
                // searches for that text as if it had been typed.
                binding.etSearchContact.setText("Error: " + str);
            }

            @Override
            public void onResults(Bundle bundle) {
                String str;
                SearchContactListActivity.this.setMicListeningState(false);
                // Only the first entry of the result list is used. A missing bundle, list or first
                // entry gives the fallback text instead.
                ArrayList<String> stringArrayList = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
                if (stringArrayList == null || (str = (String) CollectionsKt.firstOrNull(stringArrayList)) == null) {
                    str = "No speech recognized";
                }
                ActivitySearchContactListBinding binding = SearchContactListActivity.this.binding;
                ActivitySearchContactListBinding lastBinding = null;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                } else {
                    lastBinding = binding;
                }
                // Setting the text fires afterTextChanged, which runs the name search for the
                // spoken words.
                lastBinding.etSearchContact.setText(str);
            }
        });
    }

    /**
     * Both view models are scoped to this activity: the recent-search one through
     * ViewModelProviders, and the contact one through getContactListViewModelObj.
     */
    private final void setUpViewModel() {
        this.recentSearchViewModel = (RecentSearchViewModel) ViewModelProviders.of(this).get(RecentSearchViewModel.class);
        this.contactListViewModel = getContactListViewModelObj();
    }

    /**
     * Handles three cases. Text in the box hides the recent section and its empty message; an
     * empty box with no recent items shows only the empty message; otherwise the recent section is
     * shown.
     */
    private final void showOrHideRecentSearch() {
        ActivitySearchContactListBinding binding = this.binding;
        ActivitySearchContactListBinding lastBinding = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        AppCompatEditText etSearchContact = binding.etSearchContact;
        Intrinsics.checkNotNullExpressionValue(etSearchContact, "etSearchContact");
        if (ViewExtensionsKt.getTextValue(etSearchContact).length() > 0) {
            ActivitySearchContactListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding1 = null;
            }
            ConstraintLayout clRecentSearch = binding1.clRecentSearch;
            Intrinsics.checkNotNullExpressionValue(clRecentSearch, "clRecentSearch");
            ViewExtensionsKt.hide(clRecentSearch);
            ActivitySearchContactListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding2;
            }
            AppCompatTextView tvNoRecentSearches = lastBinding.tvNoRecentSearches;
            Intrinsics.checkNotNullExpressionValue(tvNoRecentSearches, "tvNoRecentSearches");
            ViewExtensionsKt.hide(tvNoRecentSearches);
        } else if (recentSearchItemList.isEmpty()) {
            ActivitySearchContactListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding1 = null;
            }
            ConstraintLayout clRecentSearch = binding1.clRecentSearch;
            Intrinsics.checkNotNullExpressionValue(clRecentSearch, "clRecentSearch");
            ViewExtensionsKt.hide(clRecentSearch);
            ActivitySearchContactListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding2;
            }
            AppCompatTextView tvNoRecentSearches = lastBinding.tvNoRecentSearches;
            Intrinsics.checkNotNullExpressionValue(tvNoRecentSearches, "tvNoRecentSearches");
            ViewExtensionsKt.show(tvNoRecentSearches);
        } else {
            ActivitySearchContactListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding1 = null;
            }
            ConstraintLayout clRecentSearch = binding1.clRecentSearch;
            Intrinsics.checkNotNullExpressionValue(clRecentSearch, "clRecentSearch");
            ViewExtensionsKt.show(clRecentSearch);
            ActivitySearchContactListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding2;
            }
            AppCompatTextView tvNoRecentSearches = lastBinding.tvNoRecentSearches;
            Intrinsics.checkNotNullExpressionValue(tvNoRecentSearches, "tvNoRecentSearches");
            ViewExtensionsKt.hide(tvNoRecentSearches);
        }
    }

    /**
     * Empty results hide the list, its header and the count. Non-empty results show them, with a
     * count such as "3 " followed by the results string.
     */
    private final void showOrHideSearchList() {
        boolean empty = searchContactItemList.isEmpty();
        ActivitySearchContactListBinding lastBinding = null;
        if (empty) {
            ActivitySearchContactListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding = null;
            }
            LinearLayout llContactListHeader = binding.llContactListHeader;
            Intrinsics.checkNotNullExpressionValue(llContactListHeader, "llContactListHeader");
            ViewExtensionsKt.hide(llContactListHeader);
            ActivitySearchContactListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding1 = null;
            }
            RecyclerView rvSearchContactInfo = binding1.rvSearchContactInfo;
            Intrinsics.checkNotNullExpressionValue(rvSearchContactInfo, "rvSearchContactInfo");
            ViewExtensionsKt.hide(rvSearchContactInfo);
            ActivitySearchContactListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding2 = null;
            }
            TextView tvSearchResult = binding2.tvSearchResult;
            Intrinsics.checkNotNullExpressionValue(tvSearchResult, "tvSearchResult");
            ViewExtensionsKt.hide(tvSearchResult);
            ActivitySearchContactListBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding3 = null;
            }
            TextView tvNoSearchItem = binding3.tvNoSearchItem;
            // The no-result text is the string resource followed by the query in single quotes,
            // for example the resource then 'ab'. It is built even for an empty query, but shown
            // only when the box has text.
            StringBuilder builder = new StringBuilder().append(getString(R.string.no_result_found_for)).append('\'');
            ActivitySearchContactListBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding4 = null;
            }
            AppCompatEditText etSearchContact = binding4.etSearchContact;
            Intrinsics.checkNotNullExpressionValue(etSearchContact, "etSearchContact");
            tvNoSearchItem.setText(builder.append(ViewExtensionsKt.getTextValue(etSearchContact)).append('\'').toString());
            ActivitySearchContactListBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding5 = null;
            }
            AppCompatEditText searchField = binding5.etSearchContact;
            Intrinsics.checkNotNullExpressionValue(searchField, "etSearchContact");
            // With a non-empty query and no rows, the recent section is hidden and both empty
            // messages are shown.
            if (ViewExtensionsKt.getTextValue(searchField).length() > 0) {
                ActivitySearchContactListBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    binding6 = null;
                }
                ConstraintLayout clRecentSearch = binding6.clRecentSearch;
                Intrinsics.checkNotNullExpressionValue(clRecentSearch, "clRecentSearch");
                ViewExtensionsKt.hide(clRecentSearch);
                ActivitySearchContactListBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    binding7 = null;
                }
                AppCompatTextView tvNoRecentSearches = binding7.tvNoRecentSearches;
                Intrinsics.checkNotNullExpressionValue(tvNoRecentSearches, "tvNoRecentSearches");
                ViewExtensionsKt.show(tvNoRecentSearches);
                ActivitySearchContactListBinding binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                } else {
                    lastBinding = binding8;
                }
                AppCompatTextView noSearchItem = lastBinding.tvNoSearchItem;
                Intrinsics.checkNotNullExpressionValue(noSearchItem, "tvNoSearchItem");
                ViewExtensionsKt.show(noSearchItem);
            }
        } else {
            ActivitySearchContactListBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding = null;
            }
            LinearLayout llContactListHeader = binding.llContactListHeader;
            Intrinsics.checkNotNullExpressionValue(llContactListHeader, "llContactListHeader");
            ViewExtensionsKt.show(llContactListHeader);
            ActivitySearchContactListBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding1 = null;
            }
            RecyclerView rvSearchContactInfo = binding1.rvSearchContactInfo;
            Intrinsics.checkNotNullExpressionValue(rvSearchContactInfo, "rvSearchContactInfo");
            ViewExtensionsKt.show(rvSearchContactInfo);
            ActivitySearchContactListBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding2 = null;
            }
            AppCompatTextView tvNoSearchItem = binding2.tvNoSearchItem;
            Intrinsics.checkNotNullExpressionValue(tvNoSearchItem, "tvNoSearchItem");
            ViewExtensionsKt.hide(tvNoSearchItem);
            ActivitySearchContactListBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                binding3 = null;
            }
            TextView tvSearchResult = binding3.tvSearchResult;
            Intrinsics.checkNotNullExpressionValue(tvSearchResult, "tvSearchResult");
            ViewExtensionsKt.show(tvSearchResult);
            ActivitySearchContactListBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedProperty("binding");
            } else {
                lastBinding = binding4;
            }
            lastBinding.tvSearchResult.setText(searchContactItemList.size() + " " + getString(R.string.results));
        }
    }

    /**
     * Starts recognition through the recognizer built in setUpSpeechRecognizer. Its listener, not
     * this method, sets isListening once the recognizer is ready.
     */
    private final void startVoiceRecognition() {
        // The intent asks for the free-form language model and a "Speak now" prompt. It is handed
        // to the in-app recognizer rather than started as an activity.
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PROMPT", "Speak now");
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer == null) {
            Intrinsics.throwUninitializedProperty("speechRecognizer");
            speechRecognizer = null;
        }
        speechRecognizer.startListening(intent);
    }

    /**
     * Stops capture and resets the mic state at once, without waiting for a callback.
     */
    private final void stopVoiceRecognition() {
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer == null) {
            Intrinsics.throwUninitializedProperty("speechRecognizer");
            speechRecognizer = null;
        }
        speechRecognizer.stopListening();
        setMicListeningState(false);
    }

    /**
     * Opens the detail screen without recording a recent search, unlike viewActionListClicked.
     */
    @Override
    public void actionItemSelection(String contactName, String contactId) {
        Intrinsics.checkNotNullParameter(contactName, "contactName");
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        callContactDetailActivity(contactId);
    }

    /**
     * i indexes recentSearchItemList, and get throws if it is out of range. The stored delete is
     * keyed by that row's contact name, and onRecentSearchItemDeleted removes row i locally once
     * the store reports SUCCESS.
     */
    @Override
    public void cancelRecentSearch(int i) {
        RecentSearchViewModel recentSearchViewModel = this.recentSearchViewModel;
        if (recentSearchViewModel == null) {
            Intrinsics.throwUninitializedProperty("recentSearchViewModel");
            recentSearchViewModel = null;
        }
        recentSearchViewModel.deleteRecentSearchItem(this.recentSearchItemList.get(i).getContactName())
                .observe(this, value -> onRecentSearchItemDeleted(this, i, (ApiResult) value));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_contact_list;
    }

    /**
     * The binding must be assigned before initView, setActionListener and setUpObserver, since
     * each of them reads it. setUpObserver also relies on the view models that initView creates.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySearchContactListBinding inflated = ActivitySearchContactListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedProperty("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        initView();
        setActionListener();
        setUpObserver();
    }

    /**
     * Releases the recognizer created in setUpSpeechRecognizer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer == null) {
            Intrinsics.throwUninitializedProperty("speechRecognizer");
            speechRecognizer = null;
        }
        speechRecognizer.destroy();
    }

    /**
     * Handles only request code 111 from checkPermissions. An empty result array, or a first
     * result other than 0 (granted), counts as denied and shows a toast; a grant starts listening
     * right away.
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        if (i == 111) {
            if (grantResults.length == 0 || grantResults[0] != 0) {
                showShortToast("Please allow the permission to use voice search feature.");
            } else {
                startVoiceRecognition();
            }
        }
    }

    /**
     * Records the contact as a recent search while it is still in the current results, then leaves
     * for the detail screen.
     */
    @Override
    public void viewActionListClicked(int i, String contactId) {
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        insertRecentSearchItem(contactId);
        callContactDetailActivity(contactId);
    }
}
