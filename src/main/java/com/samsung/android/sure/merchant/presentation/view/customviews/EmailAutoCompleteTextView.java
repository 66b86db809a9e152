/*
 * Email entry field that completes the part after '@' from a list of domains. A text watcher
 * rebuilds the suggestions list on every edit. The inner adapter's filter points its own items at
 * that same list, so the drop-down shows what the watcher last built instead of filtering by
 * itself. Domains, font and the keyboard-suggestion setting come from layout attributes in init,
 * and setDomains can replace the domains later.
 */
package com.samsung.android.sure.merchant.presentation.view.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.Styleable;

public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final String TAG = EmailAutoCompleteTextView.class.getSimpleName();

    /**
     * Adapter whose rows come only from its own items list; the ArrayAdapter's internal storage is
     * never filled.
     */
    public class SuggestionAdapter extends ArrayAdapter implements Filterable {
        /**
         * Starts empty and, after the first filter pass, is the very same list object as the outer
         * suggestions, so later clears and adds in the watcher show through getItem and getCount.
         */
        private ArrayList<String> items = new ArrayList<>();

        private EmailAutoCompleteTextView getOuter() {
            return EmailAutoCompleteTextView.this;
        }

        SuggestionAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public String getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {

                    FilterResults results = new FilterResults();
                    // A null constraint leaves count at 0, so publishResults invalidates the list
                    // instead of refreshing it.
                    if (charSequence != null) {
                        items = getOuter().getList();
                        results.values = items;
                        results.count = items.size();
                    }

                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    if (filterResults != null && filterResults.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
    }

    /**
     * Owned and rewritten by the text watcher; the adapter reads it by reference.
     */
    private ArrayList<String> suggestions = new ArrayList<>();

    private ArrayList<String> getList() {
        return suggestions;
    }

    private ArrayList<String> domains = new ArrayList<>();
    private SuggestionAdapter adapter;

    /**
     * Copies the given list, so later changes by the caller do not reach the field.
     */
    public void setDomains(ArrayList<String> domains) {
        this.domains = new ArrayList<>(domains);
    }

    public EmailAutoCompleteTextView(Context context) {
        super(context);
        init(null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Only when attributes are given are the adapter, threshold, watcher, single-line mode and
        // input type set; the one-argument constructor skips all of them.
        if(attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.EmailAutoCompleteTextView);
            // Styleable indices: 0 is the domain text array, 1 a font file name under the assets
            // folder "fonts/", 2 the keyboard-suggestion flag defaulting to false.
            CharSequence[] domainsArr = a.getTextArray(0);
            String font = a.getString(1);
            boolean suggestion = a.getBoolean(2, false);
            if(font != null) {
                Typeface mFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font);
                setTypeface(mFont);
            }
            if(domainsArr != null) {
                domains = new ArrayList<>();
                for (int i = 0; i < domainsArr.length; i++) {
                    domains.add(domainsArr[i].toString());
                }
            }
            // Values are read out before recycling, since the TypedArray must not be used after
            // recycle.
            a.recycle();

            adapter = new SuggestionAdapter(getContext(), android.R.layout.simple_list_item_1);
            setAdapter(adapter);

            // A threshold of 1 lets the drop-down filter and open after a single typed character.
            setThreshold(1);

            addTextChangedListener(textWatcher);
            setSingleLine(true);
            setSuggestion(suggestion);
        }
    }

    /**
     * Stops scanning at the second '@' it finds; e.g. "a@b@c" returns false as soon as it reaches
     * the second '@'.
     */
    private boolean hasAtMostOneAt() {
        int numberOfOccurances = 0;
        String testString = getText().toString();
        for(int i = 0; i < testString.length(); ++i) {
            if(testString.charAt(i) == '@') {
                if(++numberOfOccurances >= 2) {
                    return false;
                }
            }
        }
        return true;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String[] temp;
            // Cleared first, so any text that matches neither branch leaves no suggestions.
            suggestions.clear();
            try {
                if(s.length() > 1 && getText().toString().endsWith("@") && hasAtMostOneAt()) {
                    for(int i = 0; i < domains.size(); i++) {
                        suggestions.add(EmailAutoCompleteTextView.this.getText().toString() + domains.get(i));
                    }
                } else if(s.length() > 1 && getText().toString().contains("@") && hasAtMostOneAt()) {
                    temp = getText().toString().split("@");
                    String suggestion = temp[1];
                    for (int i = 0; i < domains.size(); i++) {
                        if (domains.get(i).startsWith(suggestion)) {
                            suggestions.add(temp[0] + "@" + domains.get(i));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Any exception is only logged, and suggestions keep whatever was added before it
                // was thrown.
                Logger.error(TAG, e.getMessage());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Controls only the soft keyboard's own suggestions; false adds the no-suggestions flag, while
     * the domain drop-down is unaffected.
     */
    public void setSuggestion(boolean showSuggestion) {
        if (showSuggestion) {
            this.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            this.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    // Stretches the drop-down down to the bottom of the visible window area.
    @Override
    public void showDropDown() {

        final Rect rect = new Rect();
        this.getWindowVisibleDisplayFrame(rect);
        int[] location = new int[2];
        this.getLocationOnScreen(location);
        final int yPos = location[1];
        final int bottomOfTextField = yPos + this.getHeight();
        // Pixels from the field's bottom edge to the bottom of the visible frame; a gap under 50
        // keeps the height set by an earlier call.
        final int hiddenAreaHeight = rect.bottom - bottomOfTextField;
        if (hiddenAreaHeight >= 50) {
            this.setDropDownHeight(hiddenAreaHeight);
        }
        super.showDropDown();
    }

}
