// Stand-in for TagTextView (com.view.text, not served here): the members this app calls.
package com.view.text.config;

public enum Type {
    TEXT,
    IMAGE
}
