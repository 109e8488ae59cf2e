/*
 * Joins a contact's numbers with commas, e.g. 111 and 222 become "111,222".
 */
package com.quabedor.contacts.utils;

import android.text.TextUtils;

import com.quabedor.contacts.model.custombean.ContactInfo;

public class ContactNumbers {
    public static String encode(ContactInfo contactInfo) {
        return TextUtils.join(",", contactInfo.getNumbers());
    }
}
