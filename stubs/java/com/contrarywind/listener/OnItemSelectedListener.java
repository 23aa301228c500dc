// Stand-in for Android-PickerView's wheel (com.contrarywind, not served here): the members this app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
