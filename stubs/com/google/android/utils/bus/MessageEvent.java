// Stands in for the maker's library bus event: one payload of any values.
package com.google.android.utils.bus;

public class MessageEvent {
    public final Object[] data;

    public MessageEvent(Object... data) {
        this.data = data;
    }
}
