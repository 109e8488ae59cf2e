/*
 * Holds one contact's id, display name and phone numbers as set in the constructor; the numbers
 * list is kept and returned as the same reference, not copied.
 */
package com.quabedor.contacts.model.custombean;

import java.util.List;

public class ContactInfo {
    private long contactId;
    private String name;
    private List<String> numbers;

    public ContactInfo(long contactId, String name, List<String> numbers) {
        this.contactId = contactId;
        this.name = name;
        this.numbers = numbers;
    }

    public long getContactId() {
        return contactId;
    }

    public String getName() {
        return name;
    }

    public List<String> getNumbers() {
        return numbers;
    }
}
