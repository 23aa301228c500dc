// Stand-in for TagTextView (com.view.text, not served here): the members this app calls.
package com.view.text.config;

/** How an image tag sits against the line. */
public enum Align {
    BOTTOM,
    BASELINE,
    CENTER
}
