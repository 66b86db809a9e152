/*
 * Runs the add-note screen for one customer contact: it loads the contact's saved response,
 * products, comment, status and next action into a form, lets the user edit them and pick a
 * callback time, and submits the note. onCreate binds the layout; initView then creates the view
 * models, reads the contact id and builds the lists and pickers; setActionListener wires the
 * widgets; setUpObservers subscribes to three LiveData streams that need that id. Two load
 * handlers fill the same widgets, so the later result wins. A successful save writes local records
 * and returns to CustomerHubActivity.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.adapter.CallbackDaysAdapter;
import com.samsung.android.sure.merchant.customerhub.adapter.CustomerResponseAdapter;
import com.samsung.android.sure.merchant.customerhub.adapter.NextActionAdapter;
import com.samsung.android.sure.merchant.customerhub.dialog.ConvertedStatusDialog;
import com.samsung.android.sure.merchant.customerhub.interfaces.IItemClickListener;
import com.samsung.android.sure.merchant.customerhub.interfaces.INextActionClickListener;
import com.samsung.android.sure.merchant.customerhub.model.AddNoteReq;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.CallbackDaySelectionModel;
import com.samsung.android.sure.merchant.customerhub.model.CustomRadioButtonResponseModel;
import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel;
import com.samsung.android.sure.merchant.customerhub.viewmodel.CustomerHubViewModel;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import unnamed.ActivityUtils;
import unnamed.AddNoteBinding;
import unnamed.NachDocumentManager;
import unnamed.CustomerHubViewModelProvider;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

/**
 * The adapters are built with this activity as their listener, so row clicks arrive in itemClick
 * and nextActionClick. The option lists those adapters display are fields of this activity.
 */
public final class AddNoteActivity extends BaseActivity implements IItemClickListener, INextActionClickListener {
    private AddNoteBinding binding;
    private ContactListViewModel contactListViewModel;
    private CustomerHubViewModel customerHubViewModel;
    private Calendar mCalendar;
    private PopupWindow popupWindow;
    /**
     * Status the contact had before its last change, read from the loaded contact; empty when the
     * contact has none. It is copied into the note history entry on a successful save.
     */
    private String previousActionStatus;
    /**
     * Status of the contact as loaded, not the one derived from the new response; it becomes the
     * action status of the note history entry written after a successful save.
     */
    private String currentActionStatus;
    /**
     * Values captured by the save click just before the request is sent, so the success handler
     * can write the same values to local storage once the response arrives.
     */
    private String customerResponse = "", interestedProducts = "", comments = "", nextActionName = "";
    /**
     * Last values reported by the hour, minute and AM/PM pickers; selectedAmOrPm is 0 for AM and 1
     * for PM, matching the order of the picker's displayed values.
     */
    private int selectedHour, selectedMinute, selectedAmOrPm;
    /**
     * Callback time as a millisecond timestamp. It stays null until setScheduleDateTime, the Set
     * button or itemClick assigns it, and it is sent as is in the save request.
     */
    private Long selectedDate;
    /**
     * True after itemClick sees at least one callback day row selected.
     */
    private boolean isDirectDateSelectionForReminder;
    /**
     * Id of the contact being edited; empty when the intent carries no contact_id. Used for the
     * load, observe and update calls.
     */
    private String contactIds;
    private HashMap<String, String> intentMap;
    /**
     * Time text such as 9:05 PM, rebuilt by the picker listeners and parsed by
     * getDateFromCalendar. It is shared state, so each writer clears it before appending.
     */
    private final StringBuilder strTimeBuilder = new StringBuilder();
    private final StringBuilder strDateBuilder = new StringBuilder();
    /**
     * These lists are only cleared and refilled, never replaced, because each lazy adapter keeps
     * the list object it was created with.
     */
    private ArrayList<CustomRadioButtonResponseModel> customerResponseList = new ArrayList<>();
    private ArrayList<CustomRadioButtonResponseModel> nextActionList = new ArrayList<>();
    private ArrayList<CallbackDaySelectionModel> callbackDaysList = new ArrayList<>();
    /**
     * Each adapter is built on first use, which can happen before setAdapter attaches it, since
     * the list setup methods already call notifyItemChanged through these getters.
     */
    private final Lazy customerResponseAdapter$delegate = LazyKt.lazy(
            () -> new CustomerResponseAdapter(this, customerResponseList, this));
    private final Lazy nextActionAdapter$delegate = LazyKt.lazy(
            () -> new NextActionAdapter(this, nextActionList, this));
    private final Lazy callbackDaysAdapter$delegate = LazyKt.lazy(
            () -> new CallbackDaysAdapter(this, callbackDaysList, this));

    /**
     * The casts are needed because kotlin.Lazy is used raw here; each getter returns the same
     * adapter instance every time.
     */
    private final CallbackDaysAdapter getCallbackDaysAdapter() {
        return (CallbackDaysAdapter) this.callbackDaysAdapter$delegate.getValue();
    }

    private final CustomerResponseAdapter getCustomerResponseAdapter() {
        return (CustomerResponseAdapter) this.customerResponseAdapter$delegate.getValue();
    }

    private final NextActionAdapter getNextActionAdapter() {
        return (NextActionAdapter) this.nextActionAdapter$delegate.getValue();
    }


    /**
     * Uses the activity as the ViewModelStoreOwner with the application factory, so repeated calls
     * return the same ContactListViewModel for this activity.
     */
    private final ContactListViewModel getContactListViewModelObj() {
        ViewModelProvider.AndroidViewModelFactory.Companion companion = ViewModelProvider.AndroidViewModelFactory.Companion;
        Application application = getApplication();
        ViewModelProvider.AndroidViewModelFactory factory = companion.getInstance(application);
        return new ViewModelProvider(this, factory).get(ContactListViewModel.class);
    }

