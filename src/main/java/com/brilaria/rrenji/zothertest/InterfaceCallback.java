/*
 * Generic result callback: success gets a body of type T, fail gets no details.
 */
package com.brilaria.rrenji.zothertest;

public interface InterfaceCallback<T> {
    void success(T body);
    void fail();
}
