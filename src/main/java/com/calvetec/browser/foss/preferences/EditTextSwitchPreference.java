/*
 * A text-entry preference that, when created with XML attributes, opens its styled attribute set
 * from the theme, reads two values and recycles the array.
 */
package com.calvetec.browser.foss.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import com.calvetec.browser.R;

public class EditTextSwitchPreference extends EditTextPreference {
    public EditTextSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EditTextSwitchPreference,
                    0,
                    0);
            // The styled values are read but not used.
            attributes.getString(0);
            attributes.getBoolean(1, false);
            // The array must not be touched after recycle.
            attributes.recycle();
        }
    }
}