    /**
     * Combines the date part of mCalendar with the time text in strTimeBuilder, parses them as one
     * instant, pushes it to setScheduleDateTime so selectedDate and the label update, and returns
     * its millisecond value. For a calendar day formatted as yyyy-MM-dd and time text 9:05 PM, the
     * parsed string is that day followed by 9:05 PM, giving 21:05 local time.
     */
    private final long getDateFromCalendar() {
        try {
            StringBuilder strTimeBuilder = this.strTimeBuilder;
            String formatForDateTimePicker = (new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)).format(this.mCalendar.getTime());
            // When no time has been picked, writes 0:0 AM into the shared builder so the parse
            // still has a time; that text stays there until a picker listener clears it.
            if (StringsKt.trim(strTimeBuilder).length() == 0) {
                strTimeBuilder = this.strTimeBuilder;
                strTimeBuilder.append("0");
                strTimeBuilder.append(":");
                strTimeBuilder.append("0");
                strTimeBuilder.append(" ");
                strTimeBuilder.append("AM");
            }
            // The builder is concatenated through its toString, so this string is a snapshot that
            // later builder changes do not affect.
            String stringBuilder = formatForDateTimePicker + " " + strTimeBuilder;
            // "hh" with "a" reads a 12-hour clock, so an hour of 0 or 12 with AM gives midnight.
            // Example: "2024-05-10 12:30 PM" gives 12:30 and "2024-05-10 0:05 AM" gives 00:05.
            // Parsing uses the English locale, so the English AM/PM text matches its markers
            // whatever the device locale is.
            SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
            Date dateObject = dateTime.parse(stringBuilder);
            if (dateObject == null) {
                throw new IllegalArgumentException("Invalid date/time format");
            }
            if (!dateObject.equals("Invalid date/time format")) {
                setScheduleDateTime("", String.valueOf(dateObject.getTime()));
            }
            return dateObject.getTime();
        } catch (ParseException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Logs the date held in mCalendar, but returns the weekday name of the current system time in
     * the default locale, for example Friday, not the weekday of the calendar selection.
     */
    private final String getDayName() {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        System.out.println("Today's date: " + format.format(this.mCalendar.getTime()));
        SimpleDateFormat day = new SimpleDateFormat("EEEE");
        Date currentDate = new Date();
        String dayName = day.format(currentDate);

        return dayName;
    }


    /**
     * Maps a day-of-week number to a three-letter label, 1 to Sun through 7 to Sat; any other
     * number gives an empty string.
     */
    private final String getSelectedDay(int dayOfWeek) {
        String selectedDaysName;
        switch (dayOfWeek) {
            case 1:
                selectedDaysName = "Sun";
                break;
            case 2:
                selectedDaysName = "Mon";
                break;
            case 3:
                selectedDaysName = "Tue";
                break;
            case 4:
                selectedDaysName = "Wed";
                break;
            case 5:
                selectedDaysName = "Thu";
                break;
            case 6:
                selectedDaysName = "Fri";
                break;
            case 7:
                selectedDaysName = "Sat";
                break;
            default:
                selectedDaysName = "";
        }

        return selectedDaysName;
    }

    /**
     * Month index 0 gives January and 11 gives December; an index outside 0 to 11 throws
     * ArrayIndexOutOfBoundsException. The calendar view listener passes its month argument
     * straight in.
     */
    private final String getSelectedMonth(int month) {
        String selectedMonth = (new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"})[month];

        return selectedMonth;
    }

    /**
     * Reads the intent extras through AppUtil into intentMap and keeps only contact_id; a missing
     * id becomes an empty string rather than null.
     */
    private final void getValueFromIntent() {
        AppUtil appUtil = AppUtil.INSTANCE;
        Intent intent = this.getIntent();
        this.intentMap = appUtil.getHashMapFromIntent(intent);
        String contactId = this.intentMap.get("contact_id");
        this.contactIds = contactId == null ? "" : contactId;
    }

    /**
     * Replaces the date label text with an underlined copy spanning its full length.
     * setScheduleDateTime calls it after each label change, because setText with a plain string
     * drops the span.
     */
    private final void highlightSelectedDate() {
        String text = binding.tvDateTime.getText().toString();
        SpannableString spanString = new SpannableString(text);

        UnderlineSpan underlineSpan = new UnderlineSpan();
        spanString.setSpan(underlineSpan, 0, binding.tvDateTime.getText().length(), 0);
        binding.tvDateTime.setText(spanString);
    }


    /**
     * Hours run 0 to 12 and minutes 0 to 59; the AM/PM picker holds index 0 or 1 and shows AM or
     * PM through displayed values.
     */
    private final void initAllPicker() {
        String[] amPmValues = new String[]{"AM", "PM"};

        NumberPicker numPickerH = binding.numPickerH;
        this.initPicker(0, 12, numPickerH);

        NumberPicker numPickerM = binding.numPickerM;
        this.initPicker(0, 59, numPickerM);

        NumberPicker numPickerAm = binding.numPickerAm;
        this.initPickerWithString(0, 1, numPickerAm, amPmValues);
    }

    /**
     * Sets the range and a two-digit formatter, so 5 shows as 05; the formatter only changes the
     * display, and the value listeners still receive 5.
     */
    private final void initPicker(int min, int max, NumberPicker view) {
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setFormatter(value -> String.format("%02d", value));
    }

    /**
     * The displayed array must have max - min + 1 entries, here two for 0 to 1, because
     * NumberPicker shows the entry at the current index instead of the number.
     */
    private final void initPickerWithString(int min, int max, NumberPicker view, String[] values) {
        view.setMinValue(min);
        view.setMaxValue(max);
        view.setDisplayedValues(values);
    }

    /**
     * Order matters: the view models and contactIds must exist before callContactDetail, and the
     * binding must already be set because every step touches views. The lists are filled before
     * setAdapter so the first layout shows them.
     */
    private final void initView() {
        CustomerHubViewModel viewModel = CustomerHubViewModelProvider.provideCustomerHubViewModel(this);
        this.customerHubViewModel = viewModel;
        this.contactListViewModel = getContactListViewModelObj();
        // Must run before callContactDetail and before setUpObservers, which both use contactIds.
        getValueFromIntent();
        initAllPicker();
        setCustomerResponseList();
        // false gives the full next-action list with None preselected; a loaded Not interested
        // status later rebuilds it shorter.
        setNextActionList(false);
        setSelectDaysList();
        setAdapter();
        // Sets mCalendar to now and blocks earlier days in the calendar view; getDateFromCalendar
        // and the date listener need mCalendar to be non-null.
        setUpCalender();
        inflatePopupWindow();
        highlightSelectedDate();
        String contactId = contactIds;
        // Asks the contact list view model to load this contact; setUpObservers later subscribes
        // to its contact detail stream.
        callContactDetail(contactId);
    }

    private void callContactDetail(String contactId) {
        contactListViewModel.getContactInfo(contactId);
    }

    /**
     * Inflates the converted-status layout into a focusable PopupWindow kept in popupWindow; the
     * converted-status click itself opens a ConvertedStatusDialog.
     */
    private void inflatePopupWindow() {
        View popupView = getLayoutInflater().inflate(R.layout.dialog_converted_status, null);
        popupWindow = new PopupWindow(popupView, -2, -2, true);
    }

    /**
     * Checks the fields in the order response, products, comment, next action and toasts only the
     * first missing one. Example: with no response and an empty comment, only the
     * select-customer-response message shows and the result is false.
     */
    private final boolean isFormValid(String chooseCustomerResponse, String interestProductAdd, String commentAdd, String nextAction) {
        boolean validForm = true;
        if (chooseCustomerResponse.length() == 0) {
            validForm = false;
            String errorMessage = getString(R.string.please_select_customer_response);
            showErrorMessage(errorMessage);
        } else if (interestProductAdd.length() == 0) {
            validForm = false;
            String errorMessage = getString(R.string.please_enter_the_interested_product);
            showErrorMessage(errorMessage);
        } else if (commentAdd.length() == 0) {
            validForm = false;
            String errorMessage = getString(R.string.please_enter_comment);
            showErrorMessage(errorMessage);
        } else if (nextAction.length() == 0) {
            validForm = false;
            String errorMessage = getString(R.string.please_select_next_action);
            showErrorMessage(errorMessage);
        }
        return validForm;
    }

    private final void setAdapter() {
        binding.rvCustomerResponse.setAdapter(getCustomerResponseAdapter());
        binding.rvNextAction.setAdapter(getNextActionAdapter());
        binding.rvNextAction.setAdapter(getNextActionAdapter());
        binding.rvCallbackDays.setAdapter(getCallbackDaysAdapter());
    }


    /**
     * Wires every widget listener; called after initView so the binding, pickers and mCalendar
     * already exist.
     */
    private final void setActionListener() {
        // Expanding products reveals the text field and swaps the add icon for the collapse icon;
        // collapsing reverses this but keeps the typed text, which save still reads.
        binding.imgAddInterestedProducts.setOnClickListener((view) -> {
            binding.tvInterestedProductsTitle.setTextColor(getResources().getColor(R.color.colorAccent, null));
            AppCompatEditText etInterestedProduct = binding.etInterestedProduct;
            ViewExtensionsKt.show(etInterestedProduct);
            AppCompatImageView imgAddInterestedProducts = binding.imgAddInterestedProducts;
            ViewExtensionsKt.hide(imgAddInterestedProducts);
            AppCompatImageView imgCollapseInterestedProducts = binding.imgCollapseInterestedProducts;
            ViewExtensionsKt.show(imgCollapseInterestedProducts);
        });
        binding.imgCollapseInterestedProducts.setOnClickListener((view) -> {
            binding.tvInterestedProductsTitle.setTextColor(getResources().getColor(R.color.text_color_black, null));
            AppCompatImageView imgCollapseInterestedProducts = binding.imgCollapseInterestedProducts;
            ViewExtensionsKt.hide(imgCollapseInterestedProducts);
            AppCompatImageView imgAddInterestedProducts = binding.imgAddInterestedProducts;
            ViewExtensionsKt.show(imgAddInterestedProducts);
            AppCompatEditText etInterestedProduct = binding.etInterestedProduct;
            ViewExtensionsKt.hide(etInterestedProduct);
        });
        // Expands the comment field, highlights its title and swaps the add icon for the collapse
        // icon.
        binding.imgAddComments.setOnClickListener((view) -> {
            binding.tvCommentsTitle.setTextColor(getResources().getColor(R.color.colorAccent, null));
            AppCompatEditText etAddComments = binding.etAddComments;
            ViewExtensionsKt.show(etAddComments);
            AppCompatImageView imgAddComments = binding.imgAddComments;
            ViewExtensionsKt.hide(imgAddComments);
            AppCompatImageView imgCollapseComments = binding.imgCollapseComments;
            ViewExtensionsKt.show(imgCollapseComments);
        });
        // Opens the callback panel and the next-action row; while clMainCallback is visible, the
        // save button refuses to submit.
        binding.tvDateTime.setOnClickListener((view) -> {
            ActivityUtils.hideKeyboard(this);
            LinearLayoutCompat llNextAction = binding.llNextAction;
            ViewExtensionsKt.show(llNextAction);
            ConstraintLayout clMainCallback = binding.clMainCallback;
            ViewExtensionsKt.show(clMainCallback);
        });
        // Closing the panel without setting a time re-enables save, which a save click made while
        // the panel was open may have disabled.
        binding.btnCloseCallback.setOnClickListener((view) -> {
            ConstraintLayout clMainCallback = binding.clMainCallback;
            ViewExtensionsKt.hide(clMainCallback);
            binding.btnSave.setEnabled(true);
        });
        binding.btnNotSupported.setOnClickListener((view) -> {
            showShortToast("Not Supported yet");
        });
        binding.imgBack.setOnClickListener((view) -> {
            finish();
        });
        // Collects the form, validates it, checks the network and sends the update. The values are
        // stored in fields before the request so onUpdateContactResult can persist the same note
        // locally.
        binding.btnSave.setOnClickListener((view) -> {
            ActivityUtils.hideKeyboard(this);
            ConstraintLayout clMainCallback = binding.clMainCallback;
            // With the callback panel open, a save click only disables the button and returns;
            // btnCloseCallback or btnSetCallback enables it again.
            if (clMainCallback.getVisibility() == View.VISIBLE) {
                binding.btnSave.setEnabled(false);
                return;
            }
            String interestedProduct = ViewExtensionsKt.getTextValue(binding.etInterestedProduct);
            String comment = ViewExtensionsKt.getTextValue(binding.etAddComments);

            // The first selected row gives the response; with no selection the response is empty
            // and validation stops on it.
            ArrayList<CustomRadioButtonResponseModel> selectedResponses = new ArrayList<>();
            for (CustomRadioButtonResponseModel model : customerResponseList) {
                if (model.isSelected()) {
                    selectedResponses.add(model);
                }
            }
            String nextAction = "";
            String selectedResponse;
            if (!selectedResponses.isEmpty()) {
                ArrayList<CustomRadioButtonResponseModel> selectedResponses1 = new ArrayList<>();
                for (CustomRadioButtonResponseModel model : customerResponseList) {
                    if (model.isSelected()) {
                        selectedResponses1.add(model);
                    }
                }
                selectedResponse = selectedResponses1.get(0).getValue();
            } else {
                selectedResponse = "";
            }

            // Same rule for the next action: the first selected row wins, and no selection leaves
            // an empty string.
            ArrayList<CustomRadioButtonResponseModel> selectedActions = new ArrayList<>();
            for (CustomRadioButtonResponseModel model : nextActionList) {
                if (model.isSelected()) {
                    selectedActions.add(model);
                }
            }
            if (!selectedActions.isEmpty()) {
                ArrayList<CustomRadioButtonResponseModel> selectedActions1 = new ArrayList<>();
                for (CustomRadioButtonResponseModel model : nextActionList) {
                    if (model.isSelected()) {
                        selectedActions1.add(model);
                    }
                }
                nextAction = selectedActions1.get(0).getValue();
            }

            if (this.isFormValid(selectedResponse, interestedProduct, comment, nextAction)) {
                // Network availability is checked only after validation, so an invalid form shows
                // its field error even when offline.
                if (NachDocumentManager.getInstance().isNetworkAvailable()) {
                    // Splits on commas and trims each piece; empty pieces are kept. Example: TV,
                    // Phone ,,AC becomes TV, Phone, an empty string and AC.
                    List<String> splitProducts = StringsKt.split(interestedProduct, new String[]{","}, false, 0);
                    ArrayList<String> productList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(splitProducts, 10));
                    for (String product : splitProducts) {
                        productList.add(StringsKt.trim(product).toString());
                    }

                    // Products are stored as typed, untrimmed and unsplit, while the comment is
                    // stored trimmed; these feed the local write in onUpdateContactResult.
                    this.interestedProducts = interestedProduct;
                    this.customerResponse = selectedResponse;
                    this.comments = StringsKt.trim(comment).toString();
                    this.nextActionName = nextAction;

                    String trimmedComment = StringsKt.trim(comment).toString();
                    // The status sent is derived from the chosen response text, not from the
                    // loaded actionStatus.
                    String customerStatus = this.getCustomerStatusFromCustomerResponse(selectedResponse);
                    Long scheduledDate = selectedDate;
                    boolean isNotifyChecked = binding.switchReminder.isChecked();

                    // The request carries the split product list, the derived status, selectedDate
                    // as is and the reminder switch state; the outcome arrives through
                    // getUpdateContactData in onUpdateContactResult.
                    customerHubViewModel.updateContact(contactIds, new AddNoteReq(selectedResponse, productList, nextAction, trimmedComment, customerStatus, scheduledDate, isNotifyChecked));

                } else {
                    // Offline, nothing is stored or sent and only a toast shows.
                    String noConnectionMessage = this.getString(R.string.NO_CONNECTION_ERROR_MSG);
                    ViewExtensionsKt.showToast(this, noConnectionMessage);
                }
            }
        });
        binding.btnCancel.setOnClickListener((view) -> {
            finish();

        });
        // The date and time tabs toggle between the calendar view and the number pickers, swapping
        // background, text style and color so the open tab is highlighted.
        binding.tvCallbackDate.setOnClickListener((view) -> {
            binding.tvCallbackTime.setBackground(getResources().getDrawable(android.R.color.transparent, null));
            binding.tvCallbackDate.setBackground(getResources().getDrawable(R.drawable.customer_hub_button_background_calendar, null));
            binding.tvCallbackDate.setTextAppearance(R.style.BoldTextViewStyle);
            binding.tvCallbackTime.setTextAppearance(R.style.NormalTextViewStyle);
            LinearLayout llDateTimePicker = binding.llDateTimePicker;
            ViewExtensionsKt.hide(llDateTimePicker);
            ViewExtensionsKt.show(binding.cvCallback);
            binding.tvCallbackDate.setTextColor(getResources().getColor(R.color.customer_hub_selected_font_color, null));
            binding.tvCallbackTime.setTextColor(getResources().getColor(R.color.add_note_callback_unselected_date_time_color, null));
        });
        binding.tvCallbackTime.setOnClickListener((view) -> {
            binding.tvCallbackTime.setBackground(getResources().getDrawable(R.drawable.customer_hub_button_background_calendar, null));
            binding.tvCallbackDate.setBackground(getResources().getDrawable(android.R.color.transparent, null));
            binding.tvCallbackDate.setTextAppearance(R.style.NormalTextViewStyle);
            binding.tvCallbackTime.setTextAppearance(R.style.BoldTextViewStyle);
            LinearLayout llDateTimePicker = binding.llDateTimePicker;
            ViewExtensionsKt.show(llDateTimePicker);
            ViewExtensionsKt.hide(binding.cvCallback);
            binding.tvCallbackTime.setTextColor(getResources().getColor(R.color.customer_hub_selected_font_color, null));
            binding.tvCallbackDate.setTextColor(getResources().getColor(R.color.add_note_callback_unselected_date_time_color, null));
        });
        // Each picker listener records its value, clears the shared time text and rebuilds it from
        // all three values, so the text holds one time at a time.
        binding.numPickerH.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedHour = newVal;
            StringsKt.clear(this.strTimeBuilder);
            setDateTimeFromCalenderAndTimePicker(this.selectedHour, this.selectedMinute, this.selectedAmOrPm);
        });
        binding.numPickerM.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedMinute = newVal;
            StringsKt.clear(this.strTimeBuilder);
            this.setDateTimeFromCalenderAndTimePicker(this.selectedHour, this.selectedMinute, this.selectedAmOrPm);
        });
        // Only the AM/PM change also parses the time right away, which updates selectedDate and
        // the date label; hour and minute changes update just the time text until Set or AM/PM is
        // used.
        binding.numPickerAm.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selectedAmOrPm = newVal;
            StringsKt.clear(strTimeBuilder);
            this.setDateTimeFromCalenderAndTimePicker(this.selectedHour, this.selectedMinute, this.selectedAmOrPm);
            this.getDateFromCalendar();
        });
        // Sets mCalendar to the chosen day while keeping its time fields; getDateFromCalendar
        // later reads only the date part.
        binding.cvCallback.setOnDateChangeListener((calendarView, year, month, dayOfMonth) -> {
            mCalendar.set(year, month, dayOfMonth);
            String selectedDay = getSelectedDay(mCalendar.get(7));
            String selectedMonth = getSelectedMonth(month);
            // No space is added between month and day: for a Monday in month index 0 and day 7 the
            // label reads Mon,January7.
            String dateString = selectedDay + "," + selectedMonth + dayOfMonth;
            binding.tvCallbackDate.setText(dateString);
            Log.d("TAG", "setActionListener: 4" + binding.tvCallbackDate.getText());
            Log.d("TAG", "setActionListener: 4" + selectedDate + " --" + binding.tvCallbackDate.getText() + ' ' + binding.tvCallbackTime.getText());
        });
        // Shows the converted-status dialog positioned from the tapped label's window coordinates.
        binding.tvConvertedStatus.setOnClickListener((view) -> {
            Dialog dialog = new ConvertedStatusDialog(this);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            int marginPadding = this.getResources().getDimensionPixelSize(R.dimen.dimen_5dp);
            int widthInPixels = this.getResources().getDisplayMetrics().widthPixels;

            Window dialogWindow = dialog.getWindow();

            if (dialogWindow != null) {
                // Gravity.TOP | Gravity.START
                dialogWindow.setGravity(8388659);
            }
            WindowManager.LayoutParams attributes = dialogWindow != null ? dialogWindow.getAttributes() : null;

            if (attributes != null) {
                // The x offset is the screen width minus the label's left position minus a small
                // margin. Example: width 1080, label at x 900, margin 15 gives 165.
                attributes.x = widthInPixels - x - marginPadding;
            }

            if (attributes != null) {
                // The y offset is the label's top minus its height minus the configured dialog
                // height. Example: label y 1200, height 48, dialog height 300 gives 852.
                attributes.y = y - view.getHeight() - this.getResources().getDimensionPixelSize(R.dimen.converted_status_dialog_height);
            }

            if (dialogWindow != null) {
                dialogWindow.setAttributes(attributes);
            }
            Drawable backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.circular_bg_with_white_color_stroke);


            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(backgroundDrawable);
            }

            dialog.show();
        });
        // Shows the reminder settings row only while the switch is on; the switch state is also
        // sent with the note and written locally on success.
        binding.switchReminder.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LinearLayout llReminderSet = binding.llReminderSet;

            if (isChecked) {
                ViewExtensionsKt.show(llReminderSet);
            } else {
                ViewExtensionsKt.hide(llReminderSet);
            }
        });
        // Closes the panel, re-enables save, computes selectedDate from the calendar day plus the
        // picked time, and shows the date row. If no time was picked, the time defaults to 0:0 AM,
        // which parses as midnight.
        binding.btnSetCallback.setOnClickListener((view) -> {
            ConstraintLayout layout = binding.clMainCallback;
            ViewExtensionsKt.hide(layout);
            binding.btnSave.setEnabled(true);
            this.selectedDate = this.getDateFromCalendar();
            AppCompatTextView dateLabel = binding.tvDateLable;
            ViewExtensionsKt.show(dateLabel);
            AppCompatTextView dateTime = binding.tvDateTime;
            ViewExtensionsKt.show(dateTime);
        });

    }


    /**
     * Six response options, all unselected, then the first one is marked selected as the default.
     */
    private void setCustomerResponseList() {
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_wants_to_buy_products), false));
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_purchased_product_from_outside), false));
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_did_not_pick_up_call), false));
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_does_not_want_to_buy_now), false));
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_is_busy), false));
        customerResponseList.add(new CustomRadioButtonResponseModel(getString(R.string.radio_button_product_purchased), false));
        deselectAllExceptValueCustomerResponse(getString(R.string.radio_button_wants_to_buy_products));
    }

    /**
     * With disableNextActionStep set, only Callback and None are offered. The list is rebuilt from
     * scratch each time and defaults to None. The adapter shares this list object and is told that
     * the whole data set changed.
     */
    private void setNextActionList(boolean disableNextActionStep) {
        nextActionList.clear();
        nextActionList.add(new CustomRadioButtonResponseModel(getString(R.string.action_callback), false));

        if (!disableNextActionStep) {
            nextActionList.add(new CustomRadioButtonResponseModel(getString(R.string.action_store_visit), false));
            nextActionList.add(new CustomRadioButtonResponseModel(getString(R.string.action_home_delivery), false));
            nextActionList.add(new CustomRadioButtonResponseModel(getString(R.string.action_home_demo), false));
        }
        nextActionList.add(new CustomRadioButtonResponseModel(getString(R.string.action_none), false));
        getNextActionAdapter().notifyDataSetChanged();
        deselectAllExceptValueNextAction(getString(R.string.action_none));
    }


    /**
     * These labels are passed to AppUtil.getDateFromLabelName in itemClick, so the text must be
     * one that method accepts.
     */
    private void setSelectDaysList() {
        callbackDaysList.add(new CallbackDaySelectionModel("Today", false));
        callbackDaysList.add(new CallbackDaySelectionModel("Tomorrow", false));
        callbackDaysList.add(new CallbackDaySelectionModel("Weekend", false));
    }

    /**
     * Selects every row whose value equals selectedValue and clears the rest, notifying each row.
     * A null or unmatched value leaves nothing selected; duplicate values would all be selected.
     */
    private void deselectAllExceptValueCustomerResponse(String selectedValue) {
        int size = customerResponseList.size();

        // Loop through the list
        for(int position = 0; position < size; ++position) {
            if (!Objects.equals(selectedValue , customerResponseList.get(position).getValue())) {
                customerResponseList.get(position).setSelected(false);
                this.getCustomerResponseAdapter().notifyItemChanged(position);
            } else {
                customerResponseList.get(position).setSelected(true);
                this.getCustomerResponseAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Same rule for next actions. After setNextActionList(true), a saved action that is not in the
     * shortened list matches nothing, so no row ends up selected.
     */
    private void deselectAllExceptValueNextAction(String selectedValue) {
        int size = nextActionList.size();

        // Loop through the list
        for(int position = 0; position < size; ++position) {
            if (!Objects.equals(selectedValue , nextActionList.get(position).getValue())) {
                nextActionList.get(position).setSelected(false);
                getNextActionAdapter().notifyItemChanged(position);
            } else {
                nextActionList.get(position).setSelected(true);
                getNextActionAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * Starts mCalendar at the current time; using it as the calendar view's minimum date keeps
     * earlier days unselectable.
     */
    private void setUpCalender() {
        Calendar instance = Calendar.getInstance();
        this.mCalendar = instance;

        mCalendar.get(1);
        int month = mCalendar.get(2);
        int day = mCalendar.get(5);
        mCalendar.get(7);
        this.strDateBuilder.append(this.mCalendar.get(7)).append(",").append(day).append(month);

        binding.cvCallback.setMinDate(mCalendar.getTimeInMillis());
    }

    /**
     * Appends, so callers must clear strTimeBuilder first. Minutes below 10 get a leading zero but
     * hours do not: hour 9, minute 5, PM gives 9:05 PM; hour 0, minute 30, AM gives 0:30 AM.
     */
    private final void setDateTimeFromCalenderAndTimePicker(int hour, int minute, int amOrPm) {
        String amOrPmString = "PM";

        if (minute < 10) {
            strTimeBuilder.append(hour).append(":").append("0").append(minute).append(" ").append(amOrPm == 0 ? "AM" : amOrPmString);
        } else {
            strTimeBuilder.append(hour).append(":").append(minute).append(" ").append(amOrPm == 0 ? "AM" : amOrPmString);
        }

        // Update UI with selected time
        binding.tvCallbackTime.setText(strTimeBuilder.toString());
    }

    /**
     * Observes with the activity as lifecycle owner, so callbacks stop once it is destroyed.
     * findContactInfoById needs contactIds, so initView must run first.
     */
    private final void setUpObservers() {
        LiveData updateContactData = customerHubViewModel.getUpdateContactData();
        updateContactData.observe(this, result -> onUpdateContactResult((ApiResult) result));

        LiveData contactDetailData = contactListViewModel.getContactDetailData();
        contactDetailData.observe(this, result -> onContactDetailResult((ApiResult) result));

        LiveData contactInfoData = contactListViewModel.findContactInfoById(contactIds);
        contactInfoData.observe(this, result -> onContactInfoResult((ApiResult) result));
    }

    /**
     * Handles the save request's states. SUCCESS writes the contact update and a history entry
     * from the fields stored at save time, then restarts CustomerHubActivity in a fresh task and
     * finishes this screen.
     */
    private void onUpdateContactResult(ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case LOADING:
                showProgress(this, true);
                Log.d("CustomerHubActivity", "Progress started");
                break;
            case SUCCESS: {
                Log.d("CustomerHubActivity", "response success");
                // The local contact record gets the reminder flag and selectedDate as strings; a
                // null selectedDate becomes the text null.
                contactListViewModel.updateContactNotesInfo(contactIds, customerResponse, interestedProducts,
                        comments, nextActionName, String.valueOf(binding.switchReminder.isChecked()),
                        String.valueOf(selectedDate), getCustomerStatusFromCustomerResponse(customerResponse));

                // The history entry keeps both the previous and the loaded status, plus the time
                // of this write as the note time.
                AddNotesInfo info = new AddNotesInfo();
                info.setNextAction(nextActionName);
                info.setPreviousActionStatus(previousActionStatus);
                info.setCustomerResponse(customerResponse);
                info.setComments(comments);
                info.setInterestedProducts(interestedProducts);
                info.setNotesAddedDateTime(String.valueOf(System.currentTimeMillis()));
                info.setContactId(contactIds);
                info.setActionStatus(currentActionStatus);
                info.setActionDateTime(String.valueOf(selectedDate));
                contactListViewModel.insertContactNotesInfo(info);

                Intent intent = new Intent(this, CustomerHubActivity.class);
                // NEW_TASK with CLEAR_TASK removes this activity and everything below it from the
                // task before the hub starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                showProgress(this, false);
                break;
            }
            // Both the error handling and hiding the progress depend on the result carrying a
            // non-null throwable.
            case ERROR: {
                Throwable error = result.getThrowable();
                if (error != null) {
                    handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                    showProgress(this, false);
                }
                break;
            }
        }
    }

    /**
     * Fills the form from the ContactInfo stream. The products and comment fields open when saved
     * text exists and collapse otherwise; the status icons, next-action list, selections, reminder
     * switch and date row follow the saved values.
     */
    private void onContactInfoResult(ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case LOADING:
                showProgress(this, true);
                Log.d("CustomerHubActivity", "Progress started");
                break;
            case SUCCESS: {
                if (result.getData() != null) {
                    ContactInfo data = (ContactInfo) result.getData();
                    CharSequence savedProducts = data != null ? data.getInterestedProducts() : null;
                    // A saved value with text expands the field; a null or empty value collapses
                    // it and still sets the field text, which clears any earlier value.
                    if (savedProducts != null && savedProducts.length() > 0) {
                        ViewExtensionsKt.show(binding.etInterestedProduct);
                        binding.etInterestedProduct.setText(((ContactInfo) result.getData()).getInterestedProducts());
                        ViewExtensionsKt.show(binding.imgCollapseInterestedProducts);
                        ViewExtensionsKt.hide(binding.imgAddInterestedProducts);
                    } else {
                        ViewExtensionsKt.hide(binding.etInterestedProduct);
                        ContactInfo productsData = (ContactInfo) result.getData();
                        binding.etInterestedProduct.setText(productsData != null ? productsData.getInterestedProducts() : null);
                        ViewExtensionsKt.hide(binding.imgCollapseInterestedProducts);
                        ViewExtensionsKt.show(binding.imgAddInterestedProducts);
                    }

                    ContactInfo commentData = (ContactInfo) result.getData();
                    CharSequence savedComment = commentData != null ? commentData.getContactActionComment() : null;
                    if (savedComment != null && savedComment.length() > 0) {
                        ViewExtensionsKt.show(binding.etAddComments);
                        binding.etAddComments.setText(((ContactInfo) result.getData()).getContactActionComment());
                        ViewExtensionsKt.show(binding.imgCollapseComments);
                        ViewExtensionsKt.hide(binding.imgAddComments);
                    } else {
                        ViewExtensionsKt.hide(binding.etAddComments);
                        ContactInfo emptyCommentData = (ContactInfo) result.getData();
                        binding.etAddComments.setText(emptyCommentData != null ? emptyCommentData.getContactActionComment() : null);
                        ViewExtensionsKt.hide(binding.imgCollapseComments);
                        ViewExtensionsKt.show(binding.imgAddComments);
                    }

                    // Re-enables the converted-status label first; only the Converted case below
                    // turns it off again.
                    disableOrEnableConvertedStatus(false);
                    ContactInfo statusData = (ContactInfo) result.getData();
                    String actionStatus = statusData != null ? statusData.getActionStatus() : null;
                    // Status strings must match exactly, including case; an unknown or null status
                    // leaves the icons and next-action list as they were.
                    if (actionStatus != null) {
                        switch (actionStatus) {
                            case "Not interested":
                                binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                                binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                                binding.imgNotInterested.setImageResource(R.drawable.not_interested_icon_selected);
                                binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                                // Not interested shrinks the next actions to Callback and None
                                // before the saved selection is applied below.
                                setNextActionList(true);
                                break;
                            case "Interested":
                                binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                                binding.imgInterested.setImageResource(R.drawable.interested_icon_selected);
                                binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                                binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                                // Interested and Pending mark None selected without clearing other
                                // rows; the saved action applied afterwards then decides the final
                                // selection.
                                setNextActionDefault();
                                break;
                            case "Pending":
                                binding.imgPending.setImageResource(R.drawable.pending_icon_selected);
                                binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                                binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                                binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                                setNextActionDefault();
                                break;
                            case "Converted":
                                binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                                binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                                binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                                binding.imgConverted.setImageResource(R.drawable.converted_selected);
                                // Converted greys the label and makes it unclickable, so the
                                // dialog cannot be opened.
                                disableOrEnableConvertedStatus(true);
                                break;
                            default:
                                break;
                        }
                    }

                    // These reads cast the data without a separate null check because they sit
                    // inside the outer check on result.getData().
                    String savedCustomerResponse = ((ContactInfo) result.getData()).getCustomerResponse();
                    deselectAllExceptValueCustomerResponse(savedCustomerResponse);
                    String savedAction = ((ContactInfo) result.getData()).getAction();
                    deselectAllExceptValueNextAction(savedAction);
                    // The reminder flag is stored as text; only the exact string true turns the
                    // switch on, so null or any other text turns it off.
                    binding.switchReminder.setChecked(Objects.equals(((ContactInfo) result.getData()).getIsContactNotify(), "true"));
                    String savedPreviousStatus = ((ContactInfo) result.getData()).getPreviousActionStatus();
                    // A null previous status becomes an empty string before it is copied into the
                    // history entry.
                    previousActionStatus = savedPreviousStatus == null ? "" : savedPreviousStatus;
                    currentActionStatus = ((ContactInfo) result.getData()).getActionStatus();

                    ArrayList<CustomRadioButtonResponseModel> selectedActions = new ArrayList<>();
                    for (CustomRadioButtonResponseModel model : nextActionList) {
                        if (model.isSelected()) {
                            selectedActions.add(model);
                        }
                    }
                    // A selected action other than None shows the date row with the saved
                    // schedule, or tomorrow's default when none is saved; otherwise the row is
                    // hidden.
                    if (!selectedActions.isEmpty() && !Objects.equals(selectedActions.get(0).getValue(), "None")) {
                        ViewExtensionsKt.show(binding.tvDateLable);
                        ViewExtensionsKt.show(binding.tvDateTime);
                        ContactInfo scheduleData = (ContactInfo) result.getData();
                        String actionScheduleDate;
                        if (scheduleData == null || (actionScheduleDate = scheduleData.getActionScheduleDate()) == null) {
                            actionScheduleDate = "";
                        }
                        setScheduleDateTime(actionScheduleDate, "");
                    } else {
                        ViewExtensionsKt.hide(binding.tvDateLable);
                        ViewExtensionsKt.hide(binding.tvDateTime);
                    }
                }
                Log.d("CustomerHubActivity", "response success" + result.getData());
                showProgress(this, false);
                break;
            }
            case ERROR: {
                Throwable error = result.getThrowable();
                if (error != null) {
                    handleError(error, false);
                    Log.d("CustomerHubActivity", "error");
                    showProgress(this, false);
                }
                break;
            }
        }
    }

    /**
     * Fills the same widgets from an AllContactInfoModel.Contact by the same rules as
     * onContactInfoResult, but without progress handling and with guards against missing data.
     */
    private void onContactDetailResult(ApiResult result) {
        ApiStatus status = result.getStatus();
        switch (status) {
            case LOADING:
                Log.d("CustomerHubActivity", "Progress started");
                break;
            case SUCCESS: {
                Log.d("CustomerHubActivity", "Progress ended");
                Log.d("CustomerHubActivity", "response success");
                AllContactInfoModel.Contact data = (AllContactInfoModel.Contact) result.getData();
                CharSequence savedProducts = data != null ? data.getInterestedProducts() : null;
                if (savedProducts != null && savedProducts.length() > 0) {
                    ViewExtensionsKt.show(binding.etInterestedProduct);
                    binding.etInterestedProduct.setText(((AllContactInfoModel.Contact) result.getData()).getInterestedProducts());
                    ViewExtensionsKt.show(binding.imgCollapseInterestedProducts);
                    ViewExtensionsKt.hide(binding.imgAddInterestedProducts);
                } else {
                    ViewExtensionsKt.hide(binding.etInterestedProduct);
                    AllContactInfoModel.Contact productsData = (AllContactInfoModel.Contact) result.getData();
                    binding.etInterestedProduct.setText(productsData != null ? productsData.getInterestedProducts() : null);
                    ViewExtensionsKt.hide(binding.imgCollapseInterestedProducts);
                    ViewExtensionsKt.show(binding.imgAddInterestedProducts);
                }

                AllContactInfoModel.Contact commentData = (AllContactInfoModel.Contact) result.getData();
                CharSequence savedComment = commentData != null ? commentData.getComments() : null;
                if (savedComment != null && savedComment.length() > 0) {
                    ViewExtensionsKt.show(binding.etAddComments);
                    binding.etAddComments.setText(((AllContactInfoModel.Contact) result.getData()).getComments());
                    ViewExtensionsKt.show(binding.imgCollapseComments);
                    ViewExtensionsKt.hide(binding.imgAddComments);
                } else {
                    ViewExtensionsKt.hide(binding.etAddComments);
                    AllContactInfoModel.Contact emptyCommentData = (AllContactInfoModel.Contact) result.getData();
                    binding.etAddComments.setText(emptyCommentData != null ? emptyCommentData.getComments() : null);
                    ViewExtensionsKt.hide(binding.imgCollapseComments);
                    ViewExtensionsKt.show(binding.imgAddComments);
                }

                disableOrEnableConvertedStatus(false);
                AllContactInfoModel.Contact statusData = (AllContactInfoModel.Contact) result.getData();
                String actionStatus = statusData != null ? statusData.getActionStatus() : null;
                if (actionStatus != null) {
                    switch (actionStatus) {
                        case "Not interested":
                            binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                            binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                            binding.imgNotInterested.setImageResource(R.drawable.not_interested_icon_selected);
                            binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                            setNextActionList(true);
                            break;
                        case "Interested":
                            binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                            binding.imgInterested.setImageResource(R.drawable.interested_icon_selected);
                            binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                            binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                            setNextActionDefault();
                            break;
                        case "Pending":
                            binding.imgPending.setImageResource(R.drawable.pending_icon_selected);
                            binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                            binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                            binding.imgConverted.setImageResource(R.drawable.converted_icon_not_selected);
                            setNextActionDefault();
                            break;
                        case "Converted":
                            binding.imgPending.setImageResource(R.drawable.pending_icon_not_selected);
                            binding.imgInterested.setImageResource(R.drawable.interested_icon_not_selected);
                            binding.imgNotInterested.setImageResource(R.drawable.no_interested_icon_not_selected);
                            binding.imgConverted.setImageResource(R.drawable.converted_selected);
                            disableOrEnableConvertedStatus(true);
                            break;
                        default:
                            break;
                    }
                }

                if (result.getData() != null) {
                    deselectAllExceptValueCustomerResponse(((AllContactInfoModel.Contact) result.getData()).getCustomerResponse());
                    deselectAllExceptValueNextAction(((AllContactInfoModel.Contact) result.getData()).getAction());
                    binding.switchReminder.setChecked(Objects.equals(((AllContactInfoModel.Contact) result.getData()).isContactNotify(), "true"));
                    String savedPreviousStatus = ((AllContactInfoModel.Contact) result.getData()).getPreviousActionStatus();
                    previousActionStatus = savedPreviousStatus == null ? "" : savedPreviousStatus;
                    currentActionStatus = ((AllContactInfoModel.Contact) result.getData()).getActionStatus();
                }

                ArrayList<CustomRadioButtonResponseModel> selectedActions = new ArrayList<>();
                for (CustomRadioButtonResponseModel model : nextActionList) {
                    if (model.isSelected()) {
                        selectedActions.add(model);
                    }
                }
                // The break skips the hide calls below, which run only when no row other than None
                // is selected.
                if (!selectedActions.isEmpty() && !Objects.equals(selectedActions.get(0).getValue(), "None")) {
                    ViewExtensionsKt.show(binding.tvDateLable);
                    ViewExtensionsKt.show(binding.tvDateTime);
                    AllContactInfoModel.Contact scheduleData = (AllContactInfoModel.Contact) result.getData();
                    String actionScheduleDate;
                    if (scheduleData == null || (actionScheduleDate = scheduleData.getActionScheduleDate()) == null) {
                        actionScheduleDate = "";
                    }
                    setScheduleDateTime(actionScheduleDate, "");
                    break;
                }
                ViewExtensionsKt.hide(binding.tvDateLable);
                ViewExtensionsKt.hide(binding.tvDateTime);
                break;
            }
            // Errors from this stream are only logged.
            case ERROR:
                if (result.getThrowable() != null) {
                    Log.d("CustomerHubActivity", "error");
                }
                break;
        }
    }

    /**
     * true greys the info icon, makes the label unclickable and sets black text; false tints the
     * icon black, makes the label clickable and greys the text. The tinted drawable is then set as
     * the end compound drawable.
     */
    private final void disableOrEnableConvertedStatus(boolean isClickable) {
        Drawable tamplateDrawableCallback = ContextCompat.getDrawable(this, R.drawable.info_detail);
        if (isClickable) {
            if (tamplateDrawableCallback != null) {
                tamplateDrawableCallback.setTint(ContextCompat.getColor(this, R.color.gray));
            }
            binding.tvConvertedStatus.setClickable(false);
            binding.tvConvertedStatus.setTextColor(getResources().getColor(R.color.text_color_black, null));
        } else {
            if (tamplateDrawableCallback != null) {
                tamplateDrawableCallback.setTint(ContextCompat.getColor(this, R.color.text_color_black));
            }
            binding.tvConvertedStatus.setClickable(true);
            binding.tvConvertedStatus.setTextColor(getResources().getColor(R.color.gray, null));
        }
        binding.tvConvertedStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tamplateDrawableCallback, null);
    }

    /**
     * Picks the schedule from two optional millisecond strings: both empty gives tomorrow's
     * timestamp from AppUtil, a schedule date wins over the notes time, and otherwise the notes
     * time is used. Each case sets selectedDate and the label, then underlines it.
     */
    private final void setScheduleDateTime(String actionScheduleDate, String notesAddedDateTime) {
        if ((actionScheduleDate.length() == 0) && (notesAddedDateTime.length() == 0)) {
            selectedDate = (AppUtil.INSTANCE.getTomorrowTimestamp(System.currentTimeMillis()));
            binding.tvDateTime.setText(AppUtil.INSTANCE.getTomorrowDateTime(System.currentTimeMillis(), true));
        } else if (actionScheduleDate.length() > 0) {
            // Non-numeric text throws NumberFormatException; callers pass saved schedule strings
            // or values from String.valueOf on a long.
            selectedDate = (Long.parseLong(actionScheduleDate));
            binding.tvDateTime.setText(AppUtil.INSTANCE.getTomorrowDateTime(Long.parseLong(actionScheduleDate), false));
        } else {
            selectedDate = (Long.parseLong(notesAddedDateTime));
            binding.tvDateTime.setText(AppUtil.INSTANCE.getTomorrowDateTime(Long.parseLong(notesAddedDateTime), false));
        }
        highlightSelectedDate();
    }

    /**
     * Layout id reported to BaseActivity; onCreate itself sets the content from the view binding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_note;
    }

    /**
     * Long toast; isFormValid shows at most one per save click.
     */
    private void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }


    /**
     * Runs on a callback day click. If any day row is selected, the first one's label is turned
     * into a timestamp through AppUtil and shown; otherwise the time comes from the calendar and
     * time pickers. The selected flags are read as they stand when the call arrives.
     */
    @Override
    public void itemClick(int position) {
        List<CallbackDaySelectionModel> list = (List<CallbackDaySelectionModel>) (callbackDaysList.stream().filter((e1) -> {
            return e1.isSelected();
        }).collect(Collectors.toList()));

        isDirectDateSelectionForReminder = list.size() != 0;

        if (isDirectDateSelectionForReminder) {
            selectedDate = (AppUtil.INSTANCE.getTimestampFromDate(AppUtil.INSTANCE.getDateFromLabelName(((CallbackDaySelectionModel) (callbackDaysList.stream().filter((e) -> {
                return e.isSelected();
            }).collect(Collectors.toList())).get(0)).getSelectedDayName())));
            setScheduleDateTime("", String.valueOf(selectedDate));
            Log.d("TAG", "setActionListener: 1" + AppUtil.INSTANCE.getDateFromLabelName(((CallbackDaySelectionModel) (callbackDaysList.stream().filter((e) -> {
                return e.isSelected();
            }).collect(Collectors.toList())).get(0)).getSelectedDayName()));
        } else {
            // This path also writes 0:0 AM into strTimeBuilder when no time was picked, and
            // updates the date label through setScheduleDateTime.
            selectedDate = (getDateFromCalendar());
            Log.d("TAG", "setActionListener: 2" + selectedDate);
        }

    }

    /**
     * A non-None action resets the schedule to tomorrow's default, replacing any time chosen
     * earlier; None hides the date row. Selection flags are not changed here.
     */
    @Override
    public void nextActionClick(int position) {
        if (!Objects.equals(nextActionList.get(position).getValue() , "None")) {
            ViewExtensionsKt.show(binding.tvDateLable);
            ViewExtensionsKt.show(binding.tvDateTime);
            setScheduleDateTime("", "");
        } else {
            ViewExtensionsKt.hide(binding.tvDateLable);
            ViewExtensionsKt.hide(binding.tvDateTime);
        }

    }

    /**
     * Maps the response text to one of four statuses by comparing it with string resources; the
     * first match wins, and any unmatched text, including an empty string, gives Pending.
     */
    public final String getCustomerStatusFromCustomerResponse(String message) {
        String statusToSend = "";
        if (Objects.equals(message , getString(R.string.wants_to_buy_products))) {
            statusToSend = "Interested";
        } else if (Objects.equals(message, getString(R.string.radio_button_purchased_product_from_outside))) {
            statusToSend = "Not interested";
        } else if (Objects.equals(message, getString(R.string.radio_button_did_not_pick_up_call))) {
            statusToSend = "Pending";
        } else if (Objects.equals(message, getString(R.string.radio_button_does_not_want_to_buy_now))) {
            statusToSend = "Not interested";
        } else if (Objects.equals(message, getString(R.string.radio_button_is_busy))) {
            statusToSend = "Pending";
        } else if (Objects.equals(message, getString(R.string.radio_button_product_purchased))) {
            statusToSend = "Converted";
        } else {
            statusToSend = "Pending";
        }
        return statusToSend;
    }

    /**
     * Marks the first row whose value is exactly None as selected and refreshes the whole list;
     * the list must contain such a row, or get(0) throws IndexOutOfBoundsException.
     */
    private final void setNextActionDefault() {
        ArrayList<CustomRadioButtonResponseModel> noneActions = new ArrayList<>();

        for (CustomRadioButtonResponseModel model : nextActionList) {
            if (Objects.equals(model.getValue(), "None")) {
                noneActions.add(model);
            }
        }

        noneActions.get(0).setSelected(true);
        getNextActionAdapter().notifyDataSetChanged();
    }

    /**
     * initView must follow setContentView because it writes to bound views, and setUpObservers
     * must follow initView because it needs the view models and contactIds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddNoteBinding inflatedBinding = AddNoteBinding.inflate(getLayoutInflater());

        binding = inflatedBinding;

        setContentView(binding.getRoot());
        initView();
        setActionListener();
        setUpObservers();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and the original checked
        // exception propagates unchanged; the RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
