// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served here): the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picker's custom layout once it is inflated (to bind its buttons). */
public interface CustomListener {
    void customLayout(View v);
}
